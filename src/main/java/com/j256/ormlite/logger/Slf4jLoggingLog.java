package com.j256.ormlite.logger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Uses slf4j to log.
 */
public class Slf4jLoggingLog implements Log {

	private final Logger logger;

	public Slf4jLoggingLog(String className) {
		logger = LoggerFactory.getLogger(className);
	}

	@Override
	public boolean isLevelEnabled(Level level) {
		switch (level) {
			case TRACE :
				return logger.isTraceEnabled();
			case DEBUG :
				return logger.isDebugEnabled();
			case INFO :
				return logger.isInfoEnabled();
			case WARNING :
				return logger.isWarnEnabled();
			case ERROR :
				return logger.isErrorEnabled();
			case FATAL :
				return logger.isErrorEnabled();
			default :
				return logger.isInfoEnabled();
		}
	}

	@Override
	public void log(Level level, String msg) {
		switch (level) {
			case TRACE :
				logger.trace(msg);
				return;
			case DEBUG :
				logger.debug(msg);
				return;
			case INFO :
				logger.info(msg);
				return;
			case WARNING :
				logger.warn(msg);
				return;
			case ERROR :
				logger.error(msg);
				return;
			case FATAL :
				logger.error(msg);
				return;
			default :
				logger.info(msg);
				return;
		}
	}

	@Override
	public void log(Level level, String msg, Throwable t) {
		switch (level) {
			case TRACE :
				logger.trace(msg, t);
				return;
			case DEBUG :
				logger.debug(msg, t);
				return;
			case INFO :
				logger.info(msg, t);
				return;
			case WARNING :
				logger.warn(msg, t);
				return;
			case ERROR :
				logger.error(msg, t);
				return;
			case FATAL :
				logger.error(msg, t);
				return;
			default :
				logger.info(msg, t);
				return;
		}
	}
}
