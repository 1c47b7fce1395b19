// Stand-in for the maker's common library class com.norrolix.common.gui.action.ActionRegistry (not available here): the members this project calls.
package com.norrolix.common.gui.action;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jface.action.IAction;

/**
 * Registry of a part's actions by id.
 */
public class ActionRegistry {

	private final Map<String, IAction> actions = new LinkedHashMap<String, IAction>();

	/** Registers the action under its id, or under its class name when it has no id. */
	public void registerAction(IAction action) {
		String id = action.getId() != null ? action.getId() : action.getClass().getName();
		actions.put(id, action);
	}

	/** The action registered under the id, or null. */
	public IAction getAction(String id) {
		return actions.get(id);
	}
}
