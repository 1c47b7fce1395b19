/*
 * Event whose source is the task that raised it, carrying an optional message (cancel reason or
 * update text) or the Throwable of a failure; getTask casts the source back to ITask.
 */
package com.norrolix.tool.task;

import java.util.EventObject;

/**
 * 任务事件
 * 
 */
public class TaskEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	private String message;

	private Throwable exception;

	public TaskEvent(Object source) {
		super(source);
	}
	
	public void setMessage(String message){
		this.message = message;
	}
	
	public void setException(Throwable exception){
		this.exception = exception;
	}
	
	public String getMessage() {
		return message;
	}

	public Throwable getException() {
		return exception;
	}

	public ITask getTask(){
		return (ITask) super.getSource();
	}
}
