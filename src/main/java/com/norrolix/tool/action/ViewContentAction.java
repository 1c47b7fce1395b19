/*
 * Action that opens a new content dialog each time it runs, built from the title, operator and
 * editable flag it holds. setFont, setEditable and setMaxLobSize take effect only for dialogs
 * opened after they are called, since run reads these values into each new dialog.
 */
package com.norrolix.tool.action;

import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.tool.dialog.AbstractViewContentDialog;
import com.norrolix.tool.dialog.TableViewContentDialog;
import com.norrolix.tool.dialog.TableViewContentOperator;
import com.norrolix.tool.resource.image.Images;

import org.eclipse.swt.graphics.Font;

public class ViewContentAction extends ActionBase {
	protected Font font;
	protected String dialogTitle;
	protected boolean editable = true;
	protected TableViewContentOperator operator = null;
	private int maxLobSize = 10;
	
	public ViewContentAction(String text, String dialogTitle, TableViewContentOperator operator) {
		setText(text);
		// The same string serves as id and command definition id, tying the action to that
		// command's key bindings.
		setId("com.norrolix.ui.action.file.viewContent");
		setActionDefinitionId("com.norrolix.ui.action.file.viewContent");
		setImageDescriptor(ImageFactory.getImageDescriptor(Images.VIEW_CONTENT));

		this.dialogTitle = dialogTitle;
		this.operator = operator;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}
	
	public int getMaxLobSize() {
		return maxLobSize;
	}
	
	public void setMaxLobSize(int maxLobSize) {
		this.maxLobSize = maxLobSize;
	}

	public void run() {
		AbstractViewContentDialog dialog = createViewContentDialog();
		dialog.setFont(font);
		dialog.setMaxLobSize(maxLobSize);
		dialog.open();
	}

	/**
	 * Factory hook: a subclass can return another AbstractViewContentDialog and still get the font
	 * and LOB size set by run.
	 */
	protected AbstractViewContentDialog createViewContentDialog() {
		return new TableViewContentDialog(getShell(), dialogTitle, operator, editable);
	}
}
