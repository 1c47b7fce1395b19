/*
 * Builds the stack presentations for workbench views and editors. Views use the default
 * presentation. Editor stacks are assembled by hand: a DefaultTabFolder configured from the
 * preference store is wrapped in a TabbedStackPresentation. That presentation gets a custom
 * EditorSystemMenu, whose extra entries come from getSystemMenuActions, and a BasePartList. On
 * Windows, processCtabMinMax sends a synthetic MouseDown to each tab folder when it is created and
 * after it is minimized, maximized or restored.
 */
package com.norrolix.tool.advisor;

import com.norrolix.common.gui.action.SeparatorAction;
import com.norrolix.common.util.SystemUtil;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolder2Listener;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.presentations.SystemMenuClose;
import org.eclipse.ui.internal.presentations.SystemMenuCloseAll;
import org.eclipse.ui.internal.presentations.SystemMenuCloseOthers;
import org.eclipse.ui.internal.presentations.SystemMenuMaximize;
import org.eclipse.ui.internal.presentations.SystemMenuMinimize;
import org.eclipse.ui.internal.presentations.UpdatingActionContributionItem;
import org.eclipse.ui.internal.presentations.defaultpresentation.DefaultMultiTabListener;
import org.eclipse.ui.internal.presentations.defaultpresentation.DefaultSimpleTabListener;
import org.eclipse.ui.internal.presentations.defaultpresentation.DefaultTabFolder;
import org.eclipse.ui.internal.presentations.defaultpresentation.DefaultThemeListener;
import org.eclipse.ui.internal.presentations.util.ISystemMenu;
import org.eclipse.ui.internal.presentations.util.PresentablePartFolder;
import org.eclipse.ui.internal.presentations.util.TabbedStackPresentation;
import org.eclipse.ui.presentations.IPresentablePart;
import org.eclipse.ui.presentations.IStackPresentationSite;
import org.eclipse.ui.presentations.StackPresentation;
import org.eclipse.ui.presentations.WorkbenchPresentationFactory;

public class BaseWorkbenchPresentationFactory extends WorkbenchPresentationFactory
{

	@Override
	public StackPresentation createViewPresentation(Composite parent,
			IStackPresentationSite site)
	{
		StackPresentation sp = super.createViewPresentation(parent, site);

		// Only CTabFolder controls get the min/max handling; any other control is returned
		// untouched.
		if (sp.getControl() != null && sp.getControl() instanceof CTabFolder)
			processCtabMinMax((CTabFolder) sp.getControl());

		return sp;
	}

	@Override
	public StackPresentation createEditorPresentation(Composite parent,
			IStackPresentationSite site)
	{
		// getInt returns 0 when the key is unset. The value is OR-ed into the style bits next to
		// SWT.BORDER, so it is expected to be an SWT position constant such as SWT.BOTTOM, and 0
		// adds no bits.
		int editorTabPosition = PlatformUI.getPreferenceStore().getInt(
				"EDITOR_TAB_POSITION");

		DefaultTabFolder folder = new DefaultTabFolder(parent, SWT.BORDER
				| editorTabPosition,
				site.supportsState(IStackPresentationSite.STATE_MINIMIZED),
				site.supportsState(IStackPresentationSite.STATE_MAXIMIZED));

		IPreferenceStore store = PlatformUI.getPreferenceStore();

		// The minimum is applied only when the key is present and non-negative. For example, a
		// stored 5 gives 5 characters, while a stored -1 or a missing key leaves the folder's own
		// default.
		if (store.contains("EDITOR_MINIMUM_CHARACTERS"))
		{
			int minimumCharacters = store
					.getInt("EDITOR_MINIMUM_CHARACTERS");
			if (minimumCharacters >= 0)
			{
				folder.setMinimumCharacters(minimumCharacters);
			}
		}

		PresentablePartFolder partFolder = new PresentablePartFolder(folder);
		// The system menu is obtained through the overridable getSystemMenu, so subclasses can
		// replace the menu on every editor tab folder.
		TabbedStackPresentation result = new TabbedStackPresentation(site,
				partFolder, getSystemMenu(site));
		result.setPartList(getPartList(site, partFolder));

		DefaultThemeListener themeListener = new DefaultThemeListener(folder,
				result.getTheme());
		result.getTheme().addListener(themeListener);

		// Neither listener is stored here; any effect comes from what their constructors attach to
		// the preferences and the folder.
		new DefaultMultiTabListener(result.getApiPreferences(),
				"SHOW_MULTIPLE_EDITOR_TABS", folder);
		new DefaultSimpleTabListener(result.getApiPreferences(),
				"SHOW_TRADITIONAL_STYLE_TABS", folder);

		if (result.getControl() != null
				&& result.getControl() instanceof CTabFolder)
			processCtabMinMax((CTabFolder) result.getControl());

		return result;
	}
	
