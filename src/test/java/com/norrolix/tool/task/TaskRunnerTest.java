/*
 * Runs small Task subclasses through TaskRunner.syncRun and checks each task's final TaskStatus
 * and the order of events its listener records. The three cases are a normal run, a run whose
 * doRun throws, and a task canceled before it runs.
 */
package com.norrolix.tool.task;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class TaskRunnerTest {

	/**
	 * Records each listener callback as a string. The list is synchronized in case the runner
	 * calls listeners from a thread other than the test's.
	 */
	static class Recorder implements ITaskListener {
		final List<String> events = Collections.synchronizedList(new ArrayList<String>());

		public void taskStarted(TaskEvent event) { events.add("started"); }
		public void taskEnded(TaskEvent event) { events.add("ended"); }
		public void taskCanceled(TaskEvent event) { events.add("canceled"); }
		/**
		 * A failed entry carries the exception message, so the test can match it to the one doRun
		 * threw.
		 */
		public void taskFailed(TaskEvent event) { events.add("failed:" + event.getException().getMessage()); }
		public void taskUpdated(TaskEvent event) { events.add("updated:" + event.getMessage()); }
	}

	/**
	 * Builds a task that always reports working through taskUpdated and, when fail is true, then
	 * throws IllegalStateException with the message broken.
	 */
	static Task task(final String name, final boolean fail) {
		Task task = new Task() {
			public int getTaskType() {
				return 0;
			}

			protected void doRun() throws Throwable {
				taskUpdated("working");
				if (fail) {
					throw new IllegalStateException("broken");
				}
			}
		};
		task.setTaskName(name);
		return task;
	}

	@Test
	public void runsTasksAndReportsTheirStatus() {
		// The assertions check status and events right after each syncRun, which relies on syncRun
		// returning only once the task has ended.
		TaskRunner runner = new TaskRunner(2);
		Recorder ok = new Recorder();
		Task good = task("good", false);
		good.addTaskListener(ok);
		runner.syncRun(good);
		assertEquals(TaskStatus.FINISHED, good.getTaskStatus());
		assertEquals(List.of("started", "updated:working", "ended"), ok.events);

		Recorder bad = new Recorder();
		Task failing = task("failing", true);
		failing.addTaskListener(bad);
		runner.syncRun(failing);
		assertEquals(TaskStatus.ERROR, failing.getTaskStatus());
		assertEquals(List.of("started", "updated:working", "failed:broken"), bad.events);

		// a task canceled before it runs never starts
		Recorder canceled = new Recorder();
		Task skipped = task("skipped", false);
		skipped.addTaskListener(canceled);
		skipped.cancel("user");
		runner.syncRun(skipped);
		assertEquals(List.of("canceled"), canceled.events);
		// The runner built in this test is shut down after the last task.
		runner.shutdown();
	}
}
