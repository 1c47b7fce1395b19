// Stand-in for the maker's common library class com.norrolix.common.gui.util.ImageFactory (not available here): the members this project calls.
package com.norrolix.common.gui.util;

import com.norrolix.common.log.LogFactory;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Image registry: images are class path resources, found through the registered class loaders,
 * either by their full path ("/com/.../image/ok.png") or by a path relative to a registered
 * image package ("ok.png"). Images are cached until dispose(). A missing image gives null and
 * is logged once.
 */
public class ImageFactory {

	private static final List<String> PACKAGES = new ArrayList<String>();
	private static final List<ClassLoader> CLASS_LOADERS = new ArrayList<ClassLoader>();
	private static final Map<String, ImageDescriptor> DESCRIPTORS = new HashMap<String, ImageDescriptor>();
	private static final Map<String, Image> IMAGES = new HashMap<String, Image>();
	private static final Set<String> MISSING = new HashSet<String>();

	/**
	 * Registers a resource folder that holds images, e.g. "/com/norrolix/tool/resource/image".
	 */
	public static synchronized void addImagePackage(String path) {
		String pkg = trimSlashes(path);
		if (pkg.length() > 0 && !PACKAGES.contains(pkg)) {
			PACKAGES.add(pkg);
			// a name missing before may be found now
			MISSING.clear();
		}
	}

	/**
	 * Registers a class loader that images are loaded through.
	 */
	public static synchronized void addClassLoader(ClassLoader classLoader) {
		if (classLoader != null && !CLASS_LOADERS.contains(classLoader)) {
			CLASS_LOADERS.add(classLoader);
			MISSING.clear();
		}
	}

	/**
	 * The descriptor of the image, or null when no registered class loader finds it.
	 */
	public static synchronized ImageDescriptor getImageDescriptor(String name) {
		if (name == null) {
			return null;
		}
		ImageDescriptor descriptor = DESCRIPTORS.get(name);
		if (descriptor == null) {
			URL url = findResource(name);
			if (url == null) {
				missing(name);
				return null;
			}
			descriptor = ImageDescriptor.createFromURL(url);
			DESCRIPTORS.put(name, descriptor);
		}
		return descriptor;
	}

	/**
	 * The cached image, made on first use on the current display; null when it is not found or
	 * can't be read.
	 */
	public static synchronized Image getImage(String name) {
		if (name == null) {
			return null;
		}
		Image image = IMAGES.get(name);
		if (image != null && !image.isDisposed()) {
			return image;
		}
		ImageDescriptor descriptor = getImageDescriptor(name);
		if (descriptor == null) {
			return null;
		}
		// createImage(false) gives null instead of a placeholder when the data can't be read
		image = descriptor.createImage(false);
		if (image == null) {
			missing(name);
			return null;
		}
		IMAGES.put(name, image);
		return image;
	}

	/**
	 * Disposes every cached image.
	 */
	public static synchronized void dispose() {
		for (Image image : IMAGES.values()) {
			if (!image.isDisposed()) {
				image.dispose();
			}
		}
		IMAGES.clear();
		DESCRIPTORS.clear();
		MISSING.clear();
	}

	private static URL findResource(String name) {
		String path = trimSlashes(name);
		if (path.length() == 0) {
			return null;
		}
		List<String> candidates = new ArrayList<String>();
		// a full path is tried as it is first, a bare name in the image packages first
		if (name.startsWith("/")) {
			candidates.add(path);
		}
		for (String pkg : PACKAGES) {
			candidates.add(pkg + "/" + path);
		}
		if (!name.startsWith("/")) {
			candidates.add(path);
		}
		List<ClassLoader> loaders = new ArrayList<ClassLoader>(CLASS_LOADERS);
		ClassLoader own = ImageFactory.class.getClassLoader();
		if (own != null && !loaders.contains(own)) {
			loaders.add(own);
		}
		for (String candidate : candidates) {
			for (ClassLoader loader : loaders) {
				URL url = loader.getResource(candidate);
				if (url != null) {
					return url;
				}
			}
		}
		return null;
	}

	private static void missing(String name) {
		if (MISSING.add(name)) {
			LogFactory.getLog(ImageFactory.class).warn("Image not found: " + name);
		}
	}

	private static String trimSlashes(String path) {
		String s = path == null ? "" : path.trim();
		while (s.startsWith("/")) {
			s = s.substring(1);
		}
		while (s.endsWith("/")) {
			s = s.substring(0, s.length() - 1);
		}
		return s;
	}
}
