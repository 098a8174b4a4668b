package com.j256.ormlite.logger;

import org.b.b_2;
import org.b.c_2;

/**
 * Uses slf4j to log.
 */
public class Slf4jLoggingLog implements Log {

	private final b_2 logger;

	public Slf4jLoggingLog(String className) {
		logger = c_2.a(className);
	}

	@Override
	public boolean isLevelEnabled(Level level) {
		switch (level) {
			case TRACE :
				return logger.a();
			case DEBUG :
				return logger.b();
			case INFO :
				return logger.c();
			case WARNING :
				return logger.d();
			case ERROR :
				return logger.e();
			case FATAL :
				return logger.e();
			default :
				return logger.c();
		}
	}

	@Override
	public void log(Level level, String msg) {
		switch (level) {
			case TRACE :
				logger.a(msg);
				return;
			case DEBUG :
				logger.b(msg);
				return;
			case INFO :
				logger.c(msg);
				return;
			case WARNING :
				logger.d(msg);
				return;
			case ERROR :
				logger.e(msg);
				return;
			case FATAL :
				logger.e(msg);
				return;
			default :
				logger.c(msg);
				return;
		}
	}

	@Override
	public void log(Level level, String msg, Throwable t) {
		switch (level) {
			case TRACE :
				logger.a(msg, t);
				return;
			case DEBUG :
				logger.b(msg, t);
				return;
			case INFO :
				logger.c(msg, t);
				return;
			case WARNING :
				logger.d(msg, t);
				return;
			case ERROR :
				logger.e(msg, t);
				return;
			case FATAL :
				logger.e(msg, t);
				return;
			default :
				logger.c(msg, t);
				return;
		}
	}
}
