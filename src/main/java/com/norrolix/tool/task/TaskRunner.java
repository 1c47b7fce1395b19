/*
 * Runs tasks on a thread pool that is built on the first submit. Each task is wrapped in a
 * TaskAdapter, its TaskRunnerListeners are called around the submit, and its Future is kept in a
 * concurrent map keyed by task. syncRun and awaitTasksTermination wait on those Futures, and the
 * cancel methods cancel Futures and tasks. While cancelAll runs, doingCancelAll makes runTask and
 * awaitTasksTermination return at once; shutdown discards the pool.
 */
package com.norrolix.tool.task;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.log.Log;
import com.norrolix.common.log.LogFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 任务调度器
 * 
 */
public class TaskRunner {  
	
	private Log log = LogFactory.getLog(TaskRunner.class);


	/**
	 * 任务适配器
	 * 
	 */
	class TaskAdapter implements Callable<TaskStatus> {
		private ITask task;

		public TaskAdapter(ITask task) {
			this.task = task;
		}

		@Override
		public TaskStatus call() throws Exception {
			task.run();
			
			// run handles exceptions itself, so the Future normally yields the final status rather
			// than throwing.
			return task.getTaskStatus();
		}
	}
	
	/**
	 * 任务是否支持多线程调度
	 */
	private boolean multiThread = true;
	
	/**
	 * 任务调度器支持的最大线程数
	 */
	private int maxThreads;
	
	/**
	 * 任务
	 */
	protected Map<ITask, Future<TaskStatus>> taskFutureMap;
	
	/**
	 * 任务线程池
	 */
	private ThreadPoolExecutor executor;

	
	/**
	 * 正在取消任务
	 */
	protected boolean doingCancelAll = false;

	/**
	 * 构造方法
	 * 
	 * @param maxThreads 最大线程数
	 */
	public TaskRunner(int maxThreads) { 
		taskFutureMap = new ConcurrentHashMap<ITask, Future<TaskStatus>>();
		this.maxThreads = maxThreads;
		this.doingCancelAll = false;
	}


	/**
	 * 获取是否是多线程
	 * 
	 * @return
	 */
	public boolean isMultiThread() {
		return multiThread;
	}

	/**
	 * 设置是否是多线程
	 * 
	 * @param multiThread
	 */
	public void setMultiThread(boolean multiThread) {
		this.multiThread = multiThread;
	}

	/**
	 * 获取支持的最大并发线程数
	 * 
	 * @return
	 */
	public int getMaxThreads() {
		return maxThreads;
	}

	/**
	 * 设置支持的最大并发线程数
	 * 
	 * @param maxThreads
	 */
	public void setMaxThreads(int maxThreads) {
		if(maxThreads<2){
			throw new RuntimeException(Messages.getMessage("error.maxthread"));
		}
		this.maxThreads = maxThreads;
		if (executor != null) {
			// ThreadPoolExecutor rejects a maximum below the current core size, so the core size
			// is lowered first. Example: with core 4 and a new value of 2, core becomes 2, then
			// max becomes 2.
			if (maxThreads < executor.getCorePoolSize()) {
				executor.setCorePoolSize(maxThreads);
			}
			executor.setMaximumPoolSize(maxThreads);
		}
	}



	/**
	 * 同步运行任务
	 * 
	 * @param task
	 */
	public void syncRun(ITask task) {
		Future<TaskStatus> future=runTask(task);
		
		try {
			// runTask returns null when it refuses the task; the NullPointerException from get is
			// caught and logged at debug, so syncRun returns without the task having run.
			future.get();
		} catch (Throwable t) {
			log.debug(t.getMessage(),t);
		}
	}

	/**
	 * 异步运行任务
	 * 
	 * @param task
	 */
	public void asyncRun(ITask task) {
		runTask(task);
	}
	
