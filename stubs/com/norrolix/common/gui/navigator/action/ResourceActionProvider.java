// Stand-in for the maker's common library class com.norrolix.common.gui.navigator.action.ResourceActionProvider (not available here): the members this project calls.
package com.norrolix.common.gui.navigator.action;

import com.norrolix.common.gui.action.ActionRegistry;

import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * Action provider of a navigator: on init it makes the registry, then lets the subclass build
 * its actions and declare its global action keys.
 */
public class ResourceActionProvider extends CommonActionProvider {

	protected ActionRegistry actionRegistry;

	@Override
	public void init(ICommonActionExtensionSite site) {
		super.init(site);
		actionRegistry = new ActionRegistry();
		buildActions();
		declareGlobalActionKeys();
	}

	/** Creates the actions and registers them in actionRegistry. */
	protected void buildActions() {
	}

	/** Declares the global action keys the actions answer to. */
	protected void declareGlobalActionKeys() {
	}
}
