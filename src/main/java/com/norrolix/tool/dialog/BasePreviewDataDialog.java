/*
 * Shows a query's rows in a resizable, read-only dialog with a paged table of 1000 rows per page,
 * a context menu for the previous and next page, and a double-click viewer for one cell's value.
 * After the dialog is built, afterCreate gives the viewer the page size, session and SQL from
 * getSql, then loads the first page. Each page flip runs through doService and then query, which
 * asks getSQLTable for the rows using a new PreviewDataResultSetProcessor. That processor sends
 * cell reads through getValue and processValue, so Struct and Array values become strings, and it
 * builds the column model from result-set metadata.
 */
package com.norrolix.tool.dialog;

import com.norrolix.common.event.AbstractNotifiable;
import com.norrolix.common.gui.action.ActionAdapter;
import com.norrolix.common.gui.dialog.AbstractDialog;
import com.norrolix.common.gui.table.PagedSQLTableViewer;
import com.norrolix.common.gui.table.TableCell;
import com.norrolix.common.gui.util.SWTUtility;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.persistence.jdbc.DefaultResultSetProcessor;
import com.norrolix.common.persistence.model.SQLColumn;
import com.norrolix.common.persistence.model.SQLRow;
import com.norrolix.common.persistence.model.SQLTable;
import com.norrolix.common.persistence.session.Session;
import com.norrolix.common.sql.util.SQLUtil;
import com.norrolix.tool.WorkbenchManager;
import com.norrolix.tool.action.ViewContentAction;
import com.norrolix.tool.preference.ToolPreference;

import java.sql.Array;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Struct;
import java.sql.Types;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;

/**
 * 预览数据窗口
 */
public class BasePreviewDataDialog extends AbstractDialog 
{
	/**
	 * 缺省的分页大小
	 */
    public static final int PAGE_SIZE = 1000;

    /**
     * 分页表格
     */
    protected PagedSQLTableViewer sqlTableViewer;
    
    /**
     * Created in createDialogArea; the dialog it opens is read-only and shows null cells using the
     * null-display preference for this dialog's session.
     */
    private ViewContentAction viewContentAction;
    /**
     * Shared with viewContentAction; the double-click handler loads it with the focused cell's
     * column and value before each run.
     */
    private TableViewContentOperator contentOperator;

    public BasePreviewDataDialog(Shell shell) 
    {
        super(shell);
        this.contentOperator = new TableViewContentOperator();
        this.maxLobSize = 10;
        // Adds SWT.RESIZE to the inherited shell style so the user can resize the preview; the
        // table then fills the area through its GridData.
        setShellStyle(super.getShellStyle() | SWT.RESIZE);
    }
    
    protected Session getSession()
    {
    	return null;
    }
    
    /**
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(Composite)
     */
    protected Control createDialogArea(Composite parent) 
    {
        Composite rootComposite = (Composite) super.createDialogArea(parent);
       
        sqlTableViewer = createTableViewer(rootComposite);
        Control table = sqlTableViewer.getTable();
        // Grabs and fills space in both directions so the table grows with the resizable shell.
        table.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

        MenuManager popupMenuManager = new MenuManager();
        // Wrapping the viewer's page actions in PreviewDataActionAdapter routes any exception they
        // raise to handleException.
        popupMenuManager.add(new PreviewDataActionAdapter(sqlTableViewer.createPreviousAction()));
        popupMenuManager.add(new PreviewDataActionAdapter(sqlTableViewer.createNextAction()));
        Menu menu = popupMenuManager.createContextMenu(table);
        table.setMenu(menu);

        // The anonymous action overrides createViewContentDialog so the null text shown comes from
        // this dialog's getSession, not from a fixed value.
        viewContentAction = new ViewContentAction(Messages.getMessage("dts.plugin.support.gui.dialog.PreviewDataDialog.view"),
        		Messages.getMessage("dts.plugin.support.gui.dialog.PreviewDataDialog.view_data"), contentOperator)
        {
            protected AbstractViewContentDialog createViewContentDialog()
            {
            	return new TableViewContentDialog(getShell(), dialogTitle, operator, editable){
                    protected String getNullStr()
                    {
                    	return ToolPreference.getNullDisplay(BasePreviewDataDialog.this.getSession());
                    }
            	};
            }
        };
        sqlTableViewer.addDoubleClickListener(new IDoubleClickListener()
        {
            public void doubleClick(DoubleClickEvent event)
            {
                TableCell focusCell = sqlTableViewer.getFocusCell();
                // The focus cell's column index is used both into the browser's columns and into
                // the row's values, so both must share the same order.
                SQLRow sqlRow = (SQLRow) sqlTableViewer.getItem(focusCell.getRow()).getData();
                viewContentAction.setFont(sqlTableViewer.getTable().getFont());
                viewContentAction.setEditable(false);
                // Without a browser the column set on contentOperator by an earlier double click
                // stays in place; only the data is replaced.
                if (sqlTableViewer.getBrowser() != null)
                {
                    SQLColumn[]  sqlColumn = sqlTableViewer.getBrowser().getColumns();
                    contentOperator.setSqlColumn(sqlColumn[focusCell.getColumn()]);
                }
                contentOperator.setData(sqlRow.getValue(focusCell.getColumn()));
                viewContentAction.run();
            }
        });
        return rootComposite;
    }
    
