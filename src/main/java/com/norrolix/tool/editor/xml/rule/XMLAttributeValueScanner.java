/*
 * Colors every character of an attribute-value partition with the configuration's value attribute;
 * with no rules set, the default token covers the whole range.
 */
package com.norrolix.tool.editor.xml.rule;

import com.norrolix.tool.editor.xml.viewer.XMLViewerConfiguration;

import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.Token;

public class XMLAttributeValueScanner extends RuleBasedScanner {

  public XMLAttributeValueScanner(XMLViewerConfiguration xmlViewerConfiguration) {
    IToken stringToken = new Token(xmlViewerConfiguration.XML_ATTRIBUTE_VALUE_ATTRIBUTE);
    setDefaultReturnToken(stringToken);
  }
}
