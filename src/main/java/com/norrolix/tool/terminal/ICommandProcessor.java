/*
 * Contract for something that handles one entered command string.
 */
package com.norrolix.tool.terminal;

public interface ICommandProcessor {
	/**
	 * 处理command命令
	 * @param command
	 */
	public void executeCommand(String command);

}