    /**
     * 创建分页表格
     * @param parent
     * @return
     */
    protected PagedSQLTableViewer createTableViewer(Composite parent)
    {
         return new PagedSQLTableViewer(parent, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI | SWT.READ_ONLY)
         {
             // Runs the inherited page flip inside doService; any Throwable it reports is rethrown
             // wrapped in a RuntimeException so the caller sees the failure.
             protected SQLTable flipToPage(final int page)
             {
                 Throwable t = doService(new AbstractNotifiable()
                 {
                     protected void execute() throws Throwable
                     {
                         doFlipToPage(page);
                     }
                 });
                 if (t != null) 
                 {
                     throw new RuntimeException(t);
                 }
                 return null;
             }

             // Gives the anonymous AbstractNotifiable a way to reach the viewer's
             // super.flipToPage, which cannot be named as super from inside that nested class.
             protected void doFlipToPage(int page)
             {
                 super.flipToPage(page);
             }

             protected Object getNullDisplayValue()
             {
                 return ToolPreference.getNullDisplay(session);
             }

             protected SQLTable query(long offset)
             {
                 // Each page query builds a new result-set processor and asks getSQLTable for
                 // pageSize rows starting at offset.
                 return getSQLTable(BasePreviewDataDialog.this.getSession(), getResultSetProcessor(), offset, pageSize);
             }

             protected boolean runInBusy()
             {
                 // Returns false, as flipToPage already runs the load through doService.
                 return false;
             }
         };
    }
    
    /**
     * 根据 session、resultSetProcessor 、offset、pageSize 生成   SQLTable
     * @param session  会话
     * @param resultSetProcessor  
     * @param offset 偏移位
     * @param pageSize 页大小
     * @return SQLTable
     */
    protected SQLTable getSQLTable(Session session, DefaultResultSetProcessor resultSetProcessor, 
    		long offset, int pageSize)
    {
    	// Returns no table in this class; overriding it is how query gets the rows of a page.
    	return null;
    }
    
    /**
     * 处理值 , 如果是struct、array 则转换为字符串
     * @param value
     * @return
     * @throws SQLException
     */
    protected Object processValue(Object value) throws SQLException
    {
        // Struct and Array both go through SQLUtil.convertStructTOstr; any other value, including
        // null, is returned unchanged.
        if(value instanceof Struct)
        {
          Struct struct = (Struct) value;
          return SQLUtil.convertStructTOstr(struct);
        }
        if(value instanceof Array)
        {
            Array array = (Array)value;
            return SQLUtil.convertStructTOstr(array);
        }
        else
            return value;
    }
    
    /**
     * @see org.eclipse.jface.window.Window#configureShell(Shell)
     */
    protected void configureShell(Shell shell) 
    {
        shell.setText(Messages.getMessage("dialog.title.previewdata"));
        // Reuses the parent shell's icon, so the dialog needs a non-null parent shell.
        shell.setImage(getParentShell().getImage());
        // Initial size of 600 by 420 pixels; the resizable style lets the user change it
        // afterwards.
        shell.setSize(600, 420);
        super.configureShell(shell);
        WorkbenchManager.setHelp(shell, "com.norrolix.dts.PreviewDataDialog");
    }
    
    /**
     * Create the close button
     * @param parent the parent composite
     */
    protected void createButtonsForButtonBar(Composite parent) 
    {
        // The only button uses the OK id with a close label and is the default, so pressing it or
        // Enter ends the dialog with OK.
        createButton(parent, IDialogConstants.OK_ID, Messages.getMessage("common.button.close"), true);
    }
    
    protected void afterCreate()
    {
        super.afterCreate();

        // Page size, session and SQL are set on the viewer before the first flip that loads data.
        sqlTableViewer.setPageSize(PAGE_SIZE);
        sqlTableViewer.setSession(getSession());
        sqlTableViewer.setSql(getSql());
        try
        {
            sqlTableViewer.flipToFirstPage();
            // The normal cursor is restored on both the success and the failure path.
            SWTUtility.showNormalCursor();
        }
        catch (Exception e)
        {
            SWTUtility.showNormalCursor();
            handleException(e);
        }
    }
    
    /**
     * Menu-action wrapper whose exceptions are handed to this dialog's handleException.
     */
    class PreviewDataActionAdapter extends ActionAdapter
    {
        public PreviewDataActionAdapter(Action action)
        {
            super(action);
        }
        protected void processException(Throwable t)
        {
        	BasePreviewDataDialog.this.handleException(t);
        }
    }
    
