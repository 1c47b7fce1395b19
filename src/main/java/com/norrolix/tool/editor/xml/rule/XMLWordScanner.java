/*
 * Tokenizes the default partition. At each position the rules are tried in list order, so a tag
 * name starting with '<', a closing '?>' or '>', and a name followed by '=' get the element or
 * attribute-name style. Characters that no rule matches take the default style. The inner rules
 * read ahead and unread characters to put the scanner back where they started when they fail.
 */
package com.norrolix.tool.editor.xml.rule;

import com.norrolix.tool.editor.xml.viewer.XMLViewerConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.text.rules.ICharacterScanner;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.IWordDetector;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.rules.WordRule;

public class XMLWordScanner extends RuleBasedScanner {
  public XMLWordScanner(XMLViewerConfiguration xmlViewerConfiguration) {
    IToken elementToken = new Token(xmlViewerConfiguration.XML_ELEMENT_ATTRIBUTE);
    IToken attributeNameToken = new Token(xmlViewerConfiguration.XML_ATTRIBUTE_NAME_ATTRIBUTE);

    IToken defaultToken = new Token(xmlViewerConfiguration.DEFAULT_ATTRIBUTE);

    setDefaultReturnToken(defaultToken);

    List<IRule> rules = new ArrayList<>();
    // Matches '<' plus any following identifier characters, '/' or '?', so '<?xml', '<tag' and
    // '</tag' each form one element token.
    rules.add(new WordRule(new WordDetector(), elementToken));
    rules.add(new HeaderEndTagRule(elementToken));
    rules.add(new EndTagRule(elementToken));
    rules.add(new AttributeNameRule(attributeNameToken));

    IRule[] result = new IRule[rules.size()];
    rules.toArray(result);
    setRules(result);
  }

  class WordDetector implements IWordDetector {
    public boolean isWordStart(char c) {
      if (c == '<') {
        return true;
      } else {
        return false;
      }
    }

    public boolean isWordPart(char c) {
      if (Character.isJavaIdentifierPart(c) || c == '/' || c == '?') {
        return true;
      } else {
        return false;
      }
    }
  }

  class EndTagRule implements IRule {

    private IToken token;

    public EndTagRule(IToken token) {
      this.token = token;
    }

    public IToken evaluate(ICharacterScanner scanner) {
      // Styles a lone '>' as an element token; any other character is put back for later rules.
      char c = (char) scanner.read();
      if (c == '>') {
        return token;
      } else {
        scanner.unread();
        return Token.UNDEFINED;
      }
    }
  }

  class HeaderEndTagRule implements IRule {

    private IToken token;

    public HeaderEndTagRule(IToken token) {
      this.token = token;
    }

    public IToken evaluate(ICharacterScanner scanner) {
      char c = (char) scanner.read();
      // On a '?' not followed by '>', the inner unread returns the second character and the outer
      // one returns the '?'.
      if (c == '?') {
        c = (char) scanner.read();
        if (c == '>') {
          return token;
        } else {
          scanner.unread();
        }
      }
      scanner.unread();
      return Token.UNDEFINED;
    }
  }

  class AttributeNameRule implements IRule {

    private IToken token;

    public AttributeNameRule(IToken token) {
      this.token = token;
    }

    public IToken evaluate(ICharacterScanner scanner) {
      char c = (char) scanner.read();
      if (c == ' ' || c == '\t' || c == '\n' || c == '\r') {
        c = (char) scanner.read();
      } else {
        scanner.unread();
        return Token.UNDEFINED;
      }
      // Example ' id=': the whitespace and 'i' are read here, the loop reads 'd' and then '=', and
      // unreading '=' leaves a token over ' id', so the '=' is scanned next.
      if (Character.isJavaIdentifierPart(c)) {
        int k = 0;
        boolean found = false;
        do {
          c = (char) scanner.read();
          k++;
          if (c == '=') {
            found = true;
            break;
          }
        }
        while (c != ICharacterScanner.EOF && Character.isJavaIdentifierPart(c));
        if (found == true) {
          scanner.unread();
          return token;
        }
        // Allows whitespace between the name and '='; k counts every read after the first name
        // character so that a miss can undo them.
        do {
          c = (char) scanner.read();
          k++;
          if (c == '=') {
            found = true;
            break;
          }
        } while (c != ICharacterScanner.EOF && (c == ' ' || c == '\t' || c == '\n' || c == '\r'));
        if (found == true) {
          scanner.unread();
          return token;
        }
        // Undoes the k reads; the two unreads below then undo the first name character and the
        // whitespace.
        for (int i = 0; i < k; i++) {
          scanner.unread();
        }
      }
      // undo both the whitespace and the character after it
      scanner.unread();
      scanner.unread();
      return Token.UNDEFINED;
    }
  }

}
