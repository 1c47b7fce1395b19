// Stand-in for the maker's common library class com.norrolix.common.gui.util.SWTUtility (not available here): the members this project calls.
package com.norrolix.common.gui.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * SWT helpers: centring shells, DPI scaling, scrolled composites and the normal cursor.
 */
public class SWTUtility {

	/** The DPI that sizes in the code are written for (100%). */
	private static final int BASE_DPI = 96;

	/**
	 * Centres the shell over its parent shell, or on its monitor when it has none.
	 */
	public static void centerShell(Shell shell) {
		if (shell == null || shell.isDisposed()) {
			return;
		}
		Rectangle area;
		Composite parent = shell.getParent();
		if (parent != null && !parent.isDisposed() && parent.isVisible()) {
			area = parent.getShell().getBounds();
		} else {
			area = shell.getMonitor().getClientArea();
		}
		Rectangle bounds = shell.getBounds();
		int x = area.x + (area.width - bounds.width) / 2;
		int y = area.y + (area.height - bounds.height) / 2;
		// keep the title bar on the monitor
		Rectangle monitor = shell.getMonitor().getClientArea();
		x = Math.max(monitor.x, Math.min(x, monitor.x + monitor.width - bounds.width));
		y = Math.max(monitor.y, Math.min(y, monitor.y + monitor.height - bounds.height));
		shell.setLocation(x, y);
	}

	/**
	 * Scales a size written for 96 DPI to the display's DPI, e.g. 511 gives about 766 at 144 DPI.
	 */
	public static int scaleByDPI(int size) {
		Display display = Display.getCurrent();
		if (display == null) {
			display = Display.getDefault();
		}
		int dpi = display.getDPI().x;
		if (dpi <= 0) {
			return size;
		}
		return Math.round(size * (float) dpi / BASE_DPI);
	}

	/**
	 * Prepares the scrolled composite and returns the composite to put its content in.
	 */
	public static Composite initScrolledComposite(ScrolledComposite scrolledComposite) {
		if (scrolledComposite.getParent().getLayout() instanceof GridLayout
				&& scrolledComposite.getLayoutData() == null) {
			scrolledComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		}
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		Composite content = new Composite(scrolledComposite, SWT.NONE);
		GridLayout layout = new GridLayout(1, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		content.setLayout(layout);
		scrolledComposite.setContent(content);
		return content;
	}

	/**
	 * Sets the content of the scrolled composite and keeps its minimum size fitting the content,
	 * so the scroll bars show when the content doesn't fit.
	 */
	public static void setScrolledCompositeContent(final ScrolledComposite scrolledComposite, final Composite content) {
		scrolledComposite.setContent(content);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		scrolledComposite.setMinSize(content.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		scrolledComposite.addControlListener(new ControlAdapter() {
			public void controlResized(ControlEvent e) {
				if (content.isDisposed()) {
					return;
				}
				// wrapping content gets taller when the width shrinks
				int width = scrolledComposite.getClientArea().width;
				scrolledComposite.setMinSize(content.computeSize(width > 0 ? width : SWT.DEFAULT, SWT.DEFAULT));
			}
		});
	}

	/**
	 * Sets the normal cursor back on every shell of the current display.
	 */
	public static void showNormalCursor() {
		Display display = Display.getCurrent();
		if (display == null) {
			return;
		}
		for (Shell shell : display.getShells()) {
			showNormalCursor(shell);
		}
	}

	/**
	 * Sets the normal cursor back on the shell (a busy cursor is set on the shell).
	 */
	public static void showNormalCursor(Shell shell) {
		if (shell == null || shell.isDisposed()) {
			return;
		}
		shell.setCursor(null);
	}
}
