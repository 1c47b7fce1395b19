// Stand-in for the maker's common library interface com.norrolix.common.registry.IRegistryHandler (not available here): the members this project calls.
package com.norrolix.common.registry;

import java.io.File;

/**
 * Given each bundle (a jar or a class folder) the registry manager goes through.
 */
public interface IRegistryHandler {

	void handle(File bundle) throws Exception;
}
