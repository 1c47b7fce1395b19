// Stand-in for the maker's common library class com.norrolix.common.gui.wizard.CommonWizard (not available here): the members this project calls.
package com.norrolix.common.gui.wizard;

import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard whose Finish is enabled only when the pages say so with setCanFinish(true).
 */
public abstract class CommonWizard extends Wizard {

	private boolean canFinish;

	public CommonWizard() {
		super();
	}

	/**
	 * Sets what canFinish() answers the next time the container updates its buttons; the pages
	 * set the buttons themselves meanwhile.
	 */
	public void setCanFinish(boolean canFinish) {
		this.canFinish = canFinish;
	}

	public boolean canFinish() {
		return canFinish;
	}
}
