package com.alderen.cleaner.device.executor;

import java.util.concurrent.ThreadFactory;

final class NamedThreadFactory implements ThreadFactory {
    private static volatile int threadCount = 0;
    private final int priority;
    
    
	public NamedThreadFactory(int i) {
		super();
		this.priority = 2;
	}

	@Override
	public final Thread newThread(Runnable r) {
		Thread thread = new Thread(r);
		// Numbering counts across every factory: WorkThread - 1, WorkThread - 2, and so on.
		thread.setName(("WorkThread - " + ++threadCount));
		// Priority 2 is below Thread.NORM_PRIORITY (5).
		thread.setPriority(priority);
        return thread;
    }


}
