/*
 * Base lifecycle for tasks. The final run() skips a task that is already CANCELED; otherwise it
 * marks the task RUNNING, notifies listeners, and calls beforeRun, doRun and afterRun, ending with
 * taskEnded unless the status is already terminal. A Throwable becomes taskFailed unless the task
 * was canceled. Status is volatile, so a cancel made on one thread is seen by run on another.
 * Listener callbacks run synchronously, in list order, on the thread that changes the state.
 */
package com.norrolix.tool.task;

import com.norrolix.common.log.Log;
import com.norrolix.common.log.LogFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务抽象类
 * 
 */
public abstract class Task implements ITask {
	protected Log log = LogFactory.getLog(Task.class);
	/**
	 * 任务所需的数据
	 */
	private Object data;
	
	/**
	 * 任务所需的数据，多种数据k-v形式
	 */
	private Map<Object,Object> dataMap = new HashMap<Object,Object>();
	
	/**
	 * 任务监听列表
	 */
	protected List<ITaskListener> listeners;
	
	/**
	 * 子任务
	 */
	protected List<ITask> subTasks;
	
	/**
	 * 依赖任务
	 */
	protected List<ITask> dependentTasks;
	
	/**
	 * 新产生的任务
	 */
	protected List<ITask> newTasks;
	
	/**
	 * 任务名称
	 */
	protected String taskName;

	/**
	 * 任务状态
	 */
	protected volatile TaskStatus taskStatus = TaskStatus.WAITING;
	
	/**
	 * 任务开始时间
	 */
	protected long startTime = 0L;
	
	/**
	 * 任务结束时间
	 */
	protected long endTime = 0L;
	/**
	 * TaskRunner.runTask calls each of these before and after submitting the task; reset leaves
	 * this list intact.
	 */
	private List<TaskRunnerListener> taskRunnerlisteners=new ArrayList<TaskRunnerListener>();

	/**
	 * 构造方法
	 */
	public Task() {
		this.listeners = new ArrayList<ITaskListener>();
	}

	@Override
	public void addTaskListener(ITaskListener taskListener) {
		listeners.add(taskListener);
	}

