// Stand-in for the maker's common library class com.norrolix.common.gui.text.highlight.HighlightTextAttribute (not available here): the members this project calls.
package com.norrolix.common.gui.text.highlight;

import org.eclipse.jface.text.TextAttribute;
import org.eclipse.swt.graphics.Color;

/**
 * Text attribute of a highlighting rule: a foreground colour.
 */
public class HighlightTextAttribute extends TextAttribute {

	public HighlightTextAttribute(Color foreground) {
		super(foreground);
	}
}
