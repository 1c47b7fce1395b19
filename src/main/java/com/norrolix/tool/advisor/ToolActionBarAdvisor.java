/*
 * Builds the window's menu bar in two steps. First the workbench calls fillMenuBar, which creates
 * the File, Edit, Window and Help menus holding only named group markers. Later fillActions
 * inserts the tool's actions before those markers. The menu managers are kept in fields so the
 * second step can reach them, so fillActions needs fillMenuBar to have run first. Plug-in
 * contributions land in the MB_ADDITIONS markers, including the top-level one between Edit and
 * Window.
 */
package com.norrolix.tool.advisor;

import com.norrolix.common.i18n.Messages;
import com.norrolix.tool.action.ActionFactory;

import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * The tool's action bar advisor: the File, Edit, Window and Help menus, with the actions of
 * {@link ActionFactory} and the standard group markers for platform contributions.
 */
public class ToolActionBarAdvisor extends ActionBarAdvisor {

	/**
	 * Null until fillMenuBar runs; fillActions fills these same managers later.
	 */
	private MenuManager fileMenu;
	private MenuManager editMenu;
	private MenuManager windowMenu;
	private MenuManager helpMenu;

	public ToolActionBarAdvisor(IActionBarConfigurer configurer) {
		super(configurer);
	}

	protected void fillMenuBar(IMenuManager menuBar) {
		fileMenu = new MenuManager(Messages.getMessage("tool.advisor.tool_action_bar_advisor.file"),
				IWorkbenchActionConstants.M_FILE);
		fileMenu.add(new GroupMarker(IWorkbenchActionConstants.FILE_START));
		fileMenu.add(new GroupMarker(IWorkbenchActionConstants.NEW_EXT));
		fileMenu.add(new GroupMarker(IWorkbenchActionConstants.OPEN_EXT));
		fileMenu.add(new GroupMarker(IWorkbenchActionConstants.CLOSE_EXT));
		fileMenu.add(new GroupMarker(IWorkbenchActionConstants.SAVE_EXT));
		fileMenu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
		fileMenu.add(new GroupMarker(IWorkbenchActionConstants.FILE_END));

		editMenu = new MenuManager(Messages.getMessage("tool.advisor.tool_action_bar_advisor.edit"),
				IWorkbenchActionConstants.M_EDIT);
		editMenu.add(new GroupMarker(IWorkbenchActionConstants.EDIT_START));
		editMenu.add(new GroupMarker(IWorkbenchActionConstants.UNDO_EXT));
		editMenu.add(new GroupMarker(IWorkbenchActionConstants.CUT_EXT));
		editMenu.add(new GroupMarker(IWorkbenchActionConstants.FIND_EXT));
		editMenu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
		editMenu.add(new GroupMarker(IWorkbenchActionConstants.EDIT_END));

		windowMenu = new MenuManager(Messages.getMessage("tool.advisor.tool_action_bar_advisor.window"),
				IWorkbenchActionConstants.M_WINDOW);
		windowMenu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));

		helpMenu = new MenuManager(Messages.getMessage("tool.advisor.tool_action_bar_advisor.help"),
				IWorkbenchActionConstants.M_HELP);
		helpMenu.add(new GroupMarker(IWorkbenchActionConstants.HELP_START));
		helpMenu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
		helpMenu.add(new GroupMarker(IWorkbenchActionConstants.HELP_END));

		menuBar.add(fileMenu);
		menuBar.add(editMenu);
		// Menus contributed by plug-ins go here, between Edit and Window.
		menuBar.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
		menuBar.add(windowMenu);
		menuBar.add(helpMenu);
	}

	/**
	 * Adds the actions of {@link ActionFactory}; called once the window exists, since the
	 * factory creates its actions for the active window.
	 */
	void fillActions() {
		add(fileMenu, IWorkbenchActionConstants.NEW_EXT, ActionFactory.NEW);
		add(fileMenu, IWorkbenchActionConstants.CLOSE_EXT, ActionFactory.CLOSE, ActionFactory.CLOSE_ALL);
		// Save, Save As, Save All and Preferences run through the tool's command handlers (plugin.xml).
		add(fileMenu, IWorkbenchActionConstants.MB_ADDITIONS, ActionFactory.IMPORT, ActionFactory.EXPORT,
				ActionFactory.REFRESH, ActionFactory.PROPERTIES);
		add(fileMenu, IWorkbenchActionConstants.FILE_END, ActionFactory.EXIT);
		add(editMenu, IWorkbenchActionConstants.UNDO_EXT, ActionFactory.UNDO, ActionFactory.REDO);
		add(editMenu, IWorkbenchActionConstants.CUT_EXT, ActionFactory.CUT, ActionFactory.COPY,
				ActionFactory.PASTE, ActionFactory.DELETE, ActionFactory.SELECT_ALL);
		add(helpMenu, IWorkbenchActionConstants.HELP_START, ActionFactory.HELP);
		// The items were inserted after the menus were built, so the whole menu bar is rebuilt,
		// forced, to show them.
		getActionBarConfigurer().getMenuManager().updateAll(true);
	}

	/**
	 * Each action is inserted right before the group marker, so the actions keep the given order
	 * after one leading separator. For example, the Undo group gives a separator, Undo, Redo, then
	 * the UNDO_EXT marker. The group must be a marker that fillMenuBar placed, because JFace's
	 * insertBefore throws IllegalArgumentException for an unknown id.
	 */
	private void add(MenuManager menu, String group, IAction... actions) {
		menu.insertBefore(group, new Separator());
		for (IAction action : actions) {
			// register ties the action's key binding to the window and disposes the action
			// together with the advisor.
			register(action);
			menu.insertBefore(group, action);
		}
	}
}