    /**
     * 处理异常
     * @param t
     */
    protected void handleException(Throwable t)
    {
    	;
    }
    
    protected int maxLobSize;
    
    /**
     * Result-set processor built per query by getResultSetProcessor; it lets the dialog customise
     * cell reads and builds the column model itself.
     */
    public class PreviewDataResultSetProcessor extends DefaultResultSetProcessor
    {
        protected Object getValue(ResultSet rs, SQLRow sqlRow, int modelColumnIndex, int dbColumnIndex, int dbColumnType) throws SQLException
        {  
            // Reads go through the dialog's getValue hook first, then processValue turns Struct
            // and Array results into strings.
            Object value = BasePreviewDataDialog.this.getValue(this, rs, sqlRow, modelColumnIndex, dbColumnIndex, dbColumnType);
            return processValue(value);
        }
        
        /**
         * Exposes the inherited getValue so the dialog's hook can fall back to the default read,
         * which the outer class cannot call as super.
         */
        public Object getSuperValue(ResultSet rs, SQLRow sqlRow, int modelColumnIndex, int dbColumnIndex, int dbColumnType) throws SQLException
        {  
            return super.getValue(rs, sqlRow, modelColumnIndex, dbColumnIndex, dbColumnType);
        }
        
        protected void createColumnMap(ResultSet rs) throws SQLException
        {
            metadata = rs.getMetaData();
            int columnCount = metadata.getColumnCount();
            // With useRowId the first result column is left out of the model: for example 5 result
            // columns give an array of 4, built from JDBC columns 2 to 5 at model indexes 0 to 3.
            int beginColumn = 1;
            int endColumn = columnCount;
            if (useRowId)
            {
                beginColumn = 2;
                endColumn = columnCount;
                columnCount = columnCount - 1;
            }
            this.columns = new SQLColumn[columnCount];
            int k = 1;
            for (int i = beginColumn; i <= endColumn; i++)
            {
                String columnName = metadata.getColumnName(i);
                if (columnName == null || columnName.length() == 0)
                {
                    // An unnamed column gets the expression label plus a counter k that counts
                    // only unnamed columns, so the second unnamed column gets 2 and a closing
                    // parenthesis.
                    columnName = Messages.getMessage("common.persistence.jdbc.default_result_set_processor.expression") + (k++) + ")";
                }
                SQLColumn column = new SQLColumn(columnName, metadata.getColumnType(i));
                column.setTypeName(metadata.getColumnTypeName(i));
                try
                {
                    column.setSize(metadata.getPrecision(i));
                }
                catch (Exception ne)
                {
                    // If precision cannot be read, BLOB and CLOB columns get the largest int as
                    // their size; other types keep the size SQLColumn starts with.
                    if (column.getType() == Types.BLOB || column.getType() == Types.CLOB)
                    {
                       ne.printStackTrace();
                       column.setSize(Integer.MAX_VALUE);
                    }
                }
                
                try
                {
                    // Scale, identity and nullability share one try, so if one read fails the
                    // reads after it in this block are skipped and keep their defaults.
                    column.setScale(metadata.getScale(i));
                    column.setIdentity(metadata.isAutoIncrement(i));
                    // Only columnNullable counts as nullable; an unknown nullability counts as not
                    // null.
                    column.setAllowNull(ResultSetMetaData.columnNullable == metadata.isNullable(i));
                }
                catch(Exception e)
                {
                	
                }
                // Model indexes start at 0 whatever the first JDBC column used, keeping index and
                // array slot equal.
                column.setIndex(i - beginColumn);
                this.columns[i - beginColumn] = column;
            }

        }

    }
    
    final DefaultResultSetProcessor getResultSetProcessor()
    {
    	// A new processor per call, so column state built by createColumnMap for one query is not
    	// shared with another.
    	PreviewDataResultSetProcessor resultSetProcessor = new PreviewDataResultSetProcessor();
        resultSetProcessor.setLevel(1);
        return resultSetProcessor;
    }
    
    /**
     * 获取值 
     * @param processor
     * @param rs
     * @param sqlRow
     * @param modelColumnIndex
     * @param dbColumnIndex
     * @param dbColumnType
     * @return 结果 
     * @throws SQLException
     */
    protected Object getValue(PreviewDataResultSetProcessor processor, ResultSet rs, 
            SQLRow sqlRow, int modelColumnIndex, int dbColumnIndex, int dbColumnType) 
        throws SQLException
    {
    	// Default read; overriding this hook changes how every cell is fetched before processValue
    	// runs.
    	return processor.getSuperValue(rs, sqlRow, modelColumnIndex, dbColumnIndex, dbColumnType);
    }

    /**
     * Read by afterCreate when the table is first filled, so it must be set before the dialog is
     * opened.
     */
    private String sql;

    public String getSql()
    {
        return sql;
    }

    public void setSql(String sql)
    {
        this.sql = sql;
    }
}
