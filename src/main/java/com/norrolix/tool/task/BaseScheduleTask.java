/*
 * Wraps a java.util.Timer and one TimerTask so a subclass only overrides scheduleTask with the
 * work to repeat, passing delays and periods in seconds that are converted to milliseconds.
 * schedule builds the timer and returns early while a timer already exists; cancel clears it so
 * the next schedule starts fresh. Each run calls scheduleTask on the timer thread, or, once a
 * Display is set, queues it with asyncExec so it runs on that display's UI thread.
 */
package com.norrolix.tool.task;

import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.swt.widgets.Display;

public class BaseScheduleTask {
	private Timer timer;

	/**
	 * Passed to the Timer constructor, so it only matters before the timer is created.
	 */
	private boolean isDaemon;//是否为守护线程

	private TimerTask timerTask;

	private Display display;

	public Timer getTimer() {
		return timer;
	}

	public boolean getDaemon() {
		return isDaemon;
	}

	public void setDaemon(boolean daemon) {
		isDaemon = daemon;
	}

	public Display getDisplay() {
		return display;
	}

	public void setDisplay(Display display) {
		this.display = display;
	}

	private void createTask() {
		//任务不存在或已成功取消时，新建任务
		if (timerTask == null || timerTask.cancel()) {
			// TimerTask.cancel returns true only when it stops a pending run; a task that was
			// never scheduled, was already cancelled, or was a one-shot that already ran returns
			// false and is kept.
			timerTask = new TimerTask() {
				@Override
				public void run() {
					if (display != null) {
						display.asyncExec(new Runnable() {
							@Override
							public void run() {
								scheduleTask();
							}
						});
					} else {
						scheduleTask();
					}
				}
			};
		}
	}

	private boolean createTimer() {
		//在没有调用cancel方法前，Timer都只能被创建一次
		if (timer == null) {
			// The thread name carries the subclass name, e.g. "ScheduleTask-ExpireDatePopupTask".
			timer = new Timer("ScheduleTask-" + getClass().getSimpleName(), isDaemon);
			return true;
		} else {
			return false;
		}
	}

	public void schedule(long delay) {
		//delay传进来的值是秒，乘以1000传进去才能是毫秒
		this.schedule(delay, 0);
	}

	public void schedule(long delay, long period) {
		//在没有调用cancel方法前，Timer都只能被创建一次
		if (!createTimer()) {
			return;
		}
		createTask();
		if (period == 0) {
			// A period of zero means one run; e.g. schedule(5, 3600) reaches the else branch as a
			// 5000 ms first delay and a 3600000 ms period.
			timer.schedule(timerTask, delay * 1000);
		} else {
			// Timer.schedule with a period is fixed-delay, so each gap is counted from when the
			// previous run actually started.
			timer.schedule(timerTask, delay * 1000, period * 1000);
		}
	}

	public void scheduleAtFixedRate(long delay, long period) {
		//在没有调用cancel方法前，Timer都只能被创建一次
		createTimer();
		createTask();
		timer.scheduleAtFixedRate(timerTask, delay * 1000, period * 1000);
	}

	public void cancel() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	public void start(){

	}

	public void scheduleTask() {
	}

	public int getTaskType(){
		return 0;
	}
}
