// Stand-in for the maker's common library class com.norrolix.common.gui.util.FontFactory (not available here): the members this project calls.
package com.norrolix.common.gui.util;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Display;

/**
 * Shared SWT fonts. Fonts named by a symbolic name (the font preference keys, e.g.
 * "org.eclipse.jface.textfont") live in the JFace font registry, so the JFace fonts and the
 * registry readers use them; PreferenceConverter.setValue updates that registry when a font
 * preference is stored. Fonts made from a FontData are cached here until dispose().
 */
public class FontFactory {

	private static final Map<FontData, Font> FONTS = new HashMap<FontData, Font>();

	/**
	 * The cached font of the given data, made on first use.
	 */
	public static synchronized Font getFont(FontData fontData) {
		Font font = FONTS.get(fontData);
		if (font == null || font.isDisposed()) {
			Display display = Display.getCurrent();
			font = new Font(display != null ? display : Display.getDefault(), fontData);
			FONTS.put(fontData, font);
		}
		return font;
	}

	/**
	 * The font registered under the symbolic name; the registry's default font when the name is
	 * not registered.
	 */
	public static Font getFont(String name) {
		return JFaceResources.getFontRegistry().get(name);
	}

	/**
	 * Registers the font data under the symbolic name (replacing what was there) and returns
	 * that font. With no data, the font already registered is returned.
	 */
	public static Font getFont(String name, FontData[] fontData) {
		FontRegistry registry = JFaceResources.getFontRegistry();
		if (fontData != null && fontData.length > 0) {
			registry.put(name, fontData);
		}
		return registry.get(name);
	}

	/**
	 * Disposes the fonts made from FontData; the registry's fonts go with their display.
	 */
	public static synchronized void dispose() {
		for (Font font : FONTS.values()) {
			if (!font.isDisposed()) {
				font.dispose();
			}
		}
		FONTS.clear();
	}
}
