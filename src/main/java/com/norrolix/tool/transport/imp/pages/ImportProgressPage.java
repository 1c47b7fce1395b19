/*
 * Runs a file import as a reader task that feeds a database insert task through a shared buffer.
 * createAndExecuteTasks builds both tasks from the first task info and picks the reader by the
 * selected file type. It links the pair to each other, to one error flag and to the observer, then
 * registers them in the source and destination maps. The other methods return localized hint texts
 * for the progress page.
 */
package com.norrolix.tool.transport.imp.pages;

import com.norrolix.common.i18n.Messages;
import com.norrolix.tool.model.ImportMetaData;
import com.norrolix.tool.transport.imp.tasks.AbstractReadFileTask;
import com.norrolix.tool.transport.imp.tasks.ImportToDatabaseTask;
import com.norrolix.tool.transport.imp.tasks.ReadExcelFileTask;
import com.norrolix.tool.transport.imp.tasks.ReadJsonFileTask;
import com.norrolix.tool.transport.imp.tasks.ReadTextFileTask;
import com.norrolix.tool.transport.support.BufItem;
import com.norrolix.tool.transport.support.gui.AbstractProgressPage;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class ImportProgressPage extends AbstractProgressPage {

	public ImportProgressPage(String pageName, String title, String description) {
		super(pageName, title, description);
	}
	@Override
	protected void createAndExecuteTasks() {
		finishLatch = new CountDownLatch(metaData.getTaskCount());
		startTime = System.currentTimeMillis();
		observer.updateStatusLabel(false);
		// Two threads per task plus one for FinishTask; a task count of 1 gives 3 threads:
		// finisher, reader and inserter.
		readExecutorService= Executors.newFixedThreadPool(metaData.getTaskCount()*2+1);
		readExecutorService.submit(new FinishTask());
		// Only the task info at index 0 is used, so a single reader/inserter pair is created.
		ImportMetaData.ImportTaskInfo info=(ImportMetaData.ImportTaskInfo)metaData.getTaskInfo(0);
		BlockingQueue<BufItem> buffer=createBuffer();
		// Both tasks are handed this same flag instance.
		AtomicBoolean errorOccured = new AtomicBoolean(false);
		ImportToDatabaseTask insertTask = new ImportToDatabaseTask(info,buffer,metaData);
		AbstractReadFileTask readTask=null;
		switch(metaData.getSelectedFileType() ) {
		case TXT:
		case CSV:
			readTask=new ReadTextFileTask(info,buffer,metaData);
			break;
		case EXCEL:
			readTask=new ReadExcelFileTask(info,buffer,metaData);
			break;
		case JSON:
			readTask=new ReadJsonFileTask(info,buffer,metaData);
			break;
		}
		// If the file type matches no case, nothing but FinishTask is submitted.
		if(readTask!=null) {
			insertTask.setErrorOccured(errorOccured);
			readTask.setErrorOccured(errorOccured);
			insertTask.setRelevanTask(readTask);
			readTask.setRelevanTask(insertTask);
			insertTask.setObserver(observer);
			readTask.setObserver(observer);
			sourceTaskMap.put(info,readTask);
			destTaskMap.put(info,insertTask);
			readExecutorService.submit(readTask);
			readExecutorService.submit(insertTask);
		}
		// Blocks new submissions only; tasks already submitted keep running.
		readExecutorService.shutdown();
	}

	/**
	 * Each hint getter resolves a fixed message key through Messages.
	 */
	@Override
	protected String getTaskFailedHintText() {
		return Messages.getMessage("tool.import.page.progress.task_hint.fail");
	}
	@Override
	protected String getStopButtonText() {
		return Messages.getMessage("tool.import.page.progress.task_hint.stop");
	}

	@Override
	protected String getSourceProgressHintText() {
		return Messages.getMessage("tool.import.page.progress.task_hint.read");
	}

	@Override
	protected String getDestProgressHintText() {
		return Messages.getMessage("tool.import.page.progress.task_hint.inserted");
	}

	@Override
	protected String getLooseEndsHintText() {
		return Messages.getMessage("tool.import.page.progress.task_hint.finish");
	}
}
