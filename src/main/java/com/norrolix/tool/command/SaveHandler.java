/*
 * Turns a workbench save action into a command handler. The action is created lazily for the
 * active window, its enabled state is mirrored onto the handler, and execute runs it. Subclasses
 * choose which action is wrapped by overriding getActionFactory.
 */
package com.norrolix.tool.command;

import com.norrolix.tool.WorkbenchManager;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;

/**
 * 保存命令实现类
 * 
 *
 */
public class SaveHandler extends AbstractHandler {

	/**
	 * Stays null until a setEnabled call finds an active workbench window, and is created at most
	 * once.
	 */
	private IAction action;

	

	
	/**
	 * The handler stays disabled until the action exists. Later calls do nothing, because the
	 * listener added here keeps the enabled state in sync.
	 */
	public void setEnabled(Object evaluationContext) {
		if (this.action == null) {
			setBaseEnabled(false);
			IWorkbenchWindow workbenchWindow = WorkbenchManager.getActiveWorkbenchWindow();
			if (workbenchWindow != null) {
				this.action = getActionFactory().create(workbenchWindow);
				this.action.addPropertyChangeListener(new IPropertyChangeListener() {
					public void propertyChange(PropertyChangeEvent event) {
						if (IAction.ENABLED.equals(event.getProperty())) {
							Boolean oldValue = (Boolean) event.getOldValue();
							Boolean newValue = (Boolean) event.getNewValue();
							// Only real enabled-state changes are forwarded to the handler.
							if (oldValue.booleanValue() != newValue.booleanValue()) {
								setBaseEnabled(newValue);
							}
						}
					}
				});
				// Syncs the initial state, because the listener only reports later changes.
				setBaseEnabled(this.action.isEnabled());
			}
		}
	}

	/**
	 * Hook for subclasses; the factory is read only once, when the action is first created.
	 */
	protected ActionFactory getActionFactory() {
		return ActionFactory.SAVE;
	}
	

	public Object execute(ExecutionEvent event) throws ExecutionException {
		action.run();

		return null;
	}

}
