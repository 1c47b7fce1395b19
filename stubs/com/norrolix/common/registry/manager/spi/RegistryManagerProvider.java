// Stand-in for the maker's common library class com.norrolix.common.registry.manager.spi.RegistryManagerProvider (not available here): the members this project calls.
package com.norrolix.common.registry.manager.spi;

import com.norrolix.common.log.Log;
import com.norrolix.common.log.LogFactory;
import com.norrolix.common.registry.IRegistryHandler;
import com.norrolix.common.registry.manager.IRegistryManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes registry managers.
 */
public class RegistryManagerProvider {
	private static final Log log = LogFactory.getLog(RegistryManagerProvider.class);
	private static final RegistryManagerProvider PROVIDER = new RegistryManagerProvider();

	public static RegistryManagerProvider provider() {
		return PROVIDER;
	}

	public IRegistryManager createRegistryManager() {
		return new RegistryManager();
	}

	/**
	 * Runs the handlers over the bundles in one background thread.
	 */
	private static class RegistryManager implements IRegistryManager {
		private final List<IRegistryHandler> handlers = new ArrayList<IRegistryHandler>();
		private final List<Object> bundles = new ArrayList<Object>();
		private Thread thread;

		public synchronized void addHandler(IRegistryHandler handler) {
			handlers.add(handler);
		}

		public synchronized void addBundles(Object[] bundles) {
			for (Object bundle : bundles) {
				this.bundles.add(bundle);
			}
		}

		public synchronized void start() {
			if (thread != null) {
				return;
			}
			final List<IRegistryHandler> handlerList = new ArrayList<IRegistryHandler>(handlers);
			final List<Object> bundleList = new ArrayList<Object>(bundles);
			thread = new Thread(() -> register(handlerList, bundleList), "Registry");
			thread.setDaemon(true);
			thread.start();
		}

		public void waitFinish() {
			Thread t;
			synchronized (this) {
				t = thread;
			}
			if (t == null) {
				return;
			}
			try {
				t.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}

		private void register(List<IRegistryHandler> handlerList, List<Object> bundleList) {
			for (Object bundle : bundleList) {
				File file = bundle instanceof File ? (File) bundle : new File(String.valueOf(bundle).trim());
				if (!file.exists()) {
					continue;
				}
				for (IRegistryHandler handler : handlerList) {
					try {
						handler.handle(file);
					} catch (Throwable t) {
						log.error("Registering bundle " + file + " failed", t);
					}
				}
			}
		}
	}
}
