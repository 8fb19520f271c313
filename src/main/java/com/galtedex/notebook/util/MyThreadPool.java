/*
 * A worker-thread pool behind one shared instance. run gives a task to an idle worker or starts a
 * new thread; once maxThreadSize threads exist, it queues the task instead. Each WorkThread runs
 * its task, then through notifyFree rejoins the idle list or exits. An idle worker waits up to
 * IDLE_TIMEOUT and may leave through notifyTimeout. The lists and the thread count change only
 * under the pool's lock.
 */
package com.galtedex.notebook.util;

import java.util.ArrayList;

public class MyThreadPool {

    private static final MyThreadPool threadPool = new MyThreadPool();
    private static final long IDLE_TIMEOUT = 30000L;

    private static final int DEFAULT_MIN_POOL_SIZE = 0;
    /**
     * With these defaults at most 2 idle workers are kept and at most 15 threads run before tasks
     * queue; forceThread can start threads beyond 15.
     */
    private static final int DEFAULT_MAX_POOL_SIZE = 2;
    private static final int DEFAULT_MAX_THREAD_SIZE = 15;
    private static final int DEFAULT_WORKER_PRIORITY = Thread.NORM_PRIORITY;

    private final ArrayList<WorkThread> freeWorkers;
    private final ArrayList<Runnable> queueRunners;
    private int minPoolSize;
    private int maxPoolSize;
    private int maxThreadSize;
    private int workerPriority = DEFAULT_WORKER_PRIORITY;
    private int workerThreadsCount;
    private int nextWorkerId;

    public MyThreadPool(int minPoolSize, int maxPoolSize, int maxThreadSize, int workerPriority) {
        this.minPoolSize = minPoolSize;
        this.maxPoolSize = maxPoolSize;
        this.maxThreadSize = maxThreadSize;
        this.workerPriority = workerPriority;
        freeWorkers = new ArrayList<>();
        queueRunners = new ArrayList<>();
    }

    public static MyThreadPool getInstance() {
        return threadPool;
    }

    private MyThreadPool() {
        this(DEFAULT_MIN_POOL_SIZE, DEFAULT_MAX_POOL_SIZE, DEFAULT_MAX_THREAD_SIZE, DEFAULT_WORKER_PRIORITY);
    }


    public synchronized void run(Runnable runner, boolean forceThread) {
        if (runner == null) {
            throw new NullPointerException("runner");
        }

        WorkThread worker = null;

        if (!freeWorkers.isEmpty()) {
            worker = freeWorkers.get(0);
            freeWorkers.remove(worker);
        } else if (workerThreadsCount >= maxThreadSize && !forceThread) {
            if (!queueRunners.contains(runner)) {
                queueRunners.add(runner);
            }
        } else {
            // The new thread may reach its wait before or after wakeup. Either order works,
            // because wakeup sets runner under the worker's lock and the worker checks runner
            // before waiting.
            worker = new WorkThread(nextWorkerId++);
            worker.setPriority(workerPriority);
            worker.start();
            workerThreadsCount++;
        }

        if (worker != null) {
            worker.wakeup(runner);
        }
    }

    private synchronized boolean notifyTimeout(WorkThread worker) {
        if (worker.runner != null) {
            return false;
        }

        // Example with minPoolSize 0: one idle worker makes the size 1 > 0. With an empty queue it
        // removes itself and its thread ends; with a queued task it takes that task instead.
        if (freeWorkers.size() > minPoolSize) {
            if (queueRunners.size() == 0) {
                freeWorkers.remove(worker);
                workerThreadsCount--;
                return true;
            }
            Runnable nr = queueRunners.get(0);
            queueRunners.remove(nr);
            worker.runner = nr;
        }
        return false;
    }

    private synchronized boolean notifyFree(WorkThread worker) {
        freeWorkers.remove(worker);
        // With maxPoolSize 2, a third worker that finishes while two are idle is not re-added, and
        // its thread exits.
        if (freeWorkers.size() < maxPoolSize) {
            freeWorkers.add(worker);
            dequeueRunners();
            return false;
        }
        workerThreadsCount--;
        return true;
    }

    private synchronized void dequeueRunners() {
        if ((freeWorkers.size() <= 0) || (queueRunners.size() <= 0)) {
            return;
        }

        WorkThread worker = freeWorkers.get(0);
        freeWorkers.remove(worker);

        Runnable runner = queueRunners.get(0);
        queueRunners.remove(runner);

        worker.wakeup(runner);
    }

    public synchronized void setWorkerPriority(int priority) {
        workerPriority = priority;
        // Only idle workers are updated; a worker busy at this moment keeps its old priority.
        for (int i = 0; i < freeWorkers.size(); i++) {
            WorkThread worker = freeWorkers.get(i);
            if (worker != null) {
                worker.setPriority(priority);
            }
        }
    }

    public synchronized void removeQueueRunners() {
        queueRunners.clear();
    }

    private class WorkThread extends Thread {
        private Runnable runner;

        public WorkThread(int nextWorkerId) {

        }

        private synchronized void wakeup(Runnable runner) {
            this.runner = runner;
            notify();
        }

        public void run() {


            while (true) {
                synchronized (this) {
                    if (runner == null) {
                        try {
                            // Wakes on wakeup's notify, on timeout or spuriously; the checks below
                            // handle each case.
                            wait(IDLE_TIMEOUT);
                        } catch (InterruptedException e) {
                            e.printStackTrace();

                        }
                    }

                }


                if (runner == null) {
                    if (notifyTimeout(this)) {
                        System.out.println("Thread died timeout:" + workerThreadsCount);
                        return;
                    }

                    // notifyTimeout may have just assigned a queued task, so runner is read again
                    // before looping back.
                    if (runner == null) {
                        continue;
                    }
                }
                try {
                    runner.run();
                } catch (Throwable t) {
                    t.printStackTrace();
                } finally {


                    // Cleared before notifyFree so the worker is truly idle when it re-enters
                    // freeWorkers, where dequeueRunners may hand it the next task.
                    runner = null;
                    if (notifyFree(this)) {
                        System.out.println("Thread died free: " + workerThreadsCount);
                        return;
                    }
                }
            }
        }
    }


}
