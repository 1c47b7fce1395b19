// Stand-in for the maker's common library class com.norrolix.common.gui.action.ActionAdapter (not available here): the members this project calls.
package com.norrolix.common.gui.action;

import com.norrolix.common.gui.dialog.SimpleMessageDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

/**
 * Action that stands for another one: it shows the other's text, image, tool tip and enabled
 * state (following its changes), runs it, and hands what it throws to processException.
 */
public class ActionAdapter extends Action {

	private final Action action;

	public ActionAdapter(Action action) {
		super(action.getText(), action.getStyle());
		this.action = action;
		setId(action.getId());
		copy();
		action.addPropertyChangeListener(new IPropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent event) {
				copy();
			}
		});
	}

	private void copy() {
		setText(action.getText());
		setToolTipText(action.getToolTipText());
		setImageDescriptor(action.getImageDescriptor());
		setDisabledImageDescriptor(action.getDisabledImageDescriptor());
		setAccelerator(action.getAccelerator());
		setEnabled(action.isEnabled());
		if ((action.getStyle() & (AS_CHECK_BOX | AS_RADIO_BUTTON)) != 0) {
			setChecked(action.isChecked());
		}
	}

	public void run() {
		runWithEvent(null);
	}

	public void runWithEvent(Event event) {
		try {
			action.runWithEvent(event);
		} catch (Throwable t) {
			processException(t);
		}
	}

	/**
	 * Called with what the action threw; shows it by default.
	 */
	protected void processException(Throwable t) {
		Display display = Display.getCurrent();
		SimpleMessageDialog.openError(display != null ? display.getActiveShell() : null, getText(), t);
	}
}
