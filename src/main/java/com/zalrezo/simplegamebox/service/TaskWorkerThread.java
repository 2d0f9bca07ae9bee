/*
 * Thread that starts itself and waits on TaskExecutor.taskQueue. It takes the head Runnable and
 * its tag entry under the queue lock, then runs it outside the lock, printing any exception and
 * continuing.
 */
package com.zalrezo.simplegamebox.service;

/**
 * 请求后台任务
 */
public class TaskWorkerThread extends Thread {
    private Runnable currentTask;
    private boolean running = true;
    /**
     * Nothing here sets alive to false, so the loop never ends.
     */
    private boolean alive = true;

    public TaskWorkerThread() {
        super();
        start();
    }

    public void run() {
        while (alive) {
            synchronized (TaskExecutor.taskQueue) {
                while (TaskExecutor.taskQueue.isEmpty()) {
                    try {
                        // An interrupt is printed and the wait resumes, because the loop tests for
                        // an empty queue again.
                        TaskExecutor.taskQueue.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                currentTask = TaskExecutor.taskQueue.remove(0);
                // The tag entry is removed together with the dequeue, so addTask will accept the
                // same Runnable again while it runs.
                TaskExecutor.taskTags.remove(currentTask);
            }
            if (currentTask != null) {
                running = false;
                try {
                    currentTask.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            running = true;
            currentTask = null;
        }
    }

}
