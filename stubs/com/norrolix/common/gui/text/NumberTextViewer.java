// Stand-in for the maker's common library class com.norrolix.common.gui.text.NumberTextViewer (not available here): the members this project calls.
package com.norrolix.common.gui.text;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Text field that takes digits only: an edit bringing in any other character is refused.
 */
public class NumberTextViewer {

	private final Text text;

	public NumberTextViewer(Composite parent, int style) {
		text = new Text(parent, style);
		text.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				String s = e.text;
				if (s == null) {
					return;
				}
				for (int i = 0; i < s.length(); i++) {
					char c = s.charAt(i);
					if (c < '0' || c > '9') {
						e.doit = false;
						return;
					}
				}
			}
		});
	}

	public Text getControl() {
		return text;
	}
}
