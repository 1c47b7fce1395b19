/*
 * Text-editor action contributor that adds the inherited find-previous, find-next and go-to-line
 * actions to the Edit menu. It also shows the active editor's session status on the status line.
 * Those actions are private fields of BasicTextEditorActionContributor, read by reflection. Status
 * handling follows the same three cases as CommonEditorActionContributor: production sessions as
 * an error message with an image, other sessions as a normal message, and no session as a blank
 * error.
 */
package com.norrolix.tool.editor;

import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.persistence.session.ISessionProvider;
import com.norrolix.common.persistence.session.Session;
import com.norrolix.common.util.ReflectUtil;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.resource.image.Images;

import java.util.Locale;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.texteditor.BasicTextEditorActionContributor;

public class TextEditorActionContributor extends BasicTextEditorActionContributor {

	/**
	 * @see org.eclipse.ui.part.EditorActionBarContributor#contributeToMenu(org.eclipse.jface.action.IMenuManager)
	 */
	public void contributeToMenu(IMenuManager menu) {
		// Nothing is added when the menu has no "edit" submenu.
		IMenuManager editMenu = menu.findMenuUsingPath("edit");
		if (editMenu != null) {
			// Both entries are prepended to "find.ext", so find-next, added second, ends up above
			// find-previous.
			editMenu.prependToGroup("find.ext", (IAction) ReflectUtil.getFieldValue(this, "fFindPrevious"));
			editMenu.prependToGroup("find.ext", (IAction) ReflectUtil.getFieldValue(this, "fFindNext"));
			editMenu.appendToGroup("additions", (IAction) ReflectUtil.getFieldValue(this, "fGotoLine"));
		}
	}

	/**
	 * @see org.eclipse.ui.part.EditorActionBarContributor#setActiveEditor(org.eclipse.ui.IEditorPart)
	 */
	@Override
	public void setActiveEditor(IEditorPart targetEditor) {
		// The superclass call must come first because it records the editor that
		// getActiveEditorPart returns below.
		super.setActiveEditor(targetEditor);
		sessionContributeToStatusLine(getActionBars().getStatusLineManager());
	}

	protected void sessionContributeToStatusLine(IStatusLineManager statusLineManager) {
		IEditorPart editorPart = getActiveEditorPart();
		if (!(editorPart instanceof ISessionProvider)) {
			return;
		}

		ISessionProvider editor = (ISessionProvider) editorPart;
		Session session = editor.getSession();

		if (session == null) {
			// Blanks the error area when the editor has no session; non-session editors leave the
			// status line as it was.
			statusLineManager.setErrorMessage(null, " ");
			return;
		}
		Locale installLocal = Locale.getDefault();
		if (session.isProductEnvironment()) {
			statusLineManager.setErrorMessage(
					ImageFactory.getImage(Images.SESSION_TYPE_PRO_PREFIX + "_"
							+ SystemUtil.getLanguagePostfixName(installLocal) + ".png"),
					session.getStatusMsg());
		} else {
			// Clears any production error message, which would otherwise hide the development
			// message.
			statusLineManager.setErrorMessage(null);
			statusLineManager.setMessage(
					ImageFactory.getImage(Images.SESSION_TYPE_DEV_PREFIX + "_"
							+ SystemUtil.getLanguagePostfixName(installLocal) + ".png"),
					session.getStatusMsg());
		}
	}
}
