/*
 * Splits the text into comment and double-quoted partitions; anything else stays in the default
 * partition.
 */
package com.norrolix.tool.editor.xml.rule;

import com.norrolix.tool.editor.xml.HighlightConstant;

import org.eclipse.jface.text.rules.IPredicateRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.MultiLineRule;
import org.eclipse.jface.text.rules.RuleBasedPartitionScanner;
import org.eclipse.jface.text.rules.Token;

public class XMLPartitionScanner extends RuleBasedPartitionScanner {

  public XMLPartitionScanner() {
    super();

    IToken doubleQuoteString = new Token(HighlightConstant.XML_ATTRIBUTE_VALUE);
    IToken xmlComment = new Token(HighlightConstant.XML_COMMENT);

    // With no escape character and breaksOnEOF set to true, an unclosed quote still matches, and
    // its partition runs to the document's end.
    setPredicateRules(new IPredicateRule[] { new MultiLineRule("<!--", "-->", xmlComment),
      new MultiLineRule("\"", "\"", doubleQuoteString, (char) 0, true) });
  }

}
