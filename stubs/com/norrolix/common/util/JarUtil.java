// Stand-in for the maker's common library class com.norrolix.common.util.JarUtil (not available here): the members this project calls.
package com.norrolix.common.util;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.security.CodeSource;

/**
 * Finds where a class was loaded from.
 */
public class JarUtil {

	/**
	 * The jar file, or the class folder, that holds the class; null when it is not a file on
	 * this machine.
	 */
	public static File getPackageFile(Class<?> clazz) {
		try {
			CodeSource source = clazz.getProtectionDomain().getCodeSource();
			if (source != null && source.getLocation() != null && "file".equals(source.getLocation().getProtocol())) {
				File file = new File(source.getLocation().toURI());
				if (file.exists()) {
					return file;
				}
			}
		} catch (Exception e) {
			// no usable code source: look at the class file's own URL
		}
		String classFile = clazz.getName().replace('.', '/') + ".class";
		URL url = clazz.getClassLoader() == null ? ClassLoader.getSystemResource(classFile)
				: clazz.getClassLoader().getResource(classFile);
		if (url == null) {
			return null;
		}
		try {
			if ("jar".equals(url.getProtocol())) {
				URL jarUrl = ((JarURLConnection) url.openConnection()).getJarFileURL();
				return "file".equals(jarUrl.getProtocol()) ? new File(jarUrl.toURI()) : null;
			} else if ("file".equals(url.getProtocol())) {
				// the folder the package path starts in
				String path = new File(url.toURI()).getPath();
				String root = path.substring(0, path.length() - classFile.length());
				return new File(root);
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}
}
