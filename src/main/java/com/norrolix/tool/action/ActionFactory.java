/*
 * Creates one shared set of standard workbench actions, all bound to the workbench window that is
 * active when this class is first loaded, and replaces their labels with localized text. Every
 * caller gets the same instances, so a change to one of them, such as its text or enabled state,
 * shows wherever that action is used. Static fields initialize in text order, so the window is
 * resolved before any action is created, and the static block relabels them only after all are
 * built.
 */
package com.norrolix.tool.action;

import com.norrolix.common.i18n.Messages;
import com.norrolix.tool.WorkbenchManager;

import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IWorkbenchWindow;

public class ActionFactory {
	/**
	 * Read once at class load and never refreshed; the actions below stay tied to this window even
	 * if another later becomes active, so the class must first be touched while a workbench window
	 * is active.
	 */
	protected static final IWorkbenchWindow window = WorkbenchManager.getActiveWorkbenchWindow();

	public static final IAction NEW = org.eclipse.ui.actions.ActionFactory.NEW.create(window);
	public static final IAction CLOSE = org.eclipse.ui.actions.ActionFactory.CLOSE.create(window);
	public static final IAction CLOSE_ALL = org.eclipse.ui.actions.ActionFactory.CLOSE_ALL.create(window);
	public static final IAction SAVE = org.eclipse.ui.actions.ActionFactory.SAVE.create(window);
	public static final IAction SAVE_AS = org.eclipse.ui.actions.ActionFactory.SAVE_AS.create(window);
	public static final IAction SAVE_ALL = org.eclipse.ui.actions.ActionFactory.SAVE_ALL.create(window);
	public static final IAction IMPORT = org.eclipse.ui.actions.ActionFactory.IMPORT.create(window);
	public static final IAction EXPORT = org.eclipse.ui.actions.ActionFactory.EXPORT.create(window);
	/**
	 * Exposed as EXIT although it is built from the workbench QUIT action.
	 */
	public static final IAction EXIT = org.eclipse.ui.actions.ActionFactory.QUIT.create(window);
	public static final IAction UNDO = org.eclipse.ui.actions.ActionFactory.UNDO.create(window);
	public static final IAction REDO = org.eclipse.ui.actions.ActionFactory.REDO.create(window);
	public static final IAction CUT = org.eclipse.ui.actions.ActionFactory.CUT.create(window);
	public static final IAction COPY = org.eclipse.ui.actions.ActionFactory.COPY.create(window);
	public static final IAction PASTE = org.eclipse.ui.actions.ActionFactory.PASTE.create(window);
	public static final IAction DELETE = org.eclipse.ui.actions.ActionFactory.DELETE.create(window);
	public static final IAction SELECT_ALL = org.eclipse.ui.actions.ActionFactory.SELECT_ALL.create(window);
	public static final IAction PREFERENCES = org.eclipse.ui.actions.ActionFactory.PREFERENCES.create(window);
	/**
	 * Built from HELP_CONTENTS; its label comes from the help message key in the static block.
	 */
	public static final IAction HELP = org.eclipse.ui.actions.ActionFactory.HELP_CONTENTS.create(window);
	public static final IAction REFRESH = org.eclipse.ui.actions.ActionFactory.REFRESH.create(window);
	public static final IAction PROPERTIES = org.eclipse.ui.actions.ActionFactory.PROPERTIES.create(window);

	static{
		// Runs after every action above exists; each key is looked up through Messages, replacing
		// the default workbench label.
		ActionFactory.EXIT.setText(Messages.getMessage("tool.action.action_factory.exit"));
		ActionFactory.HELP.setText(Messages.getMessage("tool.action.action_factory.help"));
		ActionFactory.NEW.setText(Messages.getMessage("tool.action.action_factory.new"));
		ActionFactory.CLOSE.setText(Messages.getMessage("tool.action.action_factory.close"));
		ActionFactory.CLOSE_ALL.setText(Messages.getMessage("tool.action.action_factory.closeall"));
		ActionFactory.SAVE.setText(Messages.getMessage("tool.action.action_factory.save"));
		ActionFactory.SAVE_AS.setText(Messages.getMessage("tool.action.action_factory.saveas"));
		ActionFactory.SAVE_ALL.setText(Messages.getMessage("tool.action.action_factory.saveall"));
		ActionFactory.IMPORT.setText(Messages.getMessage("tool.action.action_factory.import"));
		ActionFactory.EXPORT.setText(Messages.getMessage("tool.action.action_factory.export"));
		ActionFactory.REFRESH.setText(Messages.getMessage("tool.action.action_factory.refresh"));
		ActionFactory.PROPERTIES.setText(Messages.getMessage("tool.action.action_factory.property"));
		ActionFactory.DELETE.setText(Messages.getMessage("tool.action.action_factory.delete"));
		ActionFactory.UNDO.setText(Messages.getMessage("tool.action.action_factory.undo"));
		ActionFactory.REDO.setText(Messages.getMessage("tool.action.action_factory.redo"));
		ActionFactory.SELECT_ALL.setText(Messages.getMessage("tool.action.action_factory.selectall"));
		ActionFactory.CUT.setText(Messages.getMessage("tool.action.action_factory.cut"));
		ActionFactory.COPY.setText(Messages.getMessage("tool.action.action_factory.copy"));
		ActionFactory.PASTE.setText(Messages.getMessage("tool.action.action_factory.paste"));
		// PREFERENCES takes its label from the option key, not a preferences key.
		ActionFactory.PREFERENCES.setText(Messages.getMessage("tool.action.action_factory.option"));
	}
}
