/*
 * Shows the live progress of a set of transport tasks as a wizard page: a status label, a progress
 * bar sized to the task count, a read-only table with one row per task from metaData, and a stop
 * button. afterCurrentPageShow resets every task to READY, calls the subclass's
 * createAndExecuteTasks and locks the wizard's navigation buttons. Worker threads report through
 * PageControlObserver: taskFinish and taskFail count down finishLatch and bump the counters under
 * updateUILock, while updateUI posts refreshes to the SWT display thread. FinishTask polls
 * finishLatch once a second and, when it reaches zero, unlocks the buttons and can open the output
 * folder. finishLatch, startTime and both task maps are never filled here, so a subclass has to
 * set them before any task reports.
 */
package com.norrolix.tool.transport.support.gui;

import com.norrolix.common.gui.common.GUIConstant;
import com.norrolix.common.gui.table.CommonTableViewer;
import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.gui.wizard.CommonWizard;
import com.norrolix.common.gui.wizard.IWizardContainer3;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.sql.util.SQLUtil;
import com.norrolix.common.util.DateUtil;
import com.norrolix.common.util.StringUtil;
import com.norrolix.tool.dialog.ExceptionDialog;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.model.TransportTaskInfo;
import com.norrolix.tool.model.TransportTaskInfo.TransportTaskStatus;
import com.norrolix.tool.resource.image.Images;
import com.norrolix.tool.transport.support.BufItem;
import com.norrolix.tool.transport.support.TaskObserver;
import com.norrolix.tool.transport.support.task.AbstractTransportTask;
import com.norrolix.tool.util.BaseUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;

public abstract class AbstractProgressPage extends BaseTransportWizardPage
{
    /**
     * Status icons are static, so every page shares them; column 1 picks one by status, and
     * dispose leaves them alone.
     */
    protected static final Image waitingImage = ImageFactory
            .getImage(Images.WAITING);

    protected static final Image executingImage = ImageFactory
            .getImage(Images.EXECUTING);

    protected static final Image finishImage = ImageFactory
            .getImage(Images.FINISH);

    protected static final Image cancelImage = ImageFactory
            .getImage(Images.CANCEL);

    protected static final Image errorImage = ImageFactory
            .getImage(Images.ERROR);


    protected CommonTableViewer taskTableViewer;

    /**
     * Column order must match the index switches in getColumnText, getColumnImage and
     * getColumnWidth: 0 task name, 1 status, 2 elapsed time, 3 message or detail link.
     */
    protected String[] columnTitle = new String[] {
            Messages.getMessage("tool.export.page.progress.column_title.task"),
            Messages.getMessage("tool.export.page.progress.column_title.status"),
            Messages.getMessage("tool.export.page.progress.column_title.time"),
            Messages.getMessage(
                    "tool.export.page.progress.column_title.message") };

    /**
     * Resolved once in the constructor; column 3 compares its language with English to choose
     * which detail-link image to draw.
     */
    protected Locale locale;

    /**
     * Created in createTableViewer and released in dispose, because an SWT cursor holds a native
     * resource.
     */
    protected Cursor handCursor;

    protected Label statusLabel;

    protected ProgressBar progressBar;

    protected Button stopButton;

    protected Button backButton;

    protected Button nextButton;

    protected Button finishButton;

    protected Button cancelButton;

    /**
     * Epoch milliseconds shown as the start time in the status label; not assigned in this class.
     */
    protected long startTime;

    /**
     * Set by FinishTask once finishLatch reaches zero, and shown only when updateStatusLabel is
     * called with true.
     */
    protected long endTime;

    protected ExecutorService readExecutorService;

    protected ExecutorService writeExecutorService = null;

    /**
     * taskFailCount plus taskFinishCount is the progress bar selection; both change under
     * updateUILock and return to zero in resetTasks.
     */
    protected int taskFailCount = 0;

    protected int taskFinishCount = 0;

    /**
     * Guards the two counters and serializes the UI refresh runnables with the finish handling in
     * FinishTask.
     */
    protected final ReentrantLock updateUILock = new ReentrantLock();

    /**
     * One count per task; each taskFail or taskFinish call counts it down, and FinishTask waits
     * for zero.
     */
    protected CountDownLatch finishLatch;