    /**
     * Keeps one MenuManager and one set of menu items for its whole life. show clears the manager
     * and refills it with the same item objects each time the menu opens.
     */
    class EditorSystemMenu implements ISystemMenu {
        private MenuManager menuManager = new MenuManager();
        private UpdatingActionContributionItem minimize;
        private UpdatingActionContributionItem maximize;
        private SystemMenuClose close;
        private SystemMenuCloseOthers closeOthers;
        private SystemMenuCloseAll closeAll;
		
		public EditorSystemMenu(IStackPresentationSite site) {
			// Minimize and maximize are wrapped so that update() can refresh them. The close
			// actions are instead retargeted at the selected part on each show.
			minimize = new UpdatingActionContributionItem(new SystemMenuMinimize(site));
			maximize = new UpdatingActionContributionItem(new SystemMenuMaximize(site));
			close = new SystemMenuClose(site);
			closeOthers = new SystemMenuCloseOthers(site);
			closeAll = new SystemMenuCloseAll(site);
			site.addSystemActions(menuManager);
		}

		/**
		 * Add minimize, maximize and close actions to the menu manager,
		 * followed by any additional actions; separator actions become
		 * menu separators.
		 */
		private void addAction() {
			menuManager.add(minimize);
			menuManager.add(maximize);
			// The named separator divides the three close actions from minimize and maximize.
			menuManager.add(new Separator("close"));
			menuManager.add(close);
			menuManager.add(closeOthers);
			menuManager.add(closeAll);

			// These extra actions come from the enclosing factory's getSystemMenuActions; a null
			// or empty result adds nothing.
			Action[] actions = getSystemMenuActions();
			if(actions != null && actions.length > 0) {
				for (Action action: actions) {
					if(action instanceof SeparatorAction) {
						menuManager.add(new Separator());
					}else {
						menuManager.add(action);
					}
				}
			}
		}
		
		@Override
        public void show(Control parent, Point displayCoordinates,
                IPresentablePart currentSelection) {
            // Enabled states are refreshed first, and close and close-others are aimed at the tab
            // the menu was opened on.
            minimize.update();
            maximize.update();
            close.setTarget(currentSelection);
            closeOthers.setTarget(currentSelection);
            closeAll.update();
			
            // Clearing before addAction keeps repeated openings from piling up duplicate items.
            menuManager.removeAll();
            addAction();
            Menu aMenu = menuManager.createContextMenu(parent);
            // update(true) forces the items into the new menu before it is placed at the display
            // coordinates and shown.
            menuManager.update(true);
            aMenu.setLocation(displayCoordinates.x, displayCoordinates.y);
            aMenu.setVisible(true);
        }
		
		public void dispose() {
			menuManager.dispose();
			menuManager.removeAll();
		}
	}

	/**
	 * Returns a new menu on each call; createEditorPresentation calls it once per editor stack.
	 */
	public ISystemMenu getSystemMenu(IStackPresentationSite site) {
		return new EditorSystemMenu(site);
	}
	
	/**
	 * @return the list of actions which append to the system menu
	 */
	protected Action[] getSystemMenuActions() {
		// The default adds nothing. Subclasses override this, and any SeparatorAction in the array
		// is turned into a menu separator rather than added as an action.
		return new Action[0];
	}
	
	/**
	 * Supplies the tab-list menu for the folder as a BasePartList.
	 */
	public ISystemMenu getPartList(IStackPresentationSite site,
			PresentablePartFolder partFolder) {
		return new BasePartList(site, partFolder);
	}
	

	/**
	 * Does nothing outside Windows. Otherwise it notifies once immediately and again after each
	 * minimize, maximize or restore; showList and close are left empty.
	 */
	public static void processCtabMinMax(final CTabFolder ctab)
	{
		if (!SystemUtil.isWindows())
			return;
		
		ctabNotifyMouseDown(ctab);
		
		ctab.addCTabFolder2Listener(new CTabFolder2Listener()
		{
			public void showList(CTabFolderEvent event)
			{
			}

			public void restore(CTabFolderEvent event)
			{
				// A restore event that arrives while the folder still reports itself minimized is
				// skipped.
				if (ctab.getMinimized() == true)
					return;
				
				ctabNotifyMouseDown(ctab);
			}

			public void minimize(CTabFolderEvent event)
			{
				ctabNotifyMouseDown(ctab);
			}

			public void maximize(CTabFolderEvent event)
			{
				ctabNotifyMouseDown(ctab);
			}

			public void close(CTabFolderEvent event)
			{
			}
		});
	}
	
	/**
	 * A disposed folder is skipped, because notifying a disposed widget throws. Other exceptions
	 * are printed and not rethrown, so the folder listener does not fail. A null event makes SWT
	 * create a fresh Event.
	 */
	private static void ctabNotifyMouseDown(CTabFolder c)
	{
		try
		{
			if (c.isDisposed())
				return;
			
			c.notifyListeners(SWT.MouseDown, null);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
