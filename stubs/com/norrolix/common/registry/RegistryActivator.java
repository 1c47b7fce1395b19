// Stand-in for the maker's common library class com.norrolix.common.registry.RegistryActivator (not available here): the members this project calls.
package com.norrolix.common.registry;

import com.norrolix.common.registry.manager.IRegistryManager;
import com.norrolix.common.registry.manager.spi.RegistryManagerProvider;
import com.norrolix.common.service.registry.handler.DefaultServiceRegistryHandler;

import java.io.File;
import java.security.CodeSource;

/**
 * Starts, when first asked for, the service registry over the bundle (jar or class folder) that
 * holds this class, so its @Service classes are registered inside an OSGi framework too.
 */
public class RegistryActivator {
	private static RegistryActivator instance;

	private final IRegistryManager bundleRegistry;

	private RegistryActivator() {
		bundleRegistry = RegistryManagerProvider.provider().createRegistryManager();
		bundleRegistry.addHandler(new DefaultServiceRegistryHandler());
		File bundle = bundleFile();
		if (bundle != null) {
			bundleRegistry.addBundles(new Object[] { bundle });
		}
		bundleRegistry.start();
	}

	public static synchronized RegistryActivator getInstance() {
		if (instance == null) {
			instance = new RegistryActivator();
		}
		return instance;
	}

	public IRegistryManager getBundleRegistry() {
		return bundleRegistry;
	}

	private static File bundleFile() {
		try {
			CodeSource source = RegistryActivator.class.getProtectionDomain().getCodeSource();
			if (source != null && "file".equals(source.getLocation().getProtocol())) {
				return new File(source.getLocation().toURI());
			}
		} catch (Exception e) {
			// no file behind the class: nothing to register
		}
		return null;
	}
}
