package com.norrolix.tool.task;

import java.util.List;

/**
 * Contract for a schedulable unit with a status, listeners, dependency links and keyed data.
 * TaskRunner submits it and reads getTaskStatus() after run() returns.
 */
public interface ITask {


	public String getTaskName();

	public int getTaskType();
	
	public TaskStatus getTaskStatus();

	/**
	 * 添加任务监听
	 * 
	 * @param taskListener
	 */
	public void addTaskListener(ITaskListener taskListener);

	/**
	 * 移除任务监听
	 * 
	 * @param listener
	 */
	public void removeTaskListener(ITaskListener listener);


	public void removeAllTaskListeners();

	/**
	 * 添加依赖任务
	 * 
	 * @param task
	 */
	public void addDependentTask(ITask task);

	/**
	 * 获取依赖任务
	 * 
	 * @return
	 */
	public List<ITask> getDependentTasks();

	/**
	 * 获取新产生的任务
	 * 
	 * @return
	 */
	public List<ITask> getNewTasks();

	/**
	 * 执行任务
	 * 
	 */
	public void run();

	/**
	 * 取消任务
	 * 
	 * @param cause 取消任务的原因
	 */
	public void cancel(String cause);

	/**
	 * 获取任务开始时间
	 * 
	 * @return
	 */
	public long getStartTime();

	/**
	 * 设置任务开始时间
	 * 
	 * @param startTime
	 */
	public void setStartTime(long startTime);

	/**
	 * 获取任务结束时间
	 * 
	 * @return
	 */
	public long getEndTime();

	/**
	 * 设置任务结束时间
	 * 
	 * @param endTime
	 */
	public void setEndTime(long endTime);

 	/**
	 * 重置任务状态，去除所有监听
	 */
	public void reset();
	
	/**
	 * 设置任务需要用到的数据
	 * @param data
	 */
	public void setData(Object data);
	
	/**
	 * 获取任务需要用到的数据
	 * @return
	 */
	public Object getData();
	
	/**
	 * 设置任务需要用到的数据，通过obj
	 * @param key
	 * @param data
	 */
	public void setData(Object key,Object data);
	
	/**
	 * 获取任务需要用到的数据，通过obj
	 * @return
	 */
	public Object getData(Object key);
	
	/**
	 * Runner listeners are told before and after each submission to the pool; listeners are per
	 * task, not per runner.
	 */
	public List<TaskRunnerListener> getTaskRunnerlisteners();
	
	/**
	 * 任务正在取消中
	 */
	public void canceling();
	
	/**
	 * 获取子任务
	 * @return
	 */
	public List<ITask> getSubTasks();
}
