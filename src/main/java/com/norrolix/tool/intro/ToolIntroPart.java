/*
 * Welcome page: one centered label with the product name, filling its composite. Focus goes to
 * that label, and standby changes leave the page unchanged.
 */
package com.norrolix.tool.intro;

import com.norrolix.tool.Product;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.part.IntroPart;

/**
 * The welcome page the Welcome command shows: the product's name.
 */
public class ToolIntroPart extends IntroPart {

	private Label label;

	public void createPartControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		label = new Label(composite, SWT.CENTER);
		label.setText(Product.PRODUCT_NAME);
		label.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true));
	}

	public void standbyStateChanged(boolean standby) {
	}

	/**
	 * label is only set in createPartControl, so focus must not be asked for before the control
	 * exists.
	 */
	public void setFocus() {
		label.setFocus();
	}
}
