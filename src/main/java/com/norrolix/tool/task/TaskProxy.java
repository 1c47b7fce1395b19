/*
 * Wraps a Task and forwards status, listeners, dependencies, data, times, cancel and the lifecycle
 * hooks to it. Task.run is final and not overridden here, so running the proxy runs Task's
 * lifecycle, while every status read, event and hook goes to the wrapped task.
 * getTaskRunnerlisteners, getSubTasks, canceling, taskUpdated, setTaskName, setTaskStatus and
 * isAsync are not forwarded; they use the proxy's own inherited fields.
 */
package com.norrolix.tool.task;

import java.util.List;

/**
 * 任务代理类
 * 
 */
public class TaskProxy extends Task implements ITask {
	
	/**
	 * 实际的执行任务
	 */
	private Task task=null;
	
	/**
	 * The wrapped task must be non-null, since every forwarded call dereferences it.
	 */
	public TaskProxy(Task task){
		this.task=task;
	}
	


	@Override
	public String getTaskName() {
		return task.getTaskName();
	}
	
	@Override
	public int getTaskType() {
		return task.getTaskType();
	}



	@Override
	public TaskStatus getTaskStatus() {
		return task.getTaskStatus();
	}



	@Override
	public void addTaskListener(ITaskListener taskListener) {
		task.addTaskListener(taskListener);
	}



	@Override
	public void removeTaskListener(ITaskListener listener) {
		task.removeTaskListener(listener);
	}



	@Override
	public void removeAllTaskListeners() {
		task.removeAllTaskListeners();
	}



	@Override
	public void addDependentTask(ITask t) {
		task.addDependentTask(t);
	}



	@Override
	public List<ITask> getDependentTasks() {
		return task.getDependentTasks();
	}



	@Override
	public List<ITask> getNewTasks() {
		return task.getNewTasks();
	}



	/**
	 * Calling the wrapped task's protected hooks works because both classes share one package.
	 */
	@Override
	protected void beforeRun() throws Throwable {
		task.beforeRun();
	}



	@Override
	protected void doRun() throws Throwable {
		task.doRun();
	}



	@Override
	protected void afterRun() throws Throwable {
		task.afterRun();
	}



	@Override
	public void cancel(String cause) {
		task.cancel(cause);
	}



	@Override
	public void taskStarted() {
		// Events built by the wrapped task carry the wrapped task as their source, not the proxy.
		task.taskStarted();
	}



	@Override
	public void taskEnded() {
		task.taskEnded();
	}



	@Override
	public void taskCanceled(String cause) {
		task.taskCanceled(cause);
	}



	@Override
	public void taskFailed(Throwable t) {
		task.taskFailed(t);
	}

	@Override
	public long getStartTime() {
		return task.getStartTime();
	}

	@Override
	public void setStartTime(long startTime) {
		task.setStartTime(startTime);
		
	}

	@Override
	public long getEndTime() {
		return task.getEndTime();
	}

	@Override
	public void setEndTime(long endTime) {
		task.setEndTime(endTime);
	}

	@Override
	public void reset() {
		task.reset();
	}

	@Override
	public void setData(Object data) {
		task.setData(data);		
	}

	@Override
	public Object getData() {
		return task.getData();
	}

	@Override
	public void setData(Object key, Object data) {
		task.setData(key, data);
	}

	@Override
	public Object getData(Object key) {
		return task.getData(key);
	}

}
