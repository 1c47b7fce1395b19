package com.norrolix.tool.editor.xml.viewer;

import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.rules.RuleBasedScanner;

/**
 * A damager repairer without a scanner: damaged regions are colored
 * with the given default text attribute only.
 * 
 */
public class NonRuleBasedDamagerRepairer extends DefaultDamagerRepairer {

	/**
		 * Creates an instance of no rule based damager repairer.
		 *
		 * @param defaultTextAttribute the text attribute to fall back to
		 */
	public NonRuleBasedDamagerRepairer(TextAttribute defaultTextAttribute) {
		// The parent constructor needs a scanner; it is then cleared so only the default attribute
		// is used.
		super(new RuleBasedScanner());
		super.fScanner = null;
		super.fDefaultTextAttribute = defaultTextAttribute;
			}

}
