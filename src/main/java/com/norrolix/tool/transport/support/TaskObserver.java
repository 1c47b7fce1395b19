package com.norrolix.tool.transport.support;

/**
 * Told by the export and import tasks about their progress; implemented by the progress page,
 * which updates the display on the UI thread.
 */
public interface TaskObserver {

	/** A task has started or moved on */
	void updateUI();

	/** A writing task has finished all its rows */
	void taskFinish();

	/** A task has failed or was cancelled */
	void taskFail();

	/** A task has released its resources, whatever its result */
	void allTaskFinished();

	/** Runs the code on the UI thread and waits for it */
	void executeSync(Runnable task);

	/** Runs the code on the UI thread later */
	void executeAsync(Runnable task);
}
