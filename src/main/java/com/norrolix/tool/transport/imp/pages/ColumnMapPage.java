/*
 * Wizard page that maps each column of the target table to a column of the import file, using only
 * task info 0. Each time the page is shown, it loads the table's column names and types through a
 * query, reads the file's column list with a reader task chosen by file type, and ensures a map
 * entry per table column. It then rebuilds the file-column combo. On the first fill it
 * auto-matches columns by header name, or by position when no header row is configured. Edits in
 * the inner viewer turn combo indexes back into file column index and name, and the page is
 * complete when checkColumnMap passes.
 */
package com.norrolix.tool.transport.imp.pages;

import com.norrolix.common.gui.table.CommonTableViewer;
import com.norrolix.common.gui.table.TableComboBoxCellEditorExt;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.persistence.dao.DaoFactory;
import com.norrolix.common.persistence.dao.IJdbcDao;
import com.norrolix.common.persistence.jdbc.LazyResultSetProcessor;
import com.norrolix.common.persistence.model.SQLColumn;
import com.norrolix.common.persistence.model.SQLResultSet;
import com.norrolix.common.util.StringUtil;
import com.norrolix.tool.model.ImportMetaData;
import com.norrolix.tool.model.ImportMetaData.ColumnMap;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.model.TransportTaskInfo;
import com.norrolix.tool.transport.imp.tasks.AbstractReadFileTask;
import com.norrolix.tool.transport.imp.tasks.ReadExcelFileTask;
import com.norrolix.tool.transport.imp.tasks.ReadJsonFileTask;
import com.norrolix.tool.transport.imp.tasks.ReadTextFileTask;
import com.norrolix.tool.transport.support.gui.BaseTransportWizardPage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class ColumnMapPage extends BaseTransportWizardPage
{
	protected String[] fileFirstRow;
	// 用于ColumnMap的某些初始化工作只执行一次
	protected boolean columnMapUnfill = true;
	protected ColumnMapTableViewer columnMapTv;
	public ColumnMapPage(String pageName, String title, String description)
	{
		super(pageName, title, description);
	}

	public void lazyCreateControl(Composite parent)
	{
		Composite rootContainer = getRootContainer(parent);
		columnMapTv = new ColumnMapTableViewer(rootContainer);
		columnMapTv.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1));
		addListeners();
	}

	@Override
	public void afterCurrentPageShow()
	{
		super.afterCurrentPageShow();
		// 初始化各种数据
		initDbTableColumnsInfo();
		fileFirstRow = getFileColumnInfo(metaData.getTaskInfo(0).getFileName());
		
		ImportMetaData.ImportTaskInfo task = (ImportMetaData.ImportTaskInfo)metaData.getTaskInfo(0);
		// 没有设定列映射（之前任务没有映射），自动填充allColumns
		if (task.getColumnMapList().size() == 0)
			columnMapUnfill = true;
		for (String column : task.getAllColumns())
			task.addColumnMap(column);

		String[] columnHeader =
			new String[]{
				Messages.getMessage("manager.editor.table_browse.table_browse_editor.import_dialog.column_header_tab_col"),
				Messages.getMessage("tool.import.page.column_map.datatype"),
				Messages.getMessage("tool.import.page.column_map.allow_null"),
				Messages.getMessage("manager.editor.table_browse.table_browse_editor.import_dialog.column_header_file_col")};
		columnMapTv.setElements(columnHeader, task.getColumnMapArray());
		// 取消文件列编辑器的激活状态
		CellEditor cellEditor = columnMapTv.getCellEditor(ColumnMapTableViewer.COLUMN_FILE_COLUMN);
		if (cellEditor != null)
			cellEditor.deactivate();
		// The combo items are rebuilt on every show, so they track the file currently selected.
		columnMapTv.resetCellEditor(fileFirstRow.length, fileFirstRow);
		// 第一次进入
		if (columnMapUnfill)
		{
			// 自动填充映射关系
			Object[] objs = columnMapTv.getElements();
			for (int i = 0; i < objs.length; i++)
			{
				// With a header row, matching is by name; passing null switches fillColumnMap to
				// positional matching.
				fillColumnMap((ColumnMap) objs[i], i, fileFirstRow.length,
						metaData.isColNameAtFirstRow() ? fileFirstRow : null);
				columnMapTv.refresh(objs[i]);
			}
			columnMapUnfill = false;
		}
		validatePage();
	}

	@Override
	protected void validatePage()
	{
		setPageComplete(checkColumnMap());
	}

	@Override
	protected void addListeners()
	{
	}

	@Override
	protected void saveToMetaData()
	{
	}

	/**
	 * 检查列映射是否合法：不允许未设置的列必须已设置映射，且至少有一列设置了映射
	 */
	protected boolean checkColumnMap()
	{
		// Returns false at the first unset mapping whose column disallows being unset. Otherwise
		// returns true only if at least one mapping is set, so an empty map array gives false.
		// Because allowUnset here always returns true, the result reduces to "at least one column
		// mapped".
		ImportMetaData.ImportTaskInfo task = (ImportMetaData.ImportTaskInfo)metaData.getTaskInfo(0);
		ColumnMap[] columnMaps = task.getColumnMapArray();
		boolean atLeastOneSet = false;// 当前是否存在导入到数据库的列
		for (int i = 0; i < columnMaps.length; i++)
		{
			SQLColumn columnInfo = (SQLColumn) task.getColumnInfo(columnMaps[i].getDbColumnName());
			if (columnMaps[i].isUnset() && !allowUnset(columnInfo))
				return false;
			if(!columnMaps[i].isUnset())
				atLeastOneSet = true;
		}
		return atLeastOneSet;
	}

	/**
	 * 是否允许这样的unset列存在
	 */
	protected boolean allowUnset(SQLColumn columnInfo)
	{
		return true;
	}

	/**
	 * 获取导入表的字段列表
	 */
	protected void initDbTableColumnsInfo()
	{
		TransportTaskInfo task = metaData.getTaskInfo(0);
		// The query is skipped when both column names and column info are already cached on the
		// task.
		if (task.getAllColumns() != null && task.getColumnsInfo() != null)
			return;

		StringBuilder builder = new StringBuilder();
		// The table is queried only to obtain the result set's column metadata, which supplies
		// both the names and the per-column info.
		builder.append("SELECT * FROM ").append(((ImportMetaData) metaData).getFullTableName(0)).append(" WHERE 1=1;");
		String queryColumnSql = builder.toString();
		SQLResultSet resultSet = null;
		try
		{
			// 在所有的查询中应尽可能使用LazyResultSetProcessor，以提高查询效率
			IJdbcDao jdbcDao = DaoFactory.getDao(IJdbcDao.class);
			Object result = jdbcDao.execute(queryColumnSql, null, new LazyResultSetProcessor());
			if (result instanceof SQLResultSet)
				resultSet = (SQLResultSet) result;
			if (resultSet != null)
			{
				// 设置全部列名和详细信息
				task.setAllColumns(resultSet.getColumnNames());
				task.setColumnsInfo(resultSet.getColumns());
			}
		}
		finally
		{
			// 关闭结果集，释放游标
			if (resultSet != null)
				resultSet.close();
		}
	}

	/**
	 * 根据用户选择的文件名称，读取文件中的列名称信息
	 */
	protected String[] getFileColumnInfo(String fullFileName)
	{
		// 不同的文件类型获取的方式不同
		ArrayList<String> columns = new ArrayList<String>();
		Object colInfo = null;
		AbstractReadFileTask task = null;
		try
		{
			// TXT and CSV share the text reader. Any other type leaves task null, which yields an
			// empty column array.
			switch (metaData.getSelectedFileType())
			{
				case TXT:
				case CSV:
					task = new ReadTextFileTask(metaData.getTaskInfo(0), null, metaData);
					break;
				case EXCEL:
					task = new ReadExcelFileTask(metaData.getTaskInfo(0), null, metaData);
					break;
				case JSON:
					task = new ReadJsonFileTask(metaData.getTaskInfo(0), null, metaData);
					break;
				default:
					break;
			}
			if (task != null)
			{
				// init must run before getColumns. Any exception is printed and swallowed, which
				// leaves colInfo null and the result empty, and closeResource still runs.
				task.init();
				colInfo = task.getColumns();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
        {
            if(task != null)
                task.closeResource();
        }
		if (colInfo != null)
		{
			Object[] colObjects = (Object[]) colInfo;
			for (int i = 0; i < colObjects.length; i++)
			{
				// Header text is used only when a header row is configured and the cell is
				// non-null. Otherwise a 1-based generated name is used, so position 2 becomes
				// "column 3" for text files or "C" for Excel.
				if (colObjects[i] != null && metaData.isColNameAtFirstRow())
					columns.add(colObjects[i].toString());
				else
					columns.add(indexToColumn(i + 1));
			}
		}			
		return columns.toArray(new String[columns.size()]);
	}

	/**
	 * 默认情况下，表中的字段和文件中的字段根据顺序一一对应，如果数量不够，多余的全部设置不导入；
	 * 第4个参数非空时，按列名（忽略大小写）进行匹配
	 */
	private void fillColumnMap(ColumnMap columnMap, int column, int fileColumnCount, String[] fileFirstRowValues)
	{
		if (fileFirstRowValues != null)
		{
			// The first case-insensitive match wins, and its file index is 1-based. For example, a
			// match at i = 2 stores index 3.
			for (int i = 0; i < fileFirstRowValues.length; i++)
			{
				// 使用数据库字段进行索引，而且是忽略大小写的索引
				if (StringUtil.equalsIgnoreCase(columnMap.getDbColumnName(), fileFirstRowValues[i]))
				{
					// 编号从1开始
					columnMap.setFileColumnIndex(i + 1);
					columnMap.setFileColumnName(fileFirstRowValues[i]);
					return;
				}
			}
			// 没有找到对应的文件列，unset掉
			columnMap.unset();
		}
		else
		{
			// This is positional matching. Table column 4 (index 3) against a file with 3 columns
			// has no counterpart and is unset.
			if (column < fileColumnCount)// 文件中存在对应位置的列，直接对应
			{
				columnMap.setFileColumnIndex(column + 1);
				columnMap.setFileColumnName(indexToColumn(column + 1));
			}
			else
				columnMap.unset();
		}
	}

	private String indexToColumn(int index)
	{
		if (index <= 0)
			try
			{
				throw new Exception("Invalid parameter");
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		if (metaData.getSelectedFileType() != TransportMetaData.SupportFileType.EXCEL)
			return "column " + index;

		// Excel使用字母列名（A、B、...、Z、AA...）
		index--;
		String column = "";
		do
		{
			if (column.length() > 0)
				index--;
			column = ((char) (index % 26 + 'A')) + column;
			index = (index - index % 26) / 26;
		} while (index > 0);
		return column;
	}

	/************************************************************************************************
	 * 列映射表格
	 ************************************************************************************************/
	class ColumnMapTableViewer extends CommonTableViewer
	{
		public final static int COLUMN_DB_COLUMN = 0;
		public final static int COLUMN_DATA_TYPE = 1;
		public final static int COLUMN_ALLOW_NULL = 2;
		public final static int COLUMN_FILE_COLUMN = 3;
		// 在文件列下拉框中，第1项并非列，而是表示未设置的文字
		private TableComboBoxCellEditorExt comboCellEditor = null;

		public ColumnMapTableViewer(Composite parent)
		{
			super(parent, SWT.BORDER | SWT.V_SCROLL);
			// The viewer starts with a combo that holds only the unset entry until the page
			// supplies file columns.
			resetCellEditor(0, null);
		}

		public void resetCellEditor(int fileColumnCount, String[] firstRowValues)
		{
			// 重置编辑框中的文件列名称列表
			List<String> columnList = new ArrayList<String>();
			columnList.add(Messages.getMessage("manager.editor.table_browse.table_browse_editor.import_dialog.unset"));
			for (int i = 0; i < fileColumnCount; i++)
				columnList.add(firstRowValues != null ? firstRowValues[i] : indexToColumn(i + 1));
			// The item array has fileColumnCount + 1 slots to make room for the leading unset
			// entry.
			comboCellEditor = new TableComboBoxCellEditorExt(this, columnList.toArray(new String[fileColumnCount + 1]), SWT.BORDER);
			comboCellEditor.setVisibleItemCount(6);
			this.setCellEditor(COLUMN_FILE_COLUMN, comboCellEditor);
		}

		@Override
		protected boolean canModify(Object element, int columnIndex)
		{
			if (columnIndex == COLUMN_FILE_COLUMN)
				return true;
			return false;
		}

		@Override
		protected void modify(Object element, int columnIndex, Object newValue)
		{
			ColumnMap colMap = (ColumnMap) element;
			String newText;
			switch (columnIndex)
			{
				case COLUMN_DB_COLUMN:
				case COLUMN_DATA_TYPE:
				case COLUMN_ALLOW_NULL:
					return;// 这几列不可编辑
				case COLUMN_FILE_COLUMN:
					// newValue是从editor的值，也就是编辑器中选择的值（我们希望存储的是index），由于我们设置的itemlist是String[]类型的，因此需要转换回index
					newText = StringUtil.trimToEmpty(newValue.toString());
					try
					{
						// A value of "-1" or any unparsable value falls into the catch and unsets
						// the mapping. Any other index selects the same-numbered file column.
						if(StringUtil.equals(newValue.toString(),"-1"))
							throw new Exception();
						int index = Integer.parseInt(newText.toString());
						newText = comboCellEditor.getItems()[index];
						// 设置map的index和名称
						colMap.setFileColumnName(newText);
						colMap.setFileColumnIndex(index);
					}
					catch (Exception e)
					{
						newText = comboCellEditor.getItems()[0];// unset
						colMap.unset();
					}
					// The viewer is updated with the displayed text, either the chosen column name
					// or the unset label.
					super.modify(element, columnIndex, newText);
					break;
				default:
					return;
			}
			// Every file-column edit revalidates the page, so page completion follows the current
			// mappings.
			validatePage();
		}

		@Override
		protected Object getColumnText(Object element, int columnIndex)
		{
			String text = "";
			ColumnMap map = (ColumnMap) element;
			switch (columnIndex)
			{
				case COLUMN_DB_COLUMN:
					text = map.getDbColumnName();
					break;
				case COLUMN_DATA_TYPE:
					// 数据库字段与类型的存储是放在columnInfo中的
					text = ((SQLColumn) metaData.getTaskInfo(0).getColumnInfo(map.getDbColumnName())).getTypeName();
					break;
				case COLUMN_ALLOW_NULL:
					text = ((SQLColumn) metaData.getTaskInfo(0).getColumnInfo(map.getDbColumnName())).isAllowNull() + "";
					break;
				case COLUMN_FILE_COLUMN:
					text = map.getFileColumnName();
					break;
			}
			return text;
		}

		@Override
		protected int getColumnWidth(int columnIndex)
		{
			switch (columnIndex)
			{
				case COLUMN_DB_COLUMN:
				case COLUMN_FILE_COLUMN:
					return 225;
				default:
					return 135;
			}
		}

		@Override
		protected int getColumnStyle(int columnIndex)
		{
			return SWT.LEFT;
		}
	}
}
