/*
 * Colors comment partitions in one style: no rules are set, so each character gets the default
 * token carrying the comment attribute.
 */
package com.norrolix.tool.editor.xml.rule;

import com.norrolix.tool.editor.xml.viewer.XMLViewerConfiguration;

import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.Token;

public class XMLCommentScanner extends RuleBasedScanner {

  public XMLCommentScanner(XMLViewerConfiguration xmlViewerConfiguration) {
    IToken commentToken = new Token(xmlViewerConfiguration.XML_COMMENT_ATTRIBUTE);
    setDefaultReturnToken(commentToken);
  }
}
