/*
 * Dynamic menu contribution that lists every perspective known to WorkbenchManager as a push item.
 * Each item stores its perspective descriptor under a data key. One shared listener reads that key
 * when an item is chosen. If the choice differs from the active perspective, the listener closes
 * the open editors on the active page and then shows the chosen perspective.
 */
package com.norrolix.tool.perspective;

import com.norrolix.tool.WorkbenchManager;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IPerspectiveDescriptor;

public class OpenPerspectiveMenu extends ContributionItem {
	/**
	 * 菜单项上存放透视图描述符的数据键
	 */
	private static final String PERSPECTIVE_DESC = "p_d";//$NON-NLS-1$

	/**
	 * A single stateless listener serves all items, because it finds the target perspective
	 * through the selected item's data.
	 */
	private final SelectionListener menuListener = new SwitchPerspectiveMenuListener();

	public OpenPerspectiveMenu() {
	}

	public OpenPerspectiveMenu(String id) {
		super(id);
	}

	/**
	 * Returning true makes JFace call fill again each time the menu is shown, so the items follow
	 * the current set of perspectives.
	 */
	public final boolean isDynamic() {
		return true;
	}

	public void fill(Menu menu, int index) {
		IPerspectiveDescriptor[] perspectives = WorkbenchManager.getPerspectives();

		for (int i = 0; i < perspectives.length; i++) {
			final IPerspectiveDescriptor descriptor = perspectives[i];

			// Items are inserted at positions 0, 1, 2 and so on, in the order WorkbenchManager
			// returns the perspectives.
			final MenuItem item = new MenuItem(menu, SWT.PUSH, i);
			item.setData(PERSPECTIVE_DESC, descriptor);
			item.setText(descriptor.getLabel());

			ImageDescriptor imageDescriptor = descriptor.getImageDescriptor();
			if (imageDescriptor != null) {
				// The image holds an OS resource that the menu item does not own, so it is
				// disposed together with its item.
				final Image image = imageDescriptor.createImage();
				item.setImage(image);
				item.addDisposeListener(new DisposeListener() {
					public void widgetDisposed(DisposeEvent e) {
						image.dispose();
					}
				});
			}
			item.addSelectionListener(menuListener);
		}
	}

	private final static class SwitchPerspectiveMenuListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			MenuItem item = (MenuItem) e.widget;
			String activePerspective = WorkbenchManager.getActivePerspectiveId();
			String switchPerspective = ((IPerspectiveDescriptor) item.getData(PERSPECTIVE_DESC)).getId();

			// Choosing the perspective that is already active does nothing; no editors are closed.
			if (!switchPerspective.equals(activePerspective)) {
				IEditorReference[] refs = WorkbenchManager.getActivePage().getEditorReferences();
				for (IEditorReference ref : refs) {
					// With false, getEditor returns only editors that are already instantiated and
					// does not restore them; the others are skipped.
					IEditorPart editor = ref.getEditor(false);
					if (editor != null)
						WorkbenchManager.getActivePage().closeEditor(editor, true);
				}
				IPerspectiveDescriptor descriptor = (IPerspectiveDescriptor) item.getData(PERSPECTIVE_DESC);
				WorkbenchManager.showPerspective(descriptor);
			}
		}
	}
}
