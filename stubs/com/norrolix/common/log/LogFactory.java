// Stand-in for the maker's common library class com.norrolix.common.log.LogFactory (not available here): the members this project calls.
package com.norrolix.common.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Makes Log instances over java.util.logging: debug is FINE, warn WARNING, error SEVERE; the
 * logger is named after the class.
 */
public class LogFactory {

	public static Log getLog(Class<?> clazz) {
		return new JdkLog(Logger.getLogger(clazz.getName()));
	}

	private static class JdkLog implements Log {

		private final Logger logger;

		JdkLog(Logger logger) {
			this.logger = logger;
		}

		public boolean isDebugEnabled() {
			return logger.isLoggable(Level.FINE);
		}

		public void debug(Object message) {
			log(Level.FINE, message, null);
		}

		public void debug(Object message, Throwable t) {
			log(Level.FINE, message, t);
		}

		public void warn(Object message) {
			log(Level.WARNING, message, null);
		}

		public void error(Object message) {
			log(Level.SEVERE, message, null);
		}

		public void error(Object message, Throwable t) {
			log(Level.SEVERE, message, t);
		}

		// a throwable given as the message is logged with its stack trace
		private void log(Level level, Object message, Throwable t) {
			if (!logger.isLoggable(level)) {
				return;
			}
			Throwable thrown = t == null && message instanceof Throwable ? (Throwable) message : t;
			logger.logp(level, logger.getName(), null, String.valueOf(message), thrown);
		}
	}
}
