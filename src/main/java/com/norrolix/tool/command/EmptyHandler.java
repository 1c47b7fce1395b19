/*
 * Command handler that performs no action: execute ignores the event and always returns null.
 */
package com.norrolix.tool.command;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * 空处理器
 *
 */
public class EmptyHandler extends AbstractHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		return null;
	}
}
