package com.norrolix.tool.perspective;

import com.norrolix.tool.view.EditorNavigator;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * The tool's perspective: the Open Editors view beside the editor area.
 */
public class ToolPerspective implements IPerspectiveFactory {

	public static final String ID = "com.norrolix.tool.perspective.ToolPerspective";

	public void createInitialLayout(IPageLayout layout) {
		layout.setEditorAreaVisible(true);
		// The view takes the left fifth (0.2) of the window, beside the editor area; the editor
		// area keeps the rest.
		layout.addView(EditorNavigator.ID, IPageLayout.LEFT, 0.2f, layout.getEditorArea());
	}
}