	private Future<TaskStatus> runTask(ITask task){
		
		if (doingCancelAll || task.getTaskStatus()==TaskStatus.CANCELING) {
			return null;
		}
		
		if (executor == null) {
			// Single-thread mode still uses two threads and ignores maxThreads, and this choice
			// stays fixed from the moment the pool exists until shutdown.
			if (multiThread) {
				executor = new ThreadPoolExecutor(maxThreads, maxThreads, 5,
						TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
			} else {
				executor = new ThreadPoolExecutor(2, 2, 5, TimeUnit.SECONDS,
						new LinkedBlockingQueue<Runnable>());
			}
		}
		//提交任务执行之前通知监听
		List<TaskRunnerListener> listeners = task.getTaskRunnerlisteners();
		for(TaskRunnerListener listener : listeners) {
			listener.beforeTaskSubmit(task);
		}
		
		Future<TaskStatus> future=executor.submit(new TaskAdapter(task));
		// The entry stays after the task completes, until awaitTasksTermination, cancel, cancelAll
		// or shutdown removes it; resubmitting the same task replaces its Future.
		taskFutureMap.put(task, future);
		
		//提交任务执行之后通知监听
		for(TaskRunnerListener listener : listeners) {
			listener.afterTaskSubmit(task, future);
		}
		
		return future;
	}
	
	
	
	public void awaitTasksTermination(List<ITask> tasks){
		if(doingCancelAll){
			return ;
		}
		for(ITask task:tasks){
			if(task.getTaskStatus()==TaskStatus.CANCELING){
				continue;
			}else{
				Future<TaskStatus> taskFuture =taskFutureMap.get(task);
				if(taskFuture!=null){
					if(!taskFuture.isCancelled()){
						try {
							taskFuture.get();
						} catch (Throwable t) {
							log.debug(t.getMessage(),t);
						}
						taskFutureMap.remove(task);
					}
				}
			}
		}	
	}
	

	
	public void cancel(ITask task){
		Future<TaskStatus> taskFuture =taskFutureMap.get(task);
		if(taskFuture!=null){
			if(task.getTaskStatus()==TaskStatus.RUNNING ||
					task.getTaskStatus()==TaskStatus.WAITING){
				// cancel(false) keeps a queued task from starting but does not interrupt a running
				// one, and it leaves the task's status unchanged.
				taskFuture.cancel(false);
			}
			if(!doingCancelAll){
				// Outside cancelAll, the entry is kept only for a CANCELING task, so
				// cancelSelected can still find it; awaitTasksTermination also skips such tasks.
				if(task.getTaskStatus()!=TaskStatus.CANCELING){
					taskFutureMap.remove(task);
				}
			}
		}
	}

	/**
	 * 取消所有任务
	 * 
	 * @param message 任务取消的原因
	 */
	public void cancelAll(String message) {
		doingCancelAll = true;
		Iterator<Entry<ITask, Future<TaskStatus>>> it = taskFutureMap.entrySet().iterator();
		while(it.hasNext()){
			Entry<ITask, Future<TaskStatus>> entry=it.next();
			ITask task=entry.getKey();
			if(task.getTaskStatus()==TaskStatus.RUNNING || task.getTaskStatus()==TaskStatus.WAITING){
				entry.getValue().cancel(false);
				// task.cancel sets CANCELED and fires taskCanceled with the given message; tasks
				// in other states are skipped, then every entry is cleared.
				task.cancel(message);
			}
		}
		taskFutureMap.clear();
		doingCancelAll = false;
	}
	
	
	public void cancelSelected(List<ITask> tasks){
		for(ITask task : tasks){
			if(task.getTaskStatus()==TaskStatus.CANCELING){
				if(taskFutureMap.get(task)!=null){
					// Unlike the other cancel paths, this interrupts a running thread; task.cancel
					// then marks the task CANCELED with a localized message.
					taskFutureMap.get(task).cancel(true);
					taskFutureMap.remove(task);
				}
				task.cancel(Messages.getMessage("resulttable.tableitem.usercancele"));
			}
		}
	}

	/**
	 * 停止调度器，取消所有任务，并关闭任务调度器
	 */
	public void shutdown() {

		if (executor != null) {
			// shutdownNow interrupts workers and drops queued tasks without notifying task
			// listeners or changing any status.
			executor.shutdownNow();
			executor = null;
		}
		taskFutureMap.clear();
	}

	public Map<ITask, Future<TaskStatus>> getTaskFutureMap() {
		return taskFutureMap;
	}



}
