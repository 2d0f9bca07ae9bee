package com.zalrezo.simplegamebox.adapter;

import android.view.View;

import com.zalrezo.simplegamebox.model.DownloadInfo.Status;

/**
 * Action-button handler: active states cancel or restart, OPEN launches, and download-type states
 * start or install.
 */
class DownloadingAppListAdapter$1
  implements View.OnClickListener
{
  final DownloadingAppListAdapter adapter;

  DownloadingAppListAdapter$1(DownloadingAppListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
    // The tag is the app ID set in bindItem.
    String appId = (String)view.getTag();
    DownloadHolder holder = this.adapter.holders.get(appId);
    // A row whose holder has been removed does nothing.
    if (holder == null)
      return;
    if ((holder.info.getStatus().equals(Status.DOWNLOADING)) || (holder.info.getStatus().equals(Status.DISCONNECTION)) || (holder.info.getStatus().equals(Status.WAIT)) || (holder.info.getStatus().equals(Status.PAUSE)))
    {
      this.adapter.restartDownload(holder.info);
      return;
    }
    if (holder.info.getStatus().equals(Status.OPEN))
    {
      this.adapter.openApp(holder);
      return;
    }
    if ((holder.info.getStatus().equals(Status.UPDATE)) || (holder.info.getStatus().equals(Status.DOWNLOAD)) || (holder.info.getStatus().equals(Status.COMPLETED)))
      this.adapter.startDownloadTask(holder.info);
  }
}
