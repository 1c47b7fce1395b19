// Stand-in for the maker's common library class com.norrolix.common.gui.text.CaseTextViewer (not available here): the members this project calls.
package com.norrolix.common.gui.text;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Text field for database names: the text typed, pasted or set turns to upper case, as the
 * server keeps unquoted names.
 */
public class CaseTextViewer {

	private final Text text;

	public CaseTextViewer(Composite parent, int style) {
		text = new Text(parent, style);
		text.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				if (e.text != null) {
					e.text = e.text.toUpperCase();
				}
			}
		});
	}

	public Text getControl() {
		return text;
	}
}