	@Override
	public void removeTaskListener(ITaskListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void removeAllTaskListeners() {
		listeners.clear();
	}

	@Override
	public String getTaskName() {
		return taskName;
	}

	/**
	 * 设置任务名称
	 * 
	 * @param taskName
	 */
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	@Override
	public TaskStatus getTaskStatus() {
		return this.taskStatus;
	}

	/**
	 * 设置任务状态
	 * 
	 * @param taskStatus
	 */
	public void setTaskStatus(TaskStatus taskStatus) {
		this.taskStatus = taskStatus;
	}

	public boolean isAsync() {
		return false;
	}

	@Override
	public void cancel(String cause) {
		// Only FINISHED blocks cancel: a task in ERROR, CANCELED or CANCELING becomes CANCELED,
		// and listeners get another taskCanceled event.
		if (taskStatus != TaskStatus.FINISHED) {
			taskCanceled(cause);
		}
	}

	@Override
	public final void run() {
		// When the task was canceled before starting, no started, ended or failed event fires, and
		// startTime is left unchanged.
		if (getTaskStatus() == TaskStatus.CANCELED) {
			return;
		}

		// The name must be non-null: Thread.setName rejects null outside the try, so run would
		// throw with no failure event.
		Thread.currentThread().setName(getTaskName());
		taskStarted();
		try {
			beforeRun();
			doRun();
			afterRun();
			// doRun may call the public taskEnded, taskFailed or taskCanceled itself. Example: if
			// doRun calls taskCanceled, the status is CANCELED and taskEnded is skipped. A
			// CANCELING status is not excluded, so such a task ends as FINISHED.
			if (getTaskStatus() != TaskStatus.CANCELED && getTaskStatus() != TaskStatus.ERROR && getTaskStatus() != TaskStatus.FINISHED) {
				taskEnded();
			}
		} catch (Throwable t) {
			// A throw after cancellation is swallowed with no log and no failed event, while a
			// CANCELING task that throws still becomes ERROR.
			if (getTaskStatus() != TaskStatus.CANCELED) {
				taskFailed(t);
			}
		}
	}

	/**
	 * 任务执行前
	 * 
	 * @throws Throwable
	 */
	protected void beforeRun() throws Throwable {

	}

	/**
	 * 任务执行后
	 * 
	 * @throws Throwable
	 */
	protected void afterRun() throws Throwable {

	}
	
	/**
	 * 任务执行
	 * 
	 * @throws Throwable
	 */
	protected abstract void doRun() throws Throwable;

	@Override
	public List<ITask> getNewTasks() {
		return newTasks;
	}

	@Override
	public List<ITask> getDependentTasks() {
		if (dependentTasks == null) {
			// The empty list is immutable, so add dependencies through addDependentTask, which
			// creates the real list.
			return Collections.emptyList();
		}
		return dependentTasks;
	}
	
	/**
	 * 任务开始
	 * 
	 */
	public void taskStarted() {
		taskStatus = TaskStatus.RUNNING;
		// Only startTime is stamped here and endTime only in taskEnded, so a failed or canceled
		// task keeps endTime 0 unless setEndTime is called.
		startTime = System.currentTimeMillis();
		TaskEvent event = new TaskEvent(this);
		for (ITaskListener listener : listeners) {
			listener.taskStarted(event);
		}
	}

	/**
	 * 任务结束
	 * 
	 */
	public void taskEnded() {
		taskStatus = TaskStatus.FINISHED;
		endTime = System.currentTimeMillis();
		TaskEvent event = new TaskEvent(this);
		for (ITaskListener listener : listeners) {
			listener.taskEnded(event);
		}
	}
	
	/**
	 * 任务取消
	 * 
	 * @param cause 任务取消的原因
	 */
	public void taskCanceled(String cause) {
		taskStatus = TaskStatus.CANCELED;
		TaskEvent event = new TaskEvent(this);
		event.setMessage(cause);
		for (ITaskListener listener : listeners) {
			listener.taskCanceled(event);
		}

	}

	/**
	 * 任务失败
	 * 
	 * @param t 失败时抛出的异常
	 */
	public void taskFailed(Throwable t) {
		log.error(t.getMessage(), t);
		taskStatus = TaskStatus.ERROR;
		TaskEvent event = new TaskEvent(this);
		event.setException(t);
		for (ITaskListener listener : listeners) {
			listener.taskFailed(event);
		}
	}
	
	public void taskUpdated(String msg){
		TaskEvent event = new TaskEvent(this);
		event.setMessage(msg);
		for (ITaskListener listener : listeners) {
			listener.taskUpdated(event);
		}
	}
	
	@Override
	public void addDependentTask(ITask task) {
		if (dependentTasks == null) {
			dependentTasks = new ArrayList<ITask>(2);
		}

		dependentTasks.add(task);
		// Links the dependency back to this task, with a duplicate guard that dependentTasks
		// lacks. Calling A.addDependentTask(B) twice gives A.dependentTasks [B, B] and B.subTasks
		// [A].
		if (!task.getSubTasks().contains(this)) {
			task.getSubTasks().add(this);
		}
	}

	@Override
	public void reset() {
		// Clears only the status and the ITaskListeners; runner listeners, data, times and
		// dependency links remain.
		this.taskStatus = TaskStatus.WAITING;
		removeAllTaskListeners();
	}

	@Override
	public void setData(Object data) {
		this.data=data;
	}

	@Override
	public Object getData() {
		return this.data;
	}

	@Override
	public void setData(Object key, Object data) {
		this.dataMap.put(key, data);
	}

	@Override
	public Object getData(Object key) {
		return this.dataMap.get(key);
	}

	@Override
	public long getEndTime() {
		return endTime;
	}

	@Override
	public void setEndTime(long endTime) {
		this.endTime=endTime;
	}

	@Override
	public long getStartTime() {
		return startTime;
	}

	@Override
	public void setStartTime(long startTime) {
		this.startTime=startTime;
	}

	public void addTaskRunnerListener(TaskRunnerListener listener){
		taskRunnerlisteners.add(listener);
	}
	
	public void removeTaskRunnerListener(TaskRunnerListener listener){
		taskRunnerlisteners.remove(listener);
	}
	@Override
	public List<TaskRunnerListener> getTaskRunnerlisteners(){
		return taskRunnerlisteners;
	}

	@Override
	public void canceling() {
		// Only RUNNING or WAITING tasks can become CANCELING; TaskRunner refuses to submit a
		// CANCELING task, and cancelSelected acts only on such tasks.
		if(this.taskStatus==TaskStatus.RUNNING || this.taskStatus==TaskStatus.WAITING){
			this.taskStatus=TaskStatus.CANCELING;
		}
		
	}

	@Override
	public List<ITask> getSubTasks() {
		if (subTasks == null) {
			subTasks = new ArrayList<ITask>();
		}
		return this.subTasks ;
	}
}
