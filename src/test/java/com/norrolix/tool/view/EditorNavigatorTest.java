package com.norrolix.tool.view;

import static org.junit.Assert.*;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class EditorNavigatorTest {

	private static Display display;

	@BeforeClass
	public static void createDisplay() {
		// One Display serves every test of the class and is disposed after the last one.
		display = new Display();
	}

	@AfterClass
	public static void disposeDisplay() {
		display.dispose();
	}

	/**
	 * An editor reference with the given title and dirty state, whose editor is open or, as after a
	 * restart, not restored yet; its tooltip is the title under /x/.
	 */
	static IEditorReference editor(final String title, final boolean dirty, final boolean restored) {
		// The editor proxy answers only equals, by identity. Every other call returns null.
		final IEditorPart part = (IEditorPart) Proxy.newProxyInstance(EditorNavigatorTest.class.getClassLoader(),
				new Class<?>[] { IEditorPart.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						return method.getName().equals("equals") ? proxy == args[0] : null;
					}
				});
		return (IEditorReference) Proxy.newProxyInstance(EditorNavigatorTest.class.getClassLoader(),
				new Class<?>[] { IEditorReference.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						String name = method.getName();
						if (name.equals("getTitle")) {
							return title;
						} else if (name.equals("isDirty")) {
							return dirty;
						} else if (name.equals("getEditor")) {
							// null imitates an editor that is not restored yet.
							return restored ? part : null;
						} else if (name.equals("getTitleToolTip")) {
							return "/x/" + title;
						}
						return method.getName().equals("equals") ? proxy == args[0] : null;
					}
				});
	}

	@Test
	public void labelsMarkDirtyEditorsAndKeepTheOpeningOrder() {
		EditorRootNode root = new EditorRootNode();
		// a.xml is dirty and not restored, and b.xml is clean and restored.
		EditorNode dirty = new EditorNode(root, editor("a.xml", true, false));
		EditorNode clean = new EditorNode(root, editor("b.xml", false, true));
		EditorLabelProvider labels = new EditorLabelProvider();
		assertEquals("*a.xml", labels.getText(dirty));
		assertEquals("b.xml", labels.getText(clean));
		// no editor is active here, so no node is bold
		assertSame(EditorLabelProvider.FONT_NORMAL, labels.getFont(clean));
		// the tooltip of an editor not restored yet comes from its reference
		assertEquals("/x/a.xml", dirty.getToolTip());

		Object[] nodes = { clean, dirty };
		// The sorter is called without a viewer (null). It must keep the opening order, b.xml
		// before a.xml, rather than sort by title.
		new EditorTreeViewerSorter().sort(null, nodes);
		assertEquals(Arrays.asList(clean, dirty), Arrays.asList(nodes));
	}
}
