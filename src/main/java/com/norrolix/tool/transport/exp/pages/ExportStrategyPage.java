/*
 * Builds the export-strategy step of a transport wizard, where the user sets the export type
 * (loaded, selected or full), the SQL statement kind for SQL files, batch, buffer and parallel
 * counts, an optional column subset, a row limit, a LOB size limit and whether to open a new
 * session. lazyCreateControl creates the widgets and then wires them through addListeners. Each
 * time the page is shown, afterCurrentPageShow re-derives every control's enabled state from the
 * shared metaData and fires selection events so that dependent widgets follow. validatePage only
 * checks that required fields are non-empty, while saveToMetaData parses and range-checks the
 * numbers and writes all choices into metaData, throwing on bad input. The nested dialog lists the
 * first task's table columns and stores the checked ones back on that task.
 */
package com.norrolix.tool.transport.exp.pages;

import com.norrolix.common.gui.dialog.AbstractDialog;
import com.norrolix.common.gui.table.CommonTableViewer;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.persistence.dao.DaoFactory;
import com.norrolix.common.persistence.dao.IJdbcDao;
import com.norrolix.common.persistence.jdbc.LazyResultSetProcessor;
import com.norrolix.common.persistence.model.SQLResultSet;
import com.norrolix.common.util.StringUtil;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.model.TransportMetaData.ExportType;
import com.norrolix.tool.model.TransportMetaData.SqlType;
import com.norrolix.tool.model.TransportMetaData.SupportFileType;
import com.norrolix.tool.model.TransportMetaData.TransportSourceType;
import com.norrolix.tool.model.TransportTaskInfo;
import com.norrolix.tool.transport.support.gui.BaseTransportWizardPage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ExportStrategyPage extends BaseTransportWizardPage {

	/**
	 * Export-type radios; full export starts selected, and canSetRowLimit and the new-session
	 * checkbox depend on that selection.
	 */
	protected Button fullExportButton;
	protected Button loadedExportButton;
	protected Button selectedExportButton;
	protected Button insertButton;
	protected Button updateButton;
	protected Label exportBatchSizeLabel;
	/**
	 * The numeric text fields get their verify and modify listeners in addListeners; their
	 * contents are parsed only in saveToMetaData.
	 */
	protected Text exportBatchSizeText;
	protected Label bufferSizeLabel;
	protected Text bufferSizeText;
	protected Label parallelCountLabel;
	protected Text parallelCountText;
	protected Button exportSelectedColumnsButton;
	protected Button setRowLimitButton;
	protected Text setRowLimitText;
	protected Label setRowLimitLabelHead, setRowLimitLabelTail;
	protected Button limitExportLobSizeButton;
	protected Label setLobSizelimitLabel;
	protected Text setLobSizelimitText;
	protected Button openNewSessionButton;

	public ExportStrategyPage(String pageName, String title, String description) {
		super(pageName, title, description);
	}

	/**
	 * Widgets must all exist before addListeners runs at the end, because the listeners read and
	 * toggle fields across the groups.
	 */
	public void lazyCreateControl(Composite parent) {
		Composite rootContainer = getRootContainer(parent);

		Group exportTypeGroup = getGroup(rootContainer, Messages.getMessage("tool.export.page.exp_strategy.export_type_group"), 1, 1);
		loadedExportButton = new Button(exportTypeGroup, SWT.RADIO);
		loadedExportButton.setText(Messages.getMessage("tool.export.page.exp_strategy.export_default"));
		loadedExportButton.setLayoutData(new GridData());
		selectedExportButton = new Button(exportTypeGroup, SWT.RADIO);
		selectedExportButton.setText(Messages.getMessage("tool.export.page.exp_strategy.export_select"));
		selectedExportButton.setLayoutData(new GridData());
		fullExportButton = new Button(exportTypeGroup, SWT.RADIO);
		fullExportButton.setText(Messages.getMessage("tool.export.page.exp_strategy.export_all"));
		fullExportButton.setLayoutData(new GridData());
		// Because full export is the default, canSetRowLimit is true when addListeners runs, so
		// the row-limit checkbox listener is always registered.
		fullExportButton.setSelection(true);

		Group strategyGroup = getGroup(rootContainer, Messages.getMessage("tool.export.page.exp_strategy.strategy_group"), 1, 4);
		Composite parallelContainer = getSubContainer(strategyGroup, 4, 4);
		Label exportSqlTypeLabel = getLabel(parallelContainer, Messages.getMessage("tool.export.page.exp_strategy.sql_label"), 1);
		insertButton = new Button(parallelContainer, SWT.RADIO);
		insertButton.setText(Messages.getMessage("tool.export.page.exp_strategy.sql_insert"));
		insertButton.setLayoutData(new GridData());
		insertButton.setSelection(true);
		updateButton = new Button(parallelContainer, SWT.RADIO);
		updateButton.setText(Messages.getMessage("tool.export.page.exp_strategy.sql_update"));
		// Update spans two cells so the label, insert and update fill the four-column grid
		// exactly; the batch and buffer fields then fill the next row, and the parallel label and
		// text start a third row.
		updateButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
		exportBatchSizeLabel = getLabel(parallelContainer, Messages.getMessage("tool.export.page.exp_strategy.batch_size"), 1);
		// Starts from getDefaultExportRows, which is 4096 unless a subclass overrides it.
		exportBatchSizeText = getTextItem(parallelContainer, String.valueOf(getDefaultExportRows()), 1, false, 130);
		bufferSizeLabel = getLabel(parallelContainer, Messages.getMessage("tool.transport.page.buffer_size") + "(&H): ", 1);
		bufferSizeText = getTextItem(parallelContainer, String.valueOf(getDefaultBufferSize()), 1, false, 130);
        parallelCountLabel = getLabel(parallelContainer, Messages.getMessage("tool.export.page.exp_strategy.parallel_count"), 1);
		// The initial value depends on the task layout; afterCurrentPageShow may later replace it
		// with "1" or the default.
		parallelCountText = getTextItem(parallelContainer, String.valueOf(getDefaultParallelCount()), 1, false, -1);
        
		exportSelectedColumnsButton = getCheckButton(strategyGroup, Messages.getMessage("tool.export.page.exp_strategy.exp_spec_cols"), 1);
		final Button selectColsButton = getNormalButton(strategyGroup, Messages.getMessage("tool.export.page.exp_strategy.selected_cols"), 1, -1);
        // Column choice applies only to table sources; the select button follows the checkbox's
        // current state until the listener below takes over.
        exportSelectedColumnsButton.setEnabled(canSelectColumn());
		selectColsButton.setEnabled(exportSelectedColumnsButton.getSelection());
		// Pins the button's width hint to its preferred width; the cast assumes getNormalButton
		// gave it GridData layout data.
		GridData buttonData = (GridData) selectColsButton.getLayoutData();
		Point buttonSize = selectColsButton.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
		buttonData.widthHint = buttonSize.x;

		// For non-table sources no listeners are attached, so both column controls stay inert.
		if (canSelectColumn()) {
			exportSelectedColumnsButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					selectColsButton.setEnabled(((Button) e.getSource()).getSelection());
					validatePage();
				}

				public void widgetDefaultSelected(SelectionEvent e) {
					widgetSelected(e);
				}
			});

			selectColsButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
                    // The columns are re-queried from the database each time the dialog opens.
                    String[] columns = getTableColumns();
					SelectColumnDialog dlg = new SelectColumnDialog(getShell(), columns, metaData);

					dlg.open();
					// Revalidates after the dialog closes, so an empty column choice with the
					// checkbox on keeps the page incomplete.
					validatePage();
				}
			});
		}


		Composite selectRowLimitContainer = getSubContainer(strategyGroup, 4, 4);
		setRowLimitButton = getCheckButton(selectRowLimitContainer, Messages.getMessage("tool.export.page.exp_strategy.limit_row"), 1);
		setRowLimitLabelHead = getLabel(selectRowLimitContainer, Messages.getMessage("tool.export.page.exp_strategy.row_label_head"), 1);
		setRowLimitText = getTextItem(selectRowLimitContainer, "100", 1, false, 100);
		setRowLimitLabelTail = getLabel(selectRowLimitContainer, Messages.getMessage("tool.export.page.exp_strategy.row_label_tail"), 1);
		
		Composite lobSizeLimitComposite =getSubContainer(strategyGroup,4,4);
		limitExportLobSizeButton = getCheckButton(lobSizeLimitComposite,Messages.getMessage("tool.export.page.exp_strategy.limit_lob")+"(&D)" , 1);
		setLobSizelimitLabel = getLabel(lobSizeLimitComposite, Messages.getMessage("tool.export.page.exp_strategy.lobSize")+"(&E):", 1);
		// The default limit is 1048576, which is 1024 × 1024; saveToMetaData caps it per file
		// type.
		setLobSizelimitText = getTextItem(lobSizeLimitComposite, "1048576", 1, false, 100);
		
        openNewSessionButton = getCheckButton(strategyGroup, Messages.getMessage("tool.export.page.exp_strategy.new_session"), 1);
        openNewSessionButton.setSelection(true);

		// Gives these controls a common width; the buffer label and the LOB controls are not part
		// of the set.
		alignWidths(new Control[] { loadedExportButton, selectedExportButton, fullExportButton, exportBatchSizeLabel, exportSqlTypeLabel, insertButton, updateButton, parallelCountLabel,
                exportSelectedColumnsButton, setRowLimitButton, openNewSessionButton});

		addListeners();
	}

    protected int getDefaultExportRows() {
		return 4096;
	}

	protected int getDefaultBufferSize() {
		return 2;
	}

	/**
	 * Returns 1 when there is a single task or when several result sets go into one file, and 2
	 * otherwise; for example, three tasks written to separate files give 2. The default is
	 * therefore 1 whenever canSetParallelCount is false and the task count is 1.
	 */
	protected int getDefaultParallelCount() {
        if (metaData.getTaskCount() == 1) {
            return 1;
        }
        if (metaData.isMultiSetInSingleFile()) {
            return 1;
        }
        return 2;
	}
    
	/**
	 * Does nothing here; a subclass can override it.
	 */
	protected void setSession(boolean useNewSession) {

	}

	/**
	 * Reads only the first task, so metaData must hold at least one task.
	 */
	protected boolean canSelectExportType() {
		if (metaData.getTaskInfo(0).getSourceTv() != null) {
			return true;
		}
		return false;
	}

	protected boolean canSelectColumn() {
		if (metaData.getTransportSourceType() == TransportSourceType.TABLE) {
			return true;
		}
		return false;
	}

	/**
	 * Follows the live radio state, so the answer changes as the user switches export type.
	 */
	protected boolean canSetRowLimit() {
		return fullExportButton.getSelection();
	}

	protected boolean canSetParallelCount() {
        if (metaData.getTaskCount() > 1 && !metaData.isMultiSetInSingleFile()) {
            return true;
        }
        return false;
	}

	protected boolean canSelectSqlType() {
		return metaData.getSelectedFileType().equals(SupportFileType.SQL);
	}
    
    /**
     * A LOB size limit is offered only for Excel and JSON output.
     */
    protected boolean canLimitLobSize() {
		if (metaData.getSelectedFileType().equals(SupportFileType.EXCEL) || metaData.getSelectedFileType().equals(SupportFileType.JSON)) {
		    return true;
		}
		return false;
    }

    /**
     * Builds a query over the first task's schema and table, each name wrapped in double quotes.
     * For example, schema S and table T give SELECT * FROM "S"."T" WHERE 1=1;. The query runs
     * through the JDBC DAO with a lazy processor, and the method returns only the result set's
     * column names.
     */
    protected String[] getTableColumns() {
        String tableName = metaData.getTaskInfo(0).getSourceOrDestTable();
        String schemaName = metaData.getTaskInfo(0).getSourceOrDestSchema();
        String queryColumnSql = "SELECT * FROM \"" + schemaName + "\".\"" + tableName + "\" WHERE 1=1;";

        SQLResultSet resultSet = null;
        try{
          IJdbcDao jdbcDao = DaoFactory.getDao(IJdbcDao.class);
          Object result = jdbcDao.execute(queryColumnSql, null, new LazyResultSetProcessor());
          // Any other result type leaves resultSet null, so the method returns null.
          if (result instanceof SQLResultSet) {
              resultSet = (SQLResultSet)result;
          }

          if (resultSet == null) {
              return null;
          }

          // The column names are read before the finally block closes the result set, which
          // happens on both normal and exceptional exits.
          return resultSet.getColumnNames();
        } finally {
          if(resultSet!=null){
            resultSet.close();
          }
        }
    }

	@Override
	public void afterCurrentPageShow() {
		loadedExportButton.setEnabled(canSelectExportType());
		selectedExportButton.setEnabled(canSelectExportType());
		fullExportButton.setEnabled(canSelectExportType());
		insertButton.setEnabled(canSelectSqlType());
		updateButton.setEnabled(canSelectSqlType());
		// This runs before parallelCountText is enabled or disabled below, so getEnabled still
		// reflects the previous showing. If parallel count is not settable, the field is forced to
		// "1". If it has just become settable, the default is restored. If it was already enabled,
		// the user's value is kept.
		if (!canSetParallelCount()) {
			parallelCountText.setText("1");
		} else if (!parallelCountText.getEnabled()) {
			parallelCountText.setText(getDefaultParallelCount() + "");
		}
		parallelCountLabel.setEnabled(canSetParallelCount());
        parallelCountText.setEnabled(canSetParallelCount());
		setRowLimitButton.setEnabled(canSetRowLimit());
		setRowLimitLabelHead.setEnabled(canSetRowLimit());
		setRowLimitLabelTail.setEnabled(canSetRowLimit());
		// The limit text is editable only when full export is chosen and the row-limit box is
		// checked.
		setRowLimitText.setEnabled(canSetRowLimit() && setRowLimitButton.getSelection());
		limitExportLobSizeButton.setEnabled(canLimitLobSize());
		// Fires the LOB checkbox listener so its label and text follow the enabled state just set.
		limitExportLobSizeButton.notifyListeners(SWT.Selection, null);

		exportSelectedColumnsButton.setEnabled(metaData.getTransportSourceType() == TransportSourceType.TABLE);
		
		// Fires the shared export-type listener with full export as the source. This refreshes the
		// row-limit checkbox, and through it the row-limit fields, and enables the new-session box
		// only if full export is selected.
		fullExportButton.notifyListeners(SWT.Selection, null);
		
		super.afterCurrentPageShow();
	}

	@Override
	protected void validatePage() {
		boolean complete = StringUtil.isNotEmpty(exportBatchSizeText.getText()) && StringUtil.isNotEmpty(bufferSizeText.getText())
             && (!canSetParallelCount()|| StringUtil.isNotEmpty(parallelCountText.getText()));
		if (canSelectColumn() && exportSelectedColumnsButton.getSelection()) {
			complete = complete && metaData.getTaskInfo(0).getSelectedColumns() != null && metaData.getTaskInfo(0).getSelectedColumns().length != 0;
		}
		if (canSetRowLimit() && setRowLimitButton.getSelection()) {
			complete = complete && !StringUtil.isEmpty(setRowLimitText.getText());
		}
		if (canLimitLobSize() && limitExportLobSizeButton.getSelection()) {
		    complete = complete && !StringUtil.isEmpty(setLobSizelimitText.getText());
		}
		setPageComplete(complete);
	}

	@Override
	protected void addListeners() {
		// Each numeric field gets a verify listener and a modify listener from the base page.
		setNumTextVerifyListener(exportBatchSizeText);
		setModifyListener(exportBatchSizeText);

		setNumTextVerifyListener(bufferSizeText);
		setModifyListener(bufferSizeText);
        
        setNumTextVerifyListener(parallelCountText);
		setModifyListener(parallelCountText);

		setNumTextVerifyListener(setRowLimitText);
		setModifyListener(setRowLimitText);

        setNumTextVerifyListener(setLobSizelimitText);
		setModifyListener(setLobSizelimitText);

		if (canSetRowLimit()) {
			setRowLimitButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Uses getEnabled as well as the selection, so disabling the checkbox through
					// an export-type change also disables the head label, the text and the tail
					// label.
					boolean subEnabled = setRowLimitButton.getEnabled() && setRowLimitButton.getSelection();
					setRowLimitLabelHead.setEnabled(subEnabled);
					setRowLimitText.setEnabled(subEnabled);
					setRowLimitLabelTail.setEnabled(subEnabled);
					validatePage();
				}

				public void widgetDefaultSelected(SelectionEvent e) {
						widgetSelected(e);
					}
			});
		}
		
		limitExportLobSizeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Rechecks canLimitLobSize because this listener is fired from
				// afterCurrentPageShow after the file type may have changed.
				boolean enable = canLimitLobSize() && limitExportLobSizeButton.getSelection();
				setLobSizelimitLabel.setEnabled(enable);
				setLobSizelimitText.setEnabled(enable);
				validatePage();
			}
		});
		
		// Shared by all three export-type radios. SWT fires Selection on both the radio losing and
		// the radio gaining selection, so leaving full export fires once with full export
		// unselected and disables the new-session box.
		SelectionAdapter listener = new SelectionAdapter() {
            @Override
			public void widgetSelected(SelectionEvent e) {
				setRowLimitButton.setEnabled(canSetRowLimit());
				setRowLimitButton.notifyListeners(SWT.Selection, null);
				openNewSessionButton.setEnabled(e.getSource().equals(fullExportButton) && fullExportButton.getSelection());
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
		};
		loadedExportButton.addSelectionListener(listener);
		selectedExportButton.addSelectionListener(listener);
		fullExportButton.addSelectionListener(listener);
	}

	@Override
	protected void saveToMetaData() {
		// When the export type cannot be chosen, FULL is always stored regardless of the radio
		// states.
		if (canSelectExportType()) {
			if (loadedExportButton.getSelection()) {
				metaData.setExportType(ExportType.LOADED);
			}
			if (selectedExportButton.getSelection()) {
				metaData.setExportType(ExportType.SELECTED);
			}
			if (fullExportButton.getSelection()) {
				metaData.setExportType(ExportType.FULL);
			}
		} else {
			metaData.setExportType(ExportType.FULL);
		}
		// The SQL type is written only for SQL files; for other formats metaData keeps its
		// previous value.
		if (canSelectSqlType()) {
			if (insertButton.getSelection()) {
				metaData.setSqlType(SqlType.INSERT);
			} else if (updateButton.getSelection()) {
				metaData.setSqlType(SqlType.UPDATE);
			}
		}

		int batchSize;
		try {
			batchSize = Integer.parseInt(exportBatchSizeText.getText());
		} catch (Exception e) {
			// Non-numeric or out-of-int-range text, for example "3000000000", fails parseInt and
			// is reported with the field's text.
			throw new NumberFormatException(Messages.getMessage("tool.export.page.file_format.error.num_exceed") + ": " + exportBatchSizeText.getText());
		}
		if (batchSize == 0) {
			throw new IllegalArgumentException(Messages.getMessage("tool.export.page.summary.para_name.export_batch_size") + Messages.getMessage("tool.export.page.file_format.error.zero"));
		}
		metaData.setReadBatchSize(batchSize);

		int bufferSize;
		try {
			bufferSize = Integer.parseInt(bufferSizeText.getText());
		} catch (Exception e) {
			throw new NumberFormatException(Messages.getMessage("tool.export.page.file_format.error.num_exceed") + ": " + bufferSizeText.getText());
		}
		if (bufferSize == 0) {
			throw new IllegalArgumentException(Messages.getMessage("tool.transport.page.buffer_size") + Messages.getMessage("tool.export.page.file_format.error.zero"));
		}
		metaData.setBufferSize(bufferSize);

        if (canSetParallelCount()) {
        	int parallelCount;
        	try {
        		parallelCount = Integer.parseInt(parallelCountText.getText());
        	} catch (Exception e) {
        		throw new NumberFormatException(Messages.getMessage("tool.export.page.file_format.error.num_exceed") + ": " + parallelCountText.getText());
        	}
        	if (parallelCount == 0) {
        		throw new IllegalArgumentException(Messages.getMessage("tool.export.page.summary.para_name.parallel_count") + Messages.getMessage("tool.export.page.file_format.error.zero"));
        	}
        	// Parallel count must be between 1 and 16. When it cannot be set, 1 is stored instead.
        	if (parallelCount > 16) {
        		throw new IllegalArgumentException(Messages.getMessage("tool.export.page.summary.para_name.parallel_count") + ": 1-16");
        	}
        	metaData.setParallelCount(parallelCount);
        } else {
		    metaData.setParallelCount(1);
        }

        if (canSetRowLimit()) {
			// The on/off flag is stored even when unchecked; the count is stored only when it is
			// checked.
			metaData.setExportRowLimit(setRowLimitButton.getSelection());
			if (setRowLimitButton.getSelection()) {
				int rowLimit;
				try {
					rowLimit = Integer.parseInt(setRowLimitText.getText());
				} catch (Exception e) {
					throw new NumberFormatException(Messages.getMessage("tool.export.page.file_format.error.num_exceed") + ": " + setRowLimitText.getText());
				}
				if (rowLimit == 0) {
					throw new IllegalArgumentException(Messages.getMessage("tool.export.page.summary.para_name.row_limit_count") + Messages.getMessage("tool.export.page.file_format.error.zero"));
				}
				metaData.setRowLimitCount(rowLimit);
			}
		}
		
	    if (canLimitLobSize()) {
            metaData.setLimitExportLobSize(limitExportLobSizeButton.getSelection());
            if (limitExportLobSizeButton.getSelection()) {
                int sizeLimit;
                try {
                    sizeLimit = Integer.parseInt(setLobSizelimitText.getText());
                }catch (Exception e) {
                    // A parse failure reports the JSON ceiling for both file types.
                    throw new NumberFormatException(Messages.getMessage("tool.export.page.file_format.error.num_exceed")+": "+setLobSizelimitText.getText()+">1073741823");
                }
                // Excel caps the limit at 32767 and JSON at 1073741823. For example, 40000 for
                // Excel throws with ">32767", while the same value for JSON passes.
                if(metaData.getSelectedFileType() == SupportFileType.EXCEL && sizeLimit > 32767) {
                    throw new NumberFormatException(Messages.getMessage("tool.export.page.file_format.error.num_exceed")+": "+setLobSizelimitText.getText()+">32767");
                }
                if(metaData.getSelectedFileType() == SupportFileType.JSON && sizeLimit > 1073741823) {
                    throw new NumberFormatException(Messages.getMessage("tool.export.page.file_format.error.num_exceed")+": "+setLobSizelimitText.getText()+">1073741823");
                }
                if(sizeLimit == 0) {
                    throw new IllegalArgumentException(Messages.getMessage("tool.export.page.exp_strategy.lobSize") + Messages.getMessage("tool.export.page.file_format.error.zero"));
                }
                metaData.setLobSizeLimit(sizeLimit);
            }
	    }

		if (canSelectColumn()) {
			metaData.setExportSelectedColumns(exportSelectedColumnsButton.getSelection());
			if (!exportSelectedColumnsButton.getSelection()) {
				// Clears any earlier dialog choice on the first task, so unchecking the box drops
				// the column subset.
				metaData.getTaskInfo(0).setSelectedColumns(null);
			}
		}
        // The new-session flag is stored for every export type, even when its checkbox is
        // disabled.
        metaData.setOpenNewSession(openNewSessionButton.getSelection());
	}

    /**
     * Modal list of the first task's columns with a checkbox per row; the result is written
     * straight onto that task.
     */
    protected class SelectColumnDialog extends AbstractDialog {

		CommonTableViewer tableViewer;
		String[] columnNames = { Messages.getMessage("tool.export.page.exp_strategy.dialog.col_name") };
		String[] columns;

		TransportTaskInfo taskInfo;

		public SelectColumnDialog(Shell parent, String[] columns, TransportMetaData metaData) {
			super(parent);
			// Takes the first task from the page's own metaData rather than from the metaData
			// argument.
			this.taskInfo = ExportStrategyPage.this.metaData.getTaskInfo(0);
			this.columns = columns;
		}

		@Override
		protected void configureShell(Shell newShell) {
			// Fixes the dialog size before the base class configures the shell.
			newShell.setSize(500, 400);
			super.configureShell(newShell);
		}

		@Override
		protected Control createDialogArea(Composite parent) {
			Composite dialogRoot = ExportStrategyPage.this.getRootContainer(parent);
			tableViewer = createTableViewer(dialogRoot);
			Control table = tableViewer.getTable();
			table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

			// One table row per column name, under a single header.
			tableViewer.setElements(columnNames, columns);

			// Re-checks any previously saved selection so that reopening the dialog shows the
			// earlier choice.
			if (taskInfo.getSelectedColumns() != null) {
				for (String selectedCol : taskInfo.getSelectedColumns()) {
					tableViewer.setChecked(selectedCol, true);
				}
			}
			return super.createDialogArea(parent);
		}

		@Override
		protected void okPressed() {
			// Collects checked columns in table order; an empty result is stored as a zero-length
			// array.
			List<String> selectedColumn = new ArrayList<String>();
			for (String col : columns) {
				if (tableViewer.getChecked(col)) {
					selectedColumn.add(col);
				}
			}
			taskInfo.setSelectedColumns(selectedColumn.toArray(new String[selectedColumn.size()]));
			super.okPressed();
		}

		/**
		 * Read-only viewer whose single column shows each element's toString with a checkbox.
		 */
		private CommonTableViewer createTableViewer(Composite parent) {
			return new CommonTableViewer(parent) {

				protected boolean canModify(Object element, int columnIndex) {
					return false;
				}

				protected Object getColumnText(Object element, int columnIndex) {
					if (element != null) {
						return element.toString();
					}
					return null;
				}

				protected int getColumnStyle(int columnIndex) {
					// SWT.LEFT and SWT.CHECK are distinct bits, so adding them gives the same
					// value as OR-ing them.
					return SWT.LEFT + SWT.CHECK;
				}

				@Override
				protected int getColumnWidth(int columnIndex) {
					return 150;
				}

			};
		}
	}
}
