package com.norrolix.tool.task;

import java.util.concurrent.Future;

/**
 * Called by TaskRunner on the submitting thread around each pool submission.
 */
public interface TaskRunnerListener {
	
	
	/**
	 * 提交任务之前
	 * @param task
	 */
	public void beforeTaskSubmit(ITask task);
		
	/**
	 * 提交任务执行之后
	 * @param task
	 * @param future
	 */
	public void afterTaskSubmit(ITask task, Future<TaskStatus> future);
}
