// Stand-in for the maker's common library interface com.norrolix.common.registry.manager.IRegistryManager (not available here): the members this project calls.
package com.norrolix.common.registry.manager;

import com.norrolix.common.registry.IRegistryHandler;

/**
 * Goes through bundles in the background and hands each to every handler.
 */
public interface IRegistryManager {

	void addHandler(IRegistryHandler handler);

	/**
	 * Bundles as File objects or path strings.
	 */
	void addBundles(Object[] bundles);

	void start();

	/**
	 * Blocks until all bundles went through the handlers; returns at once if not started.
	 */
	void waitFinish();
}