    protected PageControlObserver observer;

    /**
     * Reader task per table row; column 3 reads its getRowTransported as the rows-read figure.
     */
    protected Map<TransportTaskInfo, AbstractTransportTask> sourceTaskMap = new HashMap<>();

    /**
     * Writer task per row; column 3 reads its row count as rows written, and terminateAllTask
     * stops only these tasks.
     */
    protected Map<TransportTaskInfo, AbstractTransportTask> destTaskMap = new HashMap<>();

    /**
     * Locale and observer are built before any control exists, so tasks can be handed the observer
     * as soon as they are created.
     */
    public AbstractProgressPage(String pageName, String title,
            String description) {
        super(pageName, title, description);
        locale = getLocale();
        observer = new PageControlObserver();
    }

    public PageControlObserver getObserver() {
        return observer;
    }

    @Override
    public void lazyCreateControl(Composite parent) {
        Composite rootComposite = new Composite(parent, SWT.NONE);
        rootComposite.setLayoutData(
                new GridData(SWT.FILL, SWT.FILL, true, true));
        GridLayout gridLayout = new GridLayout();
        gridLayout.horizontalSpacing = GUIConstant.HORIZONTAL_SPACING;
        gridLayout.verticalSpacing = GUIConstant.VERTICAL_SMALL_SPACING;
        gridLayout.marginWidth = GUIConstant.HORIZONTAL_MAGIN;
        gridLayout.marginHeight = 5;
        rootComposite.setLayout(gridLayout);

        statusLabel = new Label(rootComposite, SWT.NONE);
        statusLabel.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

        progressBar = new ProgressBar(rootComposite,
                SWT.HORIZONTAL | SWT.SMOOTH);
        progressBar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        taskTableViewer = createTableViewer(rootComposite);
        // Copies task infos in metaData order, so table row i shows task i.
        TransportTaskInfo[] infoElements = new TransportTaskInfo[metaData
                .getTaskCount()];
        for (int i = 0; i < metaData.getTaskCount(); i++) {
            infoElements[i] = metaData.getTaskInfo(i);
        }
        taskTableViewer.setElements(columnTitle, infoElements);
        taskTableViewer.getTable().setLayoutData(
                new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        // Three-column row; only the stop button is placed in it here.
        Composite btnComposite = new Composite(rootComposite, SWT.NONE);
        gridLayout = new GridLayout(3, false);
        gridLayout.horizontalSpacing = GUIConstant.BUTTON_HORIZONTAL_SPACING;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        btnComposite.setLayout(gridLayout);
        btnComposite.setLayoutData(
                new GridData(SWT.FILL, SWT.CENTER, true, false));

        stopButton = new Button(btnComposite, SWT.PUSH);
        stopButton.setText(getStopButtonText());
        stopButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Cancels every task and then posts a refresh right away, so the rows show
                // CANCELED without waiting for FinishTask's next one-second poll.
                observer.terminateAllTask();
                observer.updateUI();
            }
        });

        // The container is cast to IWizardContainer3 to reach the wizard's own buttons, which the
        // page disables while tasks run and unlocks in FinishTask.
        IWizardContainer3 wizardContainer = (IWizardContainer3) getWizard()
                .getContainer();
        backButton = wizardContainer.getButton(IDialogConstants.BACK_ID);
        nextButton = wizardContainer.getButton(IDialogConstants.NEXT_ID);
        finishButton = wizardContainer.getButton(IDialogConstants.FINISH_ID);
        cancelButton = wizardContainer.getButton(IDialogConstants.CANCEL_ID);
    }

    /**
     * Builds the task table as an anonymous CommonTableViewer whose column callbacks read each
     * TransportTaskInfo's current state on every refresh.
     */
    protected CommonTableViewer createTableViewer(Composite parentComposite) {
        final CommonTableViewer progressTableViewer = new CommonTableViewer(
                parentComposite, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL
                        | SWT.MULTI | SWT.READ_ONLY) {

            @Override
            protected boolean canModify(Object element, int columnIndex) {
                return false;
            }

            @Override
            protected Object getColumnText(Object element, int columnIndex) {
                TransportTaskInfo info = (TransportTaskInfo) element;
                switch (columnIndex) {
                case 0:
                    // Name column: file name, with the table name appended when the source is a
                    // result set and that name is set, for example "out.csv: orders".
                    String taskName = info.getFileName();
                    if (metaData.getTransportSourceType() == TransportMetaData.TransportSourceType.RESULTSET
                            && !StringUtil
                            .isEmpty(info.getSourceOrDestTable())) {
                        taskName = taskName + ": "
                                + info.getSourceOrDestTable();
                    }
                    return taskName;
                case 1:
                    return info.getStatus().getStatusText();
                case 2:
                    // Time column is blank before a task starts, shows the running elapsed time
                    // while in progress, and the final time in any other state.
                    if (info.getStatus() == TransportTaskStatus.READY) {
                        return null;
                    }
                    if (info.getStatus() == TransportTaskStatus.INPROGRESS) {
                        return BaseUtil.getTimeUsedStr(info.getTimeTaken());
                    } else {
                        return BaseUtil
                                .getTimeUsedStr(info.getTimeFinalTaken());
                    }
                case 3:
                    // For running or successful rows shows "<source hint> N, <dest hint> M". While
                    // still running with N greater than 0 and N equal to M, for example 500 read
                    // and 500 written, everything read has been written, so the loose-ends hint is
                    // shown instead.
                    if (info.getStatus() == TransportTaskStatus.INPROGRESS
                            || info.getStatus() == TransportTaskStatus.SUCCESS) {
                        try {
                            long rowsRead = sourceTaskMap.get(info)
                                    .getRowTransported();
                            long rowsWritten = destTaskMap.get(info)
                                    .getRowTransported();
                            String progressMessage = getSourceProgressHintText()
                                    + " " + rowsRead + ", "
                                    + getDestProgressHintText() + " " + rowsWritten;
                            if (info.getStatus() == TransportTaskStatus.INPROGRESS
                                    && rowsRead > 0 && rowsRead == rowsWritten) {
                                progressMessage = getLooseEndsHintText();
                            }
                            return progressMessage;
                        } catch (Exception e) {
                            return "";
                        }
                    }
                // Column 3 for FAIL, CANCELED and READY rows falls through to here and shows no
                // text; FAIL and CANCELED rows get the detail image from getColumnImage instead.
                default:
                    return null;
                }
            }

            @Override
            protected Image getColumnImage(Object element, int columnIndex) {
                TransportTaskStatus status = ((TransportTaskInfo) element)
                        .getStatus();
                // Column 1 gets a status icon; column 3 gets a clickable detail image only for
                // failed or canceled rows.
                if (columnIndex == 1) {
                    switch (status) {
                    case READY:
                        return waitingImage;
                    case INPROGRESS:
                        return executingImage;
                    case SUCCESS:
                        return finishImage;
                    case CANCELED:
                        return cancelImage;
                    case FAIL:
                        return errorImage;
                    default:
                        break;
                    }
                } else if (columnIndex == 3) {
                    // Only the language is compared, so en_US and en_GB both get the English
                    // image.
                    boolean en = Locale.ENGLISH.getLanguage()
                            .equals(locale.getLanguage());
                    if (status == TransportTaskStatus.FAIL
                            || status == TransportTaskStatus.CANCELED) {
                        if (en) {
                            return ImageFactory.getImage(
                                    Images.VIEW_DETAIL_INFO_EN);
                        }
                        return ImageFactory.getImage(Images.VIEW_DETAIL_INFO);
                    }
                }
                return null;
            }

            @Override
            protected int getColumnStyle(int columnIndex) {
                // Task names are left-aligned; every other column is centred.
                return columnIndex == 0 ? SWT.LEFT : SWT.CENTER;
            }

            @Override
            protected int getColumnWidth(int columnIndex) {
                // Fixed pixel widths for the four columns; any further index uses the parent
                // default.
                switch (columnIndex) {
                case 0:
                    return 240;
                case 1:
                    return 90;
                case 2:
                    return 140;
                case 3:
                    return 280;
                default:
                    return super.getColumnWidth(columnIndex);
                }
            }
        };

        // Clicking the detail image in column 3 opens the error of a failed or canceled task.
        progressTableViewer.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                // A double-click or Enter is handled exactly like a single click.
                widgetSelected(e);
            }

            @Override
            public void widgetSelected(SelectionEvent e) {
                Point[] selectedCells = progressTableViewer.getSelectedCells();
                if (selectedCells == null || selectedCells.length == 0) {
                    return;
                }
                // Only the first selected cell counts, and only when it lies in column 3.
                int colIndex = selectedCells[0].x;
                if (colIndex != 3) {
                    return;
                }
                TransportTaskInfo info = (TransportTaskInfo) progressTableViewer
                        .getSelectionElements()[0];
                // statusInfo holds the task's Throwable; for canceled rows terminateAllTask stores
                // an InterruptedException there, so those rows have something to show.
                if ((info.getStatus() == TransportTaskStatus.FAIL
                        || info.getStatus() == TransportTaskStatus.CANCELED)
                        && info.getStatusInfo() != null) {
                    Throwable t = (Throwable) info.getStatusInfo();
                    // When no SQLException is found in the chain, the deepest cause is shown in
                    // the common dialog; otherwise the whole stored exception goes to the
                    // SQL-aware dialog.
                    SQLException sqlException = SQLUtil.getSqlException(t);
                    if (sqlException == null) {
                        while (t.getCause() != null) {
                            t = t.getCause();
                        }
                        ExceptionDialog.showCommonException(getShell(),
                                getTaskFailedHintText(), t);
                    } else {
                        ExceptionDialog.showException(getShell(),
                                getTaskFailedHintText(),
                                (Exception) info.getStatusInfo(), false);
                    }
                }
            }
        });

        // Hovering column 3 of a failed or canceled row shows a hand cursor to mark the detail
        // image as clickable; any other cell, or leaving the table, restores the default.
        handCursor = new Cursor(progressTableViewer.getTable().getDisplay(),
                SWT.CURSOR_HAND);
        progressTableViewer.getTable()
                .addMouseTrackListener(new MouseTrackListener() {

                    @Override
                    public void mouseHover(MouseEvent e) {
                        ViewerCell cell = progressTableViewer.getProxy()
                                .getCell(new Point(e.x, e.y));
                        if (cell == null || cell.getColumnIndex() != 3) {
                            progressTableViewer.getTable().setCursor(null);
                            return;
                        }
                        TransportTaskStatus status = ((TransportTaskInfo) cell
                                .getElement()).getStatus();
                        if (status == TransportTaskStatus.FAIL
                                || status == TransportTaskStatus.CANCELED) {
                            progressTableViewer.getTable()
                                    .setCursor(handCursor);
                        } else {
                            progressTableViewer.getTable().setCursor(null);
                        }
                    }

                    @Override
                    public void mouseExit(MouseEvent e) {
                        progressTableViewer.getTable().setCursor(null);
                    }

                    @Override
                    public void mouseEnter(MouseEvent e) {
                    }
                });

        return progressTableViewer;
    }

    @Override
    public void dispose() {
        if (handCursor != null) {
            handCursor.dispose();
        }
        super.dispose();
    }

    protected Locale getLocale() {
        // Reads the "nl" system property: "zh_CN" gives language zh and country CN, "en" gives
        // language en with an empty country. Only the first underscore splits, so "en_US_x" gives
        // country "US_x". Without the property the JVM default locale is used.
        String nl = System.getProperty("nl");
        if (nl != null) {
            String language = null;
            String country = null;
            if (nl.indexOf('_') != -1) {
                language = nl.substring(0, nl.indexOf('_'));
                country = nl.substring(nl.indexOf('_') + 1);
            } else {
                language = nl;
                country = "";
            }
            return new Locale(language, country);

        } else {
            return Locale.getDefault();
        }
    }

    protected boolean checkFileExistence(String filePath) {
        // True when a file or directory exists at the path.
        return Files.exists(Paths.get(filePath));
    }

    @Override
    public void afterCurrentPageShow() {
        super.afterCurrentPageShow();
        resetTasks();
        // 初始化进度条
        progressBar.setMaximum(metaData.getTaskCount());
        // The maximum equals the task count, so the selection is the number of tasks that have
        // reported.
        progressBar.setSelection(0);

        createAndExecuteTasks();

        // Button states are set later on the display thread; an exception, for example from a
        // disposed button, is only logged at debug level.
        getShell().getDisplay().asyncExec(new Runnable() {

            @Override
            public void run() {
                try {
                    stopButton.setEnabled(true);
                    backButton.setEnabled(false);
                    nextButton.setEnabled(false);
                    finishButton.setEnabled(false);
                    cancelButton.setEnabled(true);
                    ((CommonWizard) getWizard()).setCanFinish(false);
                } catch (Exception e) {
                    log.debug(e.getMessage(), e);
                }
            }
        });
    }

    @Override
    protected void addListeners() {
    }

    @Override
    protected void saveToMetaData() {
    }

    /**
     * Subclasses create the reader and writer tasks, fill both task maps and start them.
     */
    abstract protected void createAndExecuteTasks();

    protected BlockingQueue<BufItem> createBuffer() {
        // Bounded buffer between reader and writer: with capacity B from metaData, the reader
        // blocks once B items wait and the writer blocks when it is empty. ArrayBlockingQueue
        // rejects a capacity below 1.
        return new ArrayBlockingQueue<>(metaData.getBufferSize());
    }

    /**
     * 重置任务，恢复初始状态.
     */
    public void resetTasks() {
        // Clears counters, statuses and stored errors, but leaves the task maps, finishLatch and
        // the executors as they are.
        taskFailCount = 0;
        taskFinishCount = 0;
        for (int i = 0; i < metaData.getTaskCount(); i++) {
            TransportTaskInfo info = metaData.getTaskInfo(i);
            info.setStatus(TransportTaskStatus.READY);
            info.setStatusInfo(null);
        }
    }

    /**
     * Subclasses supply the texts used by the error dialog, the stop button and the column 3
     * progress message.
     */
    abstract protected String getTaskFailedHintText();

    abstract protected String getStopButtonText();

    abstract protected String getSourceProgressHintText();

    abstract protected String getDestProgressHintText();

    abstract protected String getLooseEndsHintText();


    /**
     * 用于接口与实现的观察者对象、并用于响应UI刷新.
     *
     */
    public class PageControlObserver implements TaskObserver {

        public void refreshTableViewer() {
            // Re-renders every row through the column callbacks; it touches widgets, so it must
            // run on the display thread, as updateUI does.
            taskTableViewer.refresh();
        }

        /**
         * 刷新状态栏信息标签的内容.
         */
        public void updateStatusLabel(boolean allFinish) {
            // Message arguments are the task total, finished count, failed count, start time and
            // finish time; the finish time stays empty until allFinish is true.
            String finishTime = "";
            if (allFinish) {
                finishTime = DateUtil.getDateTime(new Date(endTime));
            }
            String status = Messages.getMessage(
                    "tool.export.page.progress.label",
                    new Object[] { metaData.getTaskCount(), taskFinishCount,
                            taskFailCount,
                            DateUtil.getDateTime(new Date(startTime)),
                            finishTime });
            statusLabel.setText(status);
        }

        /**
         * 刷新进度条
         */
        public void updateProgressBar() {
            // For example 5 tasks with 3 finished and 1 failed sets the bar to 4 of 5.
            progressBar.setSelection(taskFailCount + taskFinishCount);
        }

        /**
         * 终止所有的任务.
         */
        public void terminateAllTask() {
            // When several result sets go into one file, tasks already finished are also marked
            // CANCELED and moved from the finish count to the fail count. For example 3 tasks with
            // 2 done and 1 running end as 0 finished, 2 failed and the running task CANCELED. Any
            // exception is printed and the loop stops.
            try {
                if (metaData == null) {
                    return;
                }
                for (int i = 0; i < metaData.getTaskCount(); i++) {
                    TransportTaskInfo info = metaData.getTaskInfo(i);
                    if (info.getStatus() == TransportTaskStatus.SUCCESS
                            && metaData.isMultiSetInSingleFile()) {
                        info.setStatus(TransportTaskStatus.CANCELED);
                        taskFailCount++;
                        taskFinishCount--;
                    }
                    if (info.getStatus() == TransportTaskStatus.INPROGRESS
                            || info.getStatus() == TransportTaskStatus.READY) {
                        info.setStatus(TransportTaskStatus.CANCELED);
                    }
                    // The cancel reason is set on every task that has not failed, so the detail
                    // dialog for a canceled row has an exception to show.
                    if (info.getStatus() != TransportTaskStatus.FAIL) {
                        info.setStatusInfo(new InterruptedException(
                                Messages.getMessage(
                                        "tool.export.page.progress.error_message.canceled")));
                    }
                    // Only writer tasks are stopped, and only for rows that have one in
                    // destTaskMap.
                    if (destTaskMap.containsKey(info)) {
                        destTaskMap.get(info).stop();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void updateUI() {
            getShell().getDisplay().asyncExec(new Runnable() {
                @Override
                public void run() {
                    updateUILock.lock();
                    try {
                        updateProgressBar();
                        updateStatusLabel(false);
                        refreshTableViewer();
                    } finally {
                        updateUILock.unlock();
                    }
                }
            });
        }

        @Override
        public void taskFail() {
            finishLatch.countDown();
            updateUILock.lock();
            try {
                taskFailCount++;
            } finally {
                updateUILock.unlock();
            }
        }

        @Override
        public void taskFinish() {
            // Same pattern as taskFail, for a task that completed successfully.
            finishLatch.countDown();
            updateUILock.lock();
            try {
                taskFinishCount++;
            } finally {
                updateUILock.unlock();
            }
        }

        @Override
        public void allTaskFinished() {
            getShell().getDisplay().asyncExec(new Runnable() {
                @Override
                public void run() {
                    updateUILock.lock();
                    try {
                        if (finishLatch.getCount() == 0) {
                            stopButton.setEnabled(false);
                        }
                    } finally {
                        updateUILock.unlock();
                    }
                }
            });
        }

        @Override
        public void executeSync(Runnable task) {
            getShell().getDisplay().syncExec(task);
        }

        @Override
        public void executeAsync(Runnable task) {
            getShell().getDisplay().asyncExec(task);
        }
    }


    /**
     * 所有任务执行完成后，更新界面的任务.
     *
     */
    public class FinishTask implements Runnable {
        @Override
        public void run() {
            try {
                // Refreshes the page once a second while any task has not yet reported, then one
                // last time after the latch reaches zero.
                while (finishLatch.getCount() != 0) {
                    Thread.sleep(1000);
                    observer.updateUI();
                }
                observer.updateUI();
                // Recorded before the final label update below, so the finish time shown is when
                // the last task reported.
                endTime = System.currentTimeMillis();
                getShell().getDisplay().asyncExec(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            updateUILock.lock();
                            observer.updateStatusLabel(true);
                            // Stop and next are disabled, finish and cancel enabled; back is
                            // enabled only if some task failed or was canceled, as the loop below
                            // checks.
                            stopButton.setEnabled(false);
                            nextButton.setEnabled(false);
                            finishButton.setEnabled(true);
                            cancelButton.setEnabled(true);
                            ((CommonWizard) getWizard()).setCanFinish(true);
                            // 存在导出失败的文件，即有成功有失败能够重试，只要存在具备此过程就可以开启回退按钮进行重试
                            for (int i = 0; i < metaData
                                    .getTaskCount(); i++) {
                                TransportTaskInfo info = metaData
                                        .getTaskInfo(i);
                                if (info
                                        .getStatus() == TransportTaskStatus.CANCELED
                                        || info
                                        .getStatus() == TransportTaskStatus.FAIL) {
                                    backButton.setEnabled(true);
                                    break;
                                }
                            }
                        } finally {
                            updateUILock.unlock();
                        }
                    }
                });

                // 判断是否需要打开目标文件夹
                if (metaData.isOpenDestFolder()) {
                    // 打开目标文件夹
                    openDestFolder();
                }
            } catch (InterruptedException e) {
                // An interrupt during the wait prints the trace and skips the button update and
                // the folder opening.
                e.printStackTrace();
            }
        }

        protected void openDestFolder() {
            // Runs explorer when the OS name contains "win" and xdg-open otherwise, passing
            // metaData's file directory; a failure to launch is only printed.
            String osName = System.getProperty("os.name").toLowerCase();
            Runtime runtime = Runtime.getRuntime();
            try {
                if (osName.contains("win")) {
                    runtime.exec("explorer " + metaData.getFileDir());
                } else {
                    runtime.exec("xdg-open " + metaData.getFileDir());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
