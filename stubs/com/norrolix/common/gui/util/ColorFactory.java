// Stand-in for the maker's common library class com.norrolix.common.gui.util.ColorFactory (not available here): the members this project calls.
package com.norrolix.common.gui.util;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Shared SWT colours: one Color per RGB, kept until dispose().
 */
public class ColorFactory {

	private static final Map<RGB, Color> COLORS = new HashMap<RGB, Color>();

	/**
	 * The cached colour of the given red, green and blue values (0-255), made on first use.
	 */
	public static synchronized Color getColor(int red, int green, int blue) {
		RGB rgb = new RGB(red, green, blue);
		Color color = COLORS.get(rgb);
		// a colour of a disposed display is made again
		if (color == null || color.isDisposed()) {
			color = new Color(getDisplay(), rgb);
			COLORS.put(rgb, color);
		}
		return color;
	}

	/**
	 * A system colour (SWT.COLOR_*); it belongs to the display and is never disposed here.
	 */
	public static Color getSystemColor(int id) {
		return getDisplay().getSystemColor(id);
	}

	/**
	 * Disposes every colour made by getColor.
	 */
	public static synchronized void dispose() {
		for (Color color : COLORS.values()) {
			if (!color.isDisposed()) {
				color.dispose();
			}
		}
		COLORS.clear();
	}

	private static Display getDisplay() {
		Display display = Display.getCurrent();
		return display != null ? display : Display.getDefault();
	}
}
