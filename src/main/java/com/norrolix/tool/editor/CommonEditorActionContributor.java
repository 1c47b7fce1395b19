/*
 * Shows the active editor's session status on the workbench status line. setActiveEditor stores
 * the editor and then rebuilds the status line. A production session appears as an error message
 * with a localized image, other sessions as a normal message, and a missing session as a blank
 * error.
 */
package com.norrolix.tool.editor;

import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.persistence.session.ISessionProvider;
import com.norrolix.common.persistence.session.Session;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.resource.image.Images;

import java.util.Locale;

import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.EditorActionBarContributor;

public class CommonEditorActionContributor extends EditorActionBarContributor {

	private IEditorPart targetEditor;

	/**
	 * @see org.eclipse.ui.part.EditorActionBarContributor#setActiveEditor(org.eclipse.ui.IEditorPart)
	 */
	public void setActiveEditor(IEditorPart targetEditor) {
		this.targetEditor = targetEditor;
		contributeToStatusLine(getActionBars().getStatusLineManager());
	}

	public void contributeToStatusLine(IStatusLineManager statusLineManager) {
		if (!(targetEditor instanceof ISessionProvider)) {
			return;
		}

		ISessionProvider editor = (ISessionProvider) targetEditor;
		Session session = editor.getSession();

		if (session == null) {
			// A single space blanks the error area; an editor that is not a session provider
			// leaves the status line unchanged.
			statusLineManager.setErrorMessage(null, " ");
			return;
		}
		Locale installLocal = Locale.getDefault();
		if (session.isProductEnvironment()) {

			// The image name is the prefix, "_", a postfix derived from the default locale, and
			// ".png".
			statusLineManager.setErrorMessage(
					ImageFactory.getImage(Images.SESSION_TYPE_PRO_PREFIX + "_"
							+ SystemUtil.getLanguagePostfixName(installLocal) + ".png"),
					session.getStatusMsg());
		} else {
			// Clearing the error first is needed because a set error message hides the normal
			// message.
			statusLineManager.setErrorMessage(null);
			statusLineManager.setMessage(
					ImageFactory.getImage(Images.SESSION_TYPE_DEV_PREFIX + "_"
							+ SystemUtil.getLanguagePostfixName(installLocal) + ".png"),
					session.getStatusMsg());
		}
	}
}
