/*
 * Singleton that hands each Runnable to the shared MyThreadPool instance, passing false as the
 * second argument.
 */
package com.galtedex.notebook.http;

import com.galtedex.notebook.util.MyThreadPool;

/**后台任务，交给MyThreadPool*/
public class ExecutorThread {

    private static final ExecutorThread executorThread = new ExecutorThread();

    public static ExecutorThread instance() {
        return executorThread;
    }

    public void executeThread(Runnable runnable) {
        MyThreadPool.getInstance().run(runnable, false);
    }
}
