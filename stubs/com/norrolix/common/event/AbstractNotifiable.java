// Stand-in for the maker's common library class com.norrolix.common.event.AbstractNotifiable (not available here): the members this project calls.
package com.norrolix.common.event;

/**
 * A unit of work for a runner (e.g. a busy executor): run() calls execute() and keeps what it
 * throws, for getThrowable() afterwards.
 */
public abstract class AbstractNotifiable implements Runnable {

	private volatile Throwable throwable;

	/** The work itself. */
	protected abstract void execute() throws Throwable;

	/** Runs execute(); a throwable it throws is kept, not passed on. */
	public void run() {
		throwable = null;
		try {
			execute();
		} catch (Throwable t) {
			throwable = t;
		}
	}

	/** What the last run threw; null when it ended normally or has not run. */
	public Throwable getThrowable() {
		return throwable;
	}
}
