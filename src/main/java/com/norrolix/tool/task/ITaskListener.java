package com.norrolix.tool.task;

/**
 * 任务监听接口
 * 
 */
public interface ITaskListener {
	/**
	 * 任务开始
	 * 
	 * @param event 任务事件
	 */
	public void taskStarted(TaskEvent event);

	/**
	 * 任务结束
	 * 
	 * @param event 任务事件
	 */
	public void taskEnded(TaskEvent event);

	/**
	 * 任务取消
	 * 
	 * @param event 任务事件
	 */
	public void taskCanceled(TaskEvent event);

	/**
	 * 任务执行失败
	 * 
	 * @param event 任务事件
	 */
	public void taskFailed(TaskEvent event);
	
	/**
	 * 任务运行状态更新
	 * @param event 任务事件
	 */
	public void taskUpdated(TaskEvent event);
}
