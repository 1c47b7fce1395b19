// Stand-in for the maker's common library class com.norrolix.common.gui.common.GUIConstant (not available here): the members this project calls.
package com.norrolix.common.gui.common;

/**
 * Layout sizes in pixels shared by the dialogs and pages.
 */
public class GUIConstant {

	/** Left and right margin of a composite. */
	public static final int HORIZONTAL_MAGIN = 10;

	/** Top and bottom margin of a composite. */
	public static final int VERTICAL_MAGIN = 10;

	/** Gap between controls side by side. */
	public static final int HORIZONTAL_SPACING = 10;

	/** Small gap between rows. */
	public static final int VERTICAL_SMALL_SPACING = 5;

	/** Gap between buttons in a row. */
	public static final int BUTTON_HORIZONTAL_SPACING = 5;
}
