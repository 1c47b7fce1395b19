/*
 * Base editor part that wires init, focus and adapters to two hooks: the abstract getControl and
 * the optional createActions. init sets the site and input before actions are created, so
 * createActions can rely on them. The action registry is created lazily on first access. A change
 * to the dirty state also refreshes the EditorNavigator.
 */
package com.norrolix.tool.editor;

import com.norrolix.common.gui.action.ActionRegistry;
import com.norrolix.tool.view.EditorNavigator;

import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

public abstract class EditorPartBase extends EditorPart {
	
	private ActionRegistry actionRegistry;
	
	@Override
	protected void firePropertyChange(int propertyId) {
		super.firePropertyChange(propertyId);
		if (propertyId == PROP_DIRTY) {
			// Keeps the navigator's view of unsaved editors current whenever the dirty flag
			// changes.
			EditorNavigator.refresh();
		}
	}
	
	/**
	 * @see org.eclipse.ui.part.EditorPart#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
	 */
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		setInput(input);
		initializeActionRegistry();
	}
	
	/**
	 * 创建修改相关的action 注册表
	 */
	protected void initializeActionRegistry() {
		createActions();
	}
	
	/**
	 * Subclasses implements this method to add actions to the registry.
	 */
	protected void createActions() {
	}
	
	/**
	 * 获取修改相关的action 注册表
	 * 
	 * @return
	 */
	public ActionRegistry getActionRegistry()
	{
		// Lazy creation allows createActions, which runs during init, to obtain the registry
		// through this getter.
		if (actionRegistry == null)
		{
			actionRegistry = new ActionRegistry();
		}
		return actionRegistry;
	}
	
	protected abstract Control getControl();
	
	/**
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	public void setFocus() {
		Control control = getControl();
		if (control != null) {
			control.setFocus();
		}
	}
	
	/**
	 * @see org.eclipse.ui.part.WorkbenchPart#getAdapter(java.lang.Class)
	 */
	@Override
	public Object getAdapter(Class adapter)
	{
		// Lets callers obtain the registry or the editor's main control via
		// getAdapter(ActionRegistry.class) or getAdapter(Control.class).
		if (adapter == ActionRegistry.class)
		{
			return getActionRegistry();
		}else if (adapter == Control.class) {
			return getControl();
		}
		return super.getAdapter(adapter);
	}
	
	/**
	 * Falls back to the part's own title or tooltip when no input has been set yet.
	 */
	protected String doGetTitle() {
		if (getEditorInput() == null) {
			return super.getTitle();
		}
		return getEditorInput().getName();
	}

	protected String doGetTitleToolTip() {
		if (getEditorInput() == null) {
			return super.getTitleToolTip();
		}
		return getEditorInput().getToolTipText();
	}
}
