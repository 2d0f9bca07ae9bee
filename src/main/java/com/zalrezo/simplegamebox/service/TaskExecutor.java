/*
 * Shared pool for background Runnables. addTask appends work and its tag to the static taskQueue
 * and wakes the TaskWorkerThreads, which all wait on that queue. Each getInstance call with a
 * different max builds a new instance and new threads, without stopping the old ones.
 */
package com.zalrezo.simplegamebox.service;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 请求后台任务管理
 */
public class TaskExecutor {

    public static int maxThreads = 5;
    public static List<Runnable> taskQueue = Collections.synchronizedList(new LinkedList<Runnable>());
    public static Map<Runnable, String> taskTags = Collections.synchronizedMap(new HashMap<Runnable, String>());
    public static TaskWorkerThread[] workers;

    private TaskExecutor(int max) {
        TaskExecutor.maxThreads = max;
        workers = new TaskWorkerThread[max];
        for (int i = 0; i < workers.length; i++) {
            workers[i] = new TaskWorkerThread();  //每个创建一个线程
        }
    }

    public static synchronized TaskExecutor getInstance(int max) {
        if (null == instance || TaskExecutor.maxThreads != max) {
            instance = new TaskExecutor(max);
        }
        return instance;
    }

    private static TaskExecutor instance = null;

    public void addTask(String tag, Runnable work) {
        synchronized (taskQueue) {
            // Duplicates are detected by the Runnable object itself, so one instance is queued
            // only once until a worker takes it. A null tag stores null, so the same work would
            // then pass this check again.
            if (taskTags.get(work) == null) {
                taskQueue.add(work);
                taskTags.put(work, tag);
                taskQueue.notifyAll();
            }
        }
    }
}
