/*
 * Maps integer task codes to the task singletons and starts or cancels them; a code without a case
 * is ignored.
 */
package com.norrolix.tool.task;

public class ScheduleTaskManager {
	public static final int EXPIRE_DATE_POPUP_TASK = 1;


	/**
	 * Set only by the first startTasks call; it stays null until then and later arrays do not
	 * replace it.
	 */
	private static int[] supportTasksType = null;

	public static int[] getSupportTasksType() {
		return supportTasksType;
	}

	public static void startTask(int taskType) throws Exception {
		//根据传入的类型获取指定的任务类进行start
		switch (taskType) {
			case EXPIRE_DATE_POPUP_TASK:
				// First run five seconds after the call, then once an hour.
				ExpireDatePopupTask.getInstance().schedule(5, 3600);
				break;
		}
	}

	//参数为Task类型
	public static void startTasks(int[] tasksType) throws Exception {
		if (supportTasksType == null) {
			supportTasksType = tasksType;
		}

		for (int taskType : tasksType) {
			ScheduleTaskManager.startTask(taskType);
		}
	}

	public static void cancelTask(int taskType) {
		//根据传入的类型获取指定的任务类进行cancel
		switch (taskType) {
			case EXPIRE_DATE_POPUP_TASK:
				ExpireDatePopupTask.getInstance().cancel();
				break;
		}
	}

	public static void cancelTasks(int[] tasksType) {
		for (int taskType : tasksType) {
			ScheduleTaskManager.cancelTask(taskType);
		}
	}

}
