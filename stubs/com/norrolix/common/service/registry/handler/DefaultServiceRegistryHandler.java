// Stand-in for the maker's common library class com.norrolix.common.service.registry.handler.DefaultServiceRegistryHandler (not available here): the members this project calls.
package com.norrolix.common.service.registry.handler;

import com.norrolix.common.registry.IRegistryHandler;
import com.norrolix.common.service.Service;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Registers the @Service classes of a bundle (jar or class folder) under each interface the
 * class itself declares. Only class files that name the annotation are loaded, through the class
 * loader of this class (the bundle's own in OSGi) or else the thread's context class loader;
 * classes neither can see are skipped.
 */
public class DefaultServiceRegistryHandler implements IRegistryHandler {
	private static final Map<Class<?>, Class<?>> SERVICES = new ConcurrentHashMap<Class<?>, Class<?>>();
	private static final byte[] SERVICE_DESCRIPTOR = ("L" + Service.class.getName().replace('.', '/') + ";")
			.getBytes(StandardCharsets.UTF_8);

	public DefaultServiceRegistryHandler() {
	}

	/**
	 * The class registered for a service interface, or null.
	 */
	public static Class<?> getService(Class<?> serviceInterface) {
		return SERVICES.get(serviceInterface);
	}

	public void handle(File bundle) throws IOException {
		if (bundle.isDirectory()) {
			Path root = bundle.toPath();
			List<Path> classFiles;
			try (Stream<Path> paths = Files.walk(root)) {
				classFiles = paths.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
			}
			for (Path path : classFiles) {
				if (names(Files.readAllBytes(path))) {
					register(root.relativize(path).toString().replace(File.separatorChar, '/'));
				}
			}
		} else if (bundle.getName().endsWith(".jar") || bundle.getName().endsWith(".zip")) {
			try (ZipFile zip = new ZipFile(bundle)) {
				Enumeration<? extends ZipEntry> entries = zip.entries();
				while (entries.hasMoreElements()) {
					ZipEntry entry = entries.nextElement();
					if (entry.getName().endsWith(".class")) {
						try (InputStream in = zip.getInputStream(entry)) {
							if (names(in.readAllBytes())) {
								register(entry.getName());
							}
						}
					}
				}
			}
		}
	}

	private void register(String classFile) {
		String className = classFile.substring(0, classFile.length() - ".class".length()).replace('/', '.');
		Class<?> type = load(className, DefaultServiceRegistryHandler.class.getClassLoader());
		if (type == null) {
			type = load(className, Thread.currentThread().getContextClassLoader());
		}
		if (type != null && type.isAnnotationPresent(Service.class)) {
			for (Class<?> serviceInterface : type.getInterfaces()) {
				SERVICES.put(serviceInterface, type);
			}
		}
	}

	private static Class<?> load(String className, ClassLoader loader) {
		if (loader == null) {
			return null;
		}
		try {
			return Class.forName(className, false, loader);
		} catch (ClassNotFoundException | LinkageError e) {
			return null;
		}
	}

	/**
	 * Whether the class file bytes hold the annotation's type descriptor.
	 */
	private static boolean names(byte[] bytes) {
		outer: for (int i = 0; i <= bytes.length - SERVICE_DESCRIPTOR.length; i++) {
			for (int j = 0; j < SERVICE_DESCRIPTOR.length; j++) {
				if (bytes[i + j] != SERVICE_DESCRIPTOR[j]) {
					continue outer;
				}
			}
			return true;
		}
		return false;
	}
}
