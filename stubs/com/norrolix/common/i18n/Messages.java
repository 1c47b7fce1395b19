// Stand-in for the maker's common library class com.norrolix.common.i18n.Messages (not available here): the members this project calls.
package com.norrolix.common.i18n;

import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Optional;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Localized messages from registered properties bundles. A bundle is named by a class path
 * like "/com/norrolix/tool/resource/i18n/base/messages", meaning messages.properties there, with
 * messages_&lt;lang&gt;[_&lt;COUNTRY&gt;].properties preferred for the default locale. A key is
 * looked up in the bundles in the order they were registered; the first that holds it wins. A
 * key no bundle holds comes back as itself.
 */
public class Messages {

	private static final ResourceBundle.Control CONTROL = ResourceBundle.Control
			.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES);

	private static final List<Resource> RESOURCES = new CopyOnWriteArrayList<Resource>();

	private static volatile Locale defaultLocale = Locale.getDefault();

	// a registered bundle: its base name and the class loader that finds it
	private static class Resource {
		final String baseName;
		final ClassLoader loader;

		Resource(String baseName, ClassLoader loader) {
			this.baseName = baseName;
			this.loader = loader;
		}

		// bundle per locale, empty when there is none (so a missing one is looked for once)
		final Map<Locale, Optional<ResourceBundle>> bundles = new ConcurrentHashMap<Locale, Optional<ResourceBundle>>();

		ResourceBundle getBundle(Locale locale) {
			return bundles.computeIfAbsent(locale, l -> {
				try {
					return Optional.of(ResourceBundle.getBundle(baseName, l, loader, CONTROL));
				} catch (MissingResourceException e) {
					return Optional.empty();
				}
			}).orElse(null);
		}
	}

	/** Registers a bundle found by Messages' own class loader. */
	public static void registerResource(String path) {
		register(path, Messages.class.getClassLoader());
	}

	/** Registers a bundle found by the class loader of the owner (or of Messages when null). */
	public static void registerResource(String path, Object owner) {
		ClassLoader loader = owner == null ? null
				: (owner instanceof Class ? ((Class<?>) owner) : owner.getClass()).getClassLoader();
		register(path, loader != null ? loader : Messages.class.getClassLoader());
	}

	private static synchronized void register(String path, ClassLoader loader) {
		if (path == null) {
			return;
		}
		String baseName = path.trim();
		if (baseName.startsWith("/")) {
			baseName = baseName.substring(1);
		}
		if (baseName.endsWith(".properties")) {
			baseName = baseName.substring(0, baseName.length() - ".properties".length());
		}
		baseName = baseName.replace('/', '.');
		for (Resource resource : RESOURCES) {
			if (resource.baseName.equals(baseName)) {
				return;
			}
		}
		RESOURCES.add(new Resource(baseName, loader));
	}

	public static Locale getDefaultLocale() {
		return defaultLocale;
	}

	public static void setDefaultLocale(Locale locale) {
		if (locale != null) {
			defaultLocale = locale;
		}
	}

	/** The text of the key for the default locale; the key itself when no bundle holds it. */
	public static String getMessage(String key) {
		String text = lookup(key, defaultLocale);
		return text != null ? text : key;
	}

	/** The text of the key for the given locale (the default locale when null). */
	public static String getMessage(String key, Locale locale) {
		String text = lookup(key, locale != null ? locale : defaultLocale);
		return text != null ? text : key;
	}

	/** The text of the key with {0}, {1}... filled from the arguments (java.text.MessageFormat). */
	public static String getMessage(String key, Object... args) {
		String text = lookup(key, defaultLocale);
		if (text == null) {
			return key;
		}
		if (args == null || args.length == 0) {
			return text;
		}
		try {
			return new MessageFormat(text, defaultLocale).format(args);
		} catch (IllegalArgumentException e) {
			return text;
		}
	}

	private static String lookup(String key, Locale locale) {
		if (key == null) {
			return null;
		}
		for (Resource resource : RESOURCES) {
			ResourceBundle bundle = resource.getBundle(locale);
			if (bundle != null && bundle.containsKey(key)) {
				return bundle.getString(key);
			}
		}
		return null;
	}
}
