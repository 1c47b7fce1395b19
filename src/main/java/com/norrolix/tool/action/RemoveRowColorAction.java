/*
 * Menu action that asks the table viewer to drop the color set for one row object and column
 * index. Its label is built the same way as AddRowColorAction's, and it is enabled only when the
 * viewer reports a color it can remove.
 */
package com.norrolix.tool.action;

import com.norrolix.common.gui.table.CommonTableViewer;
import com.norrolix.common.i18n.Messages;

public class RemoveRowColorAction extends ActionBase {

	private final int maxLengthOfText = 10;
	
	private CommonTableViewer commonTableViewer;
	private Object rowObject;
	private int columnIndex;
		
	public RemoveRowColorAction(Object rowObject, int columnIndex, CommonTableViewer commonTableViewer) {
		// 如果值长度超过10结尾加...
		String text = commonTableViewer.getColumnTextPublic(rowObject, columnIndex).toString();
		// For example, a 12-character value becomes its first ten characters followed by three
		// dots.
		if(text.length() > maxLengthOfText){
			text = text.substring(0, maxLengthOfText) + "...";
		}
		
		setText(Messages.getMessage("tool.action.remove_row_color_action.name",
				new Object[]{commonTableViewer.getColumn(columnIndex).getText(),
				text}));
		this.columnIndex = columnIndex;
		this.rowObject = rowObject;
		this.commonTableViewer = commonTableViewer;
		
		// Enabled state is read once here and is not updated if the row's color later changes.
		this.setEnabled(commonTableViewer.canRemoveRowColor(rowObject, columnIndex));
	}

	@Override
	public void run() {
		commonTableViewer.removeRowColor(rowObject, columnIndex);
	}

}
