/*
 * Pairs a download task and its info with a start timestamp and a download flag, so a caller can
 * wait at least INTERVALTIME milliseconds before acting. The timestamp is set at construction and
 * can be reset through setTime. isDownloadApp only reads this state and changes nothing.
 */
package com.zalrezo.simplegamebox.model.appcomment;

import com.zalrezo.mobile.util.DownloadTask;
import com.zalrezo.simplegamebox.model.DownloadInfo;

/**
 * 对下载要进行延迟判断
 */
public class DelayNetworkDownloadHelper {
    public static final int INTERVALTIME=500;
    private long time=System.currentTimeMillis();
    /**
     * Defaults to true, so unless setDonwload(false) is called, an elapsed interval yields 1.
     */
    private boolean isDonwload=true;
    private DownloadTask downloadTask;
    private DownloadInfo di;

    public DelayNetworkDownloadHelper(DownloadTask downloadTask,DownloadInfo di) {
        this.downloadTask=downloadTask;
        this.di=di;
    }

    /**
     * @return 间隔未到返回 -1，否则下载返回 1，不下载返回 0
     */
    public int isDownloadApp(){
        // Example: created at t and called at t+300 gives a difference of 300, which is below 500,
        // so the result is -1. Called at t+500 or later, it gives 1 if the flag is true and 0 if
        // false. A clock moved backwards gives a negative difference and keeps returning -1.
        long currentTime=System.currentTimeMillis();
        long diffTime=currentTime-time;
        if(diffTime>=INTERVALTIME){
            return  isDonwload?1:0;
        }else {
            return -1;
        }
    }


    public DownloadInfo getDi() {
        return di;
    }

    public void setDi(DownloadInfo di) {
        this.di = di;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isDonwload() {
        return isDonwload;
    }

    public void setDonwload(boolean donwload) {
        isDonwload = donwload;
    }

    public DownloadTask getDownloadTask() {
        return downloadTask;
    }

    public void setDownloadTask(DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }
}
