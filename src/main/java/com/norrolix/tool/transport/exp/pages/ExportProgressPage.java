/*
 * Builds and starts the export jobs behind a progress page. For each task in the metadata it pairs
 * a reader task, which pulls the source rows, with a writer task that drains the same buffer into
 * a file. The two tasks in a pair share that buffer and one error flag, are linked so the reader
 * knows its writer, and report to one observer. Both are stored in the source and destination maps
 * under the task info. When all result sets go into one file, every writer targets a single shared
 * Excel workbook, each on its own sheet.
 */
package com.norrolix.tool.transport.exp.pages;

import com.norrolix.common.excel.ExcelWriter;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.model.TransportTaskInfo;
import com.norrolix.tool.transport.exp.tasks.AbstractWriteFileTask;
import com.norrolix.tool.transport.exp.tasks.ExportResultSetTask;
import com.norrolix.tool.transport.exp.tasks.ExportTableVieverTask;
import com.norrolix.tool.transport.exp.tasks.WriteExcelFileTask;
import com.norrolix.tool.transport.exp.tasks.WriteHtmlFileTask;
import com.norrolix.tool.transport.exp.tasks.WriteJsonFileTask;
import com.norrolix.tool.transport.exp.tasks.WriteSqlFileTask;
import com.norrolix.tool.transport.exp.tasks.WriteTextFileTask;
import com.norrolix.tool.transport.support.BufItem;
import com.norrolix.tool.transport.support.coder.ExcelCoder;
import com.norrolix.tool.transport.support.gui.AbstractProgressPage;
import com.norrolix.tool.transport.support.task.AbstractDbOperateTask;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExportProgressPage extends AbstractProgressPage {

    public ExportProgressPage(String pageName, String title, String description) {
        super(pageName, title, description);
    }

    @Override
    protected void createAndExecuteTasks() {
        // The latch is sized to the task count and created before anything is submitted, so it
        // exists before any task can run.
        finishLatch = new CountDownLatch(metaData.getTaskCount());
        startTime = System.currentTimeMillis();
        observer.updateStatusLabel(false);

        //多表结果集导出到一个文件，先把文件创建好
        if(metaData.isMultiSetInSingleFile()){
            // Readers and writers use separate pools here. The write pool has one extra thread
            // because FinishTask takes one of its threads. For example, a parallel count of 4
            // gives 4 reader threads and 5 writer threads.
            readExecutorService = Executors.newFixedThreadPool(metaData.getParallelCount());
            writeExecutorService = Executors.newFixedThreadPool(metaData.getParallelCount() + 1);
            writeExecutorService.submit(new FinishTask());

            // The name is the directory, "ResultSets", the timestamp suffix if enabled, then the
            // file type's suffix.
            String destFullFileName = metaData.getFileDir() + SystemUtil.FILE_SEPARATOR + "ResultSets"
                + (metaData.isGenTimestampSuffix() ? metaData.getTimestampSuffix() : "") + metaData.getSelectedFileType().getFileSuffix();

            int renameIndex = 1;
            // This loop runs only when overwriting is off, and it numbers the name until no file
            // has it. If "ResultSets" plus the suffix exists, the next try is "ResultSets(1)" plus
            // the suffix, then "ResultSets(2)", and so on.
            while(!metaData.isOverwriteExistFile() && checkFileExistence(destFullFileName)){
                destFullFileName = metaData.getFileDir() + SystemUtil.FILE_SEPARATOR + "ResultSets"
                        + (metaData.isGenTimestampSuffix() ? metaData.getTimestampSuffix() : "") +"(" + renameIndex +")"
                        + metaData.getSelectedFileType().getFileSuffix();
                renameIndex++;
            }

            //创建excel 工作簿
            ExcelCoder excelCoder = new ExcelCoder();
            // One writer and one workbook are created once, before the loop, and handed to every
            // write task, so all result sets land in the same file.
            ExcelWriter writer = excelCoder.createWriter(destFullFileName);
            Object workbook = excelCoder.createWorkbook(destFullFileName, writer);

            for(int i = 0;i < metaData.getTaskCount(); i++){
                TransportTaskInfo info = metaData.getTaskInfo(i);
                // The index keeps sheet names distinct even when two tasks name the same table.
                // Task 0 on table ORDERS gives "RS0_ORDERS", and task 0 with no table name gives
                // "RS0".
                String sheetName = "RS" + i + (StringUtil.isEmpty(info.getSourceOrDestTable()) ? "" : "_" +
                        info.getSourceOrDestTable());
                //数据读写缓冲区
                BlockingQueue<BufItem> buffer = createBuffer();
                // Each pair gets its own flag, so a failure on one side of a pair is visible to
                // its partner but not to other pairs.
                AtomicBoolean errorOccured = new AtomicBoolean(false);
                AbstractDbOperateTask exportTask;
                // A FULL export reads with ExportResultSetTask; every other export type uses
                // ExportTableVieverTask.
                if(metaData.getExportType() == TransportMetaData.ExportType.FULL){
                    exportTask = new ExportResultSetTask(info, buffer, metaData);
                } else{
                    exportTask = new ExportTableVieverTask(info, buffer, metaData);
                }
                WriteExcelFileTask writeTask = new WriteExcelFileTask(info, buffer, metaData);
                exportTask.setErrorOccured(errorOccured);
                writeTask.setErrorOccured(errorOccured);
                writeTask.setMultiToOne(true);
                // Only the writer for the highest index is marked final; every other writer is
                // only marked as multi-to-one.
                if(i == metaData.getTaskCount()-1){
                    writeTask.setMultiAndFinal(true);
                }
                writeTask.setExcelCoder(excelCoder);
                writeTask.setWriter(writer);
                writeTask.setWorkbook(workbook);
                writeTask.setSheetName(sheetName);
                exportTask.setRelevanTask(writeTask);
                exportTask.setObserver(observer);
                writeTask.setObserver(observer);
                sourceTaskMap.put(info, exportTask);
                destTaskMap.put(info, writeTask);
                readExecutorService.submit(exportTask);
                writeExecutorService.submit(writeTask);
            }
        } else {
            //每个源的导出任务，对应一个写任务，生产者监控任务，所以最多有parallelCount*2+1个线程
            readExecutorService = Executors.newFixedThreadPool(metaData.getParallelCount()*2 + 1);
            // FinishTask is queued before the pairs and occupies one thread of this shared pool.
            // That leaves 2 × parallelCount threads, enough for parallelCount reader/writer pairs
            // to run at once.
            readExecutorService.submit(new FinishTask());

            for (int i = 0; i < metaData.getTaskCount(); i++) {
                TransportTaskInfo info = metaData.getTaskInfo(i);
                //数据读写缓冲区
                BlockingQueue<BufItem> buffer = createBuffer();
                AtomicBoolean errorOccured = new AtomicBoolean(false);
                AbstractDbOperateTask exportTask;
                if(metaData.getExportType() == TransportMetaData.ExportType.FULL){
                    exportTask = new ExportResultSetTask(info, buffer, metaData);
                } else{
                    exportTask = new ExportTableVieverTask(info, buffer, metaData);
                }
                AbstractWriteFileTask writeTask = null;
                // 根据fileType选择写文件任务类型
                switch (metaData.getSelectedFileType()) {
                    // TXT and CSV share the text writer task.
                    case TXT:
                    case CSV:
                        writeTask = new WriteTextFileTask(info, buffer, metaData);
                        break;
                    case EXCEL:
                        writeTask = new WriteExcelFileTask(info, buffer, metaData);
                        break;
                    case HTML:
                        writeTask = new WriteHtmlFileTask(info, buffer, metaData);
                        break;
                    case SQL:
                        writeTask = new WriteSqlFileTask(info, buffer, metaData);
                        break;
                    case JSON:
                        writeTask = new WriteJsonFileTask(info, buffer, metaData);
                        break;
                }
                exportTask.setErrorOccured(errorOccured);
                writeTask.setErrorOccured(errorOccured);
                exportTask.setRelevanTask(writeTask);
                exportTask.setObserver(observer);
                writeTask.setObserver(observer);
                sourceTaskMap.put(info, exportTask);
                destTaskMap.put(info, writeTask);
                // Reader and writer of a pair go to the same pool in this branch, so both can hold
                // threads at the same time.
                readExecutorService.submit(exportTask);
                readExecutorService.submit(writeTask);
            }
        }

        // shutdown stops new submissions but lets queued tasks finish, and it returns without
        // waiting. Only the single-file branch creates the write pool in this method, hence the
        // null check.
        readExecutorService.shutdown();
        if (writeExecutorService != null) {
            writeExecutorService.shutdown();
        }
    }

    @Override
    protected String getTaskFailedHintText() {
        // Each hint text is looked up by message key, so the labels follow the active locale. This
        // one is the failure text.
        return Messages.getMessage("tool.action.table_export_action.exportfail");
    }

    @Override
    protected String getStopButtonText() {
        return Messages.getMessage("tool.export.page.progress.button.stop");
    }

    @Override
    protected String getSourceProgressHintText() {
        // This is the label for the reader side's progress column.
        return Messages.getMessage("tool.export.page.progress.column_info.exported");
    }

    @Override
    protected String getDestProgressHintText() {
        // This is the label for the writer side's progress column.
        return Messages.getMessage("tool.export.page.progress.column_info.written");
    }

    @Override
    protected String getLooseEndsHintText() {
        // The loose-ends hint uses the export page's "writing" label.
        return Messages.getMessage("tool.export.page.progress.label.writing");
    }
}
