package com.norrolix.tool.view;

import com.norrolix.common.gui.action.ActionRegistry;
import com.norrolix.tool.part.ActionBarContributor;

import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.ViewPart;

/**
 * <p>
 * 插件ViewPart的基础类，本类中实现了Action相关功能
 * 
 */
public abstract class ViewPartBase extends ViewPart implements IPartListener {
	/**
	 * Action bar is activated when the part opens and disposed when it closes.
	 */
	protected static final int ACTION_MODE_PART_OPENED = 1;

	/**
	 * Action bar is activated on every activation and disposed on each deactivation; this is the
	 * default mode.
	 */
	protected static final int ACTION_MODE_PART_ACTIVATED = 2;

	/**
	 * ActionRegisty
	 */
	private ActionRegistry actionRegistry;

	/**
	 * ActionBarContributor
	 */
	private ActionBarContributor actionBarContributor;

	/**
	 * 初始化
	 * 
	 * @param site
	 *            site of the view part
	 * @throws PartInitException
	 */
	@Override
	public void init(IViewSite site) throws PartInitException {
		super.init(site);
		// 增加listener监听part的生命周期
		site.getPage().addPartListener(this);
		// 生成并注册actionregistry
		initializeActionRegistry();
		// 生成actionBarContributor，并初始化
		actionBarContributor = createActionBarContributor();
		if (actionBarContributor != null) {
			actionBarContributor.init(site.getActionBars(), site.getPage());
		}
	}

	/**
	 * 得到plugin启动的模式 默认为激活时(IPartListener) 供子类重写
	 * 
	 * @return 触发时机配置
	 */
	protected int getActionMode() {
		return ACTION_MODE_PART_ACTIVATED;
	}

	/**
	 * 注册Action
	 */
	protected void initializeActionRegistry() {
		createActions();
	}

	/**
	 * 创建Action
	 */
	protected void createActions() {
		// 放到子类做具体实现
	}

	/**
	 * 生成actionbarcontributor 放到子类做具体实现
	 * 
	 * @return actionbarcontributor
	 */
	protected ActionBarContributor createActionBarContributor() {
		return null;
	}

	/**
	 * @return control of the view part
	 */
	protected abstract Control getControl();

	/**
	 * Activate the action bar contributed by the part according to the mode
	 * defined.
	 * 
	 * @param part
	 *            the part
	 */
	public void partOpened(IWorkbenchPart part) {
		if (getActionMode() == ACTION_MODE_PART_OPENED && part == this && actionBarContributor != null) {
			// 激活部件中寄生的actionbar
			actionBarContributor.setActiveView(this);
		}
	}

	/**
	 * Activate the action bar contributed by the part.
	 * 
	 * @param part
	 *            the part
	 */
	public void partActivated(IWorkbenchPart part) {
		// Activation always switches the action bar to this view regardless of the action mode, so
		// in opened mode it is reactivated on each activation without being disposed on
		// deactivation.
		if (part != this) {
			return;
		}
		if (actionBarContributor != null) {
			actionBarContributor.setActiveView(this);
		}
	}

	/**
	 * @param part
	 *            some workbench part
	 */
	public void partBroughtToTop(IWorkbenchPart part) {
	}

	/**
	 * Dispose the action bar if it was activated according to the mode defined.
	 * 
	 * @param part
	 *            the part
	 */
	public void partDeactivated(IWorkbenchPart part) {
		if (getActionMode() == ACTION_MODE_PART_ACTIVATED && part == this && actionBarContributor != null) {
			actionBarContributor.dispose();
		}
	}

	/**
	 * Dispose the action bar if it was activated according to the mode defined.
	 * 
	 * @param part
	 *            the part
	 */
	public void partClosed(IWorkbenchPart part) {
		if (getActionMode() == ACTION_MODE_PART_OPENED && part == this && actionBarContributor != null) {
			actionBarContributor.dispose();
		}
	}

	/**
	 * Remove the part listener added in init.
	 */
	@Override
	public void dispose() {
		getSite().getPage().removePartListener(this);
		super.dispose();
	}

	/**
	 * Set the focus to the control.
	 */
	public void setFocus() {
		Control control = getControl();
		if (control != null) {
			control.setFocus();
		}
	}

	/**
	 * Returns the action registry for this view, creating it on first use.
	 * 
	 * @return the action registry for this view
	 */
	public ActionRegistry getActionRegistry() {
		// Created lazily so it exists even if getAdapter is called before init registers actions.
		if (actionRegistry == null) {
			actionRegistry = new ActionRegistry();
		}
		return actionRegistry;
	}

	/**
	 * @return adapter of the view part
	 */
	@Override
	public Object getAdapter(Class adapter) {
		if (adapter == ActionRegistry.class) {
			return getActionRegistry();
		}
		if (adapter == Control.class) {
			return getControl();
		}
		return super.getAdapter(adapter);
	}
}
