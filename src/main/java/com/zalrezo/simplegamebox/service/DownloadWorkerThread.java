/*
 * Worker thread that starts itself in its constructor. It waits on the shared pendingTasks monitor
 * until a task is queued and fewer tasks are running than the theadNum preference allows. It then
 * moves the head task from pending to running under the lock and runs it outside the lock.
 * Interrupting the thread aborts the current task.
 */
package com.zalrezo.simplegamebox.service;

import com.zalrezo.mobile.util.DownloadTask;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.util.DownloadHelper;

/**
 * 下载任务管理
 */
public class DownloadWorkerThread extends Thread {
    private DownloadTask currentTask;
    private boolean running = true;

    /**
     * False while a task runs and true otherwise; nothing in this class reads it.
     */
    private boolean busy = true;

    public DownloadWorkerThread() {
        super();
        start();
    }

    @Override
    public void interrupt() {
        if (currentTask != null) {
            currentTask.abort();
        }
        super.interrupt();
    }

    public void run() {
        while (running) {
            synchronized (DownloadTaskManager.pendingTasks) {  //添加到线程池的任务
                // Both conditions are retested after every wakeup. For example, with theadNum at 2
                // and two running ids, every worker waits until runningByName shrinks and the
                // monitor is notified.
                while (DownloadTaskManager.pendingTasks.isEmpty()  //没有下载的任务时就等待
                        || DownloadHelper.getPrefInt(
                        SimpleGameBoxApplication.getInstance(),
                        "theadNum") <= DownloadTaskManager.runningByName.size()) //根据配置文件来限制线程的数目
                {

                    try {
                        // An interrupt is swallowed and the loop waits again, so interrupt can
                        // abort a task but cannot end this thread.
                        DownloadTaskManager.pendingTasks.wait();  //等待队列添加数据
                    } catch (InterruptedException e) {
                    }
                }
                // Removes the head first and then its index entry; the second removal finds
                // nothing, because the head is already gone.
                currentTask = DownloadTaskManager.pendingTasks.remove(0);
                DownloadTaskManager.pendingByName.remove(currentTask.getTaskId());
                DownloadTaskManager.pendingTasks.remove(currentTask);
                // The task is registered as running inside the lock, so addTask cannot queue the
                // same id again while it downloads.
                DownloadTaskManager.runningByName.put(currentTask.getTaskId(),
                        currentTask);
            }
            if (currentTask != null) {
                busy = false;
                try {
                    // Runs outside the lock so other workers can take tasks at the same time. An
                    // exception is printed and the loop continues. The task stays in runningByName
                    // unless something else removes it.
                    currentTask.run();   //下载工具
                } catch (Exception e) {
                    e.printStackTrace();
                }
                busy = true;
                currentTask = null;
            }
        }
    }

}
