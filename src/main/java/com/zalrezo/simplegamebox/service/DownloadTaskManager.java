/*
 * Shared download queue. Tasks wait in pendingTasks, are indexed by id in pendingByName, and move
 * to runningByName when a DownloadWorkerThread takes them. All state is static, so every instance
 * and every worker share the same collections. pendingTasks is also the lock and the wait/notify
 * monitor the workers block on. Adding a task does not wake workers; wakeWorkers must be called
 * afterwards.
 */
package com.zalrezo.simplegamebox.service;

import com.zalrezo.mobile.util.DownloadTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DownloadTaskManager {

    /**
     * Only records the count passed to getInstance. The workers take their limit from the theadNum
     * preference.
     */
    public static int maxThreads = 5; // 同时允许的下载个数
    public static List<DownloadTask> pendingTasks = Collections
            .synchronizedList(new LinkedList<DownloadTask>());
    public static Map<String, DownloadTask> pendingByName = Collections
            .synchronizedMap(new HashMap<String, DownloadTask>());
    public static Map<String, DownloadTask> runningByName = Collections
            .synchronizedMap(new HashMap<String, DownloadTask>());
    /**
     * Replaced each time getInstance builds a new instance. Threads from earlier instances are not
     * stopped and keep taking tasks from the same static queue.
     */
    public static DownloadWorkerThread[] workers;

    private DownloadTaskManager(int max) {
        DownloadTaskManager.maxThreads = max;

        workers = new DownloadWorkerThread[max]; // 按允许的下载个数创建下载线程
        for (int i = 0; i < workers.length; i++) {
            workers[i] = new DownloadWorkerThread();
            workers[i].setName("download"+i);
        }
    }

    public static synchronized DownloadTaskManager getInstance(int max) {
        // A different max rebuilds the instance and creates a new set of workers. For example,
        // getInstance(5) followed by getInstance(3) leaves eight live worker threads.
        if (null == instance || DownloadTaskManager.maxThreads != max) {  //当前允许的最大线程数
            instance = new DownloadTaskManager(max);
        }

        return instance;
    }

    private static DownloadTaskManager instance = null;

    /**
     * Puts the task at the front of the queue, so the next free worker takes it first. A task
     * whose id is already pending or running is ignored.
     */
    public void addTaskFirst(DownloadTask task) {
        synchronized (pendingTasks) {   //pendingTasks 添加到等带队列——未完成的下载任务
            if (runningByName.get(task.getTaskId()) == null
                    && pendingByName.get(task.getTaskId()) == null) {
                pendingByName.put(task.getTaskId(), task);
                pendingTasks.add(0, task);
            }
        }
    }

    /**
     * 每一个下载的工具添加到线程池中
     */
    public void addTask(DownloadTask task) {
        synchronized (pendingTasks) {  //集合的锁，保持等待的工具和下载的工具没有交集，即不能同时进度下载
            // The duplicate check and both inserts happen under the pendingTasks lock, and workers
            // move tasks to runningByName under the same lock. So two callers adding the same id
            // cannot both queue it.
            if (runningByName.get(task.getTaskId()) == null && pendingByName.get(task.getTaskId()) == null)
            {
                pendingByName.put(task.getTaskId(), task);
                pendingTasks.add(task);
            }
        }
    }

    /**
     * Wakes every waiting worker. Each one rechecks the queue and the thread limit, and goes back
     * to waiting if it cannot take a task.
     */
    public void wakeWorkers() {
        synchronized (pendingTasks) {
            pendingTasks.notifyAll();  //唤醒线程
        }
    }

    /**
     * Returns true only when the task was running and was stopped. It returns false both when the
     * task was only removed from the queue and when the id was unknown.
     */
    public boolean cancelTask(String appId) {
        boolean isRunning = false;
        DownloadTask running = runningByName.get(appId);
        // if its running, cancel and remove
        if (running != null) {
            running.stop();
            runningByName.remove(appId);
            isRunning = true;
            // else just remove from queue
        } else if (removePending(appId)) {
            isRunning = false;
        }

        return isRunning;
    }

    /**
     * Aborts running tasks and returns their ids. Pending tasks are dropped without being told,
     * and their ids are not returned.
     */
    public List<String> stopAll() {
        List<String> stoppedTasks = new ArrayList<String>();
        // 中止正在执行的任务并记录其 id
        synchronized (runningByName) {
            for (Map.Entry<String, DownloadTask> e : runningByName.entrySet()) {
                e.getValue().abort();
                stoppedTasks.add(e.getKey());

            }
            runningByName.clear();
        }
        pendingByName.clear();
        pendingTasks.clear();
        return stoppedTasks;
    }

    /**
     * Works like cancelTask but calls pause, and a pending task is both paused and removed from
     * the queue. Returns true only for a running task.
     */
    public boolean pauseTask(String appId) {
        boolean isRunning = false;

        // if its running, cancel and remove
        if (runningByName.get(appId) != null) {
            runningByName.get(appId).pause();
            runningByName.remove(appId);
            isRunning = true;
            // else just remove from queue
        } else if (pendingByName.get(appId) != null) {
            pendingByName.get(appId).pause();
            pendingTasks.remove(pendingByName.get(appId));
            pendingByName.remove(appId);
            isRunning = false;
        }

        return isRunning;
    }

    // ------------------内部操作
    public void removeRunning(String appId) {
        runningByName.remove(appId);
    }

    /**
     * pendingTasks 是否有和参数相等的元素，有就移除
     * @param appId 应用的appId
     */
    public boolean removePending(String appId) {
        boolean isDel = false;
        synchronized (pendingTasks) {
            DownloadTask task = pendingByName.get(appId);
            if (null != task) {
                pendingTasks.remove(task);
                pendingByName.remove(appId);
                isDel = true;
            }
        }

        return isDel;
    }

    /**
     * Pauses only a running task. A pending task stays queued, and the method returns false.
     */
    public boolean pauseRunningTask(String appId) {
        boolean isRunning = false;
        // if its running, cancel and remove
        if (runningByName.get(appId) != null) {
            runningByName.get(appId).pause();
            runningByName.remove(appId);
            isRunning = true;
        }

        return isRunning;
    }

    /**
     * Static, so it works without an instance. Pending tasks are dropped without being told, and
     * running ones get cancel rather than abort.
     */
    public static void clearAll() {
        // everything must stop
        synchronized (pendingTasks) {
            pendingByName.clear();
            pendingTasks.clear();
        }
        synchronized (runningByName) {
            for (Map.Entry<String, DownloadTask> e : runningByName.entrySet()) {
                e.getValue().cancel();
            }
            runningByName.clear();
        }
    }
}
