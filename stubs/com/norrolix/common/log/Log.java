// Stand-in for the maker's common library interface com.norrolix.common.log.Log (not available here): the members this project calls.
package com.norrolix.common.log;

/**
 * A logger: messages at debug, warn and error level, optionally with a throwable.
 */
public interface Log {

	boolean isDebugEnabled();

	void debug(Object message);

	void debug(Object message, Throwable t);

	void warn(Object message);

	void error(Object message);

	void error(Object message, Throwable t);
}
