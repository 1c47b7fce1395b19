/*
 * Menu action that lets the user pick a color and asks the table viewer to apply it for one row
 * object and column index. The label names the column header and a shortened copy of the cell
 * text; run opens a color dialog starting at white and hands the chosen color to the viewer.
 */
package com.norrolix.tool.action;

import com.norrolix.common.gui.table.CommonTableViewer;
import com.norrolix.common.i18n.Messages;

import org.eclipse.jface.util.Geometry;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Shell;

public class AddRowColorAction extends ActionBase {
	
	/**
	 * Cut-off length for the cell text shown in the label.
	 */
	private final int maxLengthOfText = 10; 
	
	private CommonTableViewer commonTableViewer;
	private Object rowObject;
	private int columnIndex;
	
	public AddRowColorAction(Object rowObject, int columnIndex, CommonTableViewer commonTableViewer) {
		this.commonTableViewer = commonTableViewer;
		
		// 如果值长度超过10结尾加...
		String text = commonTableViewer.getColumnTextPublic(rowObject, columnIndex).toString();
		// For example, a 14-character value abcdefghijklmn becomes abcdefghij... (ten characters
		// plus the dots), while a 10-character value is kept whole.
		if(text.length() > maxLengthOfText){
			text = text.substring(0, maxLengthOfText) + "...";
		}
		
		// The message receives two arguments: the column header text and the possibly shortened
		// cell text.
		setText(Messages.getMessage("tool.action.add_row_color_action.name",
				new Object[]{commonTableViewer.getColumn(columnIndex).getText(),
				text}));
		this.columnIndex = columnIndex;
		this.rowObject = rowObject;
	}

	@Override
	public void run() {
		// A fresh shell serves as the dialog parent; it is placed at the center point of its own
		// bounds.
		Shell shell = new Shell();
		Point p = Geometry.centerPoint(shell.getBounds());
		int x = p.x;
		int y = p.y;
		shell.setLocation(x, y);
		
		ColorDialog dlg = new ColorDialog(shell);
		// Dialog starts on white.
		dlg.setRGB(new RGB(255, 255, 255));
		RGB rgb = dlg.open();
		// open returns null when the user cancels, and then the viewer is left unchanged.
		if(rgb != null){
			commonTableViewer.addRowColor(rowObject, columnIndex, rgb);
		}
	}
	
}
