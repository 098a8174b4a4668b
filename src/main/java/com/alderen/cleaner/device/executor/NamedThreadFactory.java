/*
 * Builds the worker threads for ThreadPoolManager's pool, naming them "WorkThread - n" from one
 * counter shared by every factory and giving each thread priority 2.
 */
package com.alderen.cleaner.device.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class NamedThreadFactory implements ThreadFactory {
    private static final AtomicInteger threadCount = new AtomicInteger();
    private final int priority;
    
    
	public NamedThreadFactory(int i) {
		super();
		this.priority = 2;
	}

	@Override
	public final Thread newThread(Runnable r) {
		Thread thread = new Thread(r);
		thread.setName(("WorkThread - " + threadCount.incrementAndGet()));
		thread.setPriority(priority);
        return thread;
    }


}
