package com.norrolix.tool.advisor;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.internal.HeapStatus;

/**
 * The heap status of the window's bottom trim: used and total memory of this JVM as text over a
 * bar, refreshed on a timer, with a button that runs the garbage collector. The drawing and the
 * refresh are the workbench's own heap status; this trim has its own id so it is shown or hidden
 * by the tool's preference ("manager.displayHeapStatus"), not the workbench's.
 */
public class BaseHeapStatus extends HeapStatus {

	/** Id of the trim, looked up by ToolPreferencePage.showHeapStatus. */
	public static final String ID = "com.norrolix.tool.advisor.BaseHeapStatus";

	/**
	 * @param parent the window's shell
	 * @param prefStore the store of the refresh interval and the other heap status settings
	 */
	public BaseHeapStatus(Composite parent, IPreferenceStore prefStore) {
		// The settings come from the given store, not from a store the workbench picks.
		super(parent, prefStore);
	}
}
