/*
 * Lazily creates one shared fixed-size executor and runs submitted tasks on it, using threads from
 * NamedThreadFactory.
 */
package com.alderen.cleaner.device.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPoolManager {
    private static int poolSize = Runtime.getRuntime().availableProcessors();
    private static ThreadPoolManager instance = null;
    private ExecutorService executor;

    static {
    	// Leaves two cores free but keeps at least one thread: 8 cores give 6 threads, and 2 cores
    	// give 1.
    	poolSize = Math.max(poolSize - 2, 1);
    }
    
    public static synchronized ThreadPoolManager getInstance() {
    	if (instance == null) {
            instance = new ThreadPoolManager();
        }
    	return instance;
    }


    private ThreadPoolManager() {
    	executor = Executors.newFixedThreadPool(poolSize, new NamedThreadFactory(2));
    }

    public final void execute(Runnable command) {
    	executor.execute(command);
    }


}
