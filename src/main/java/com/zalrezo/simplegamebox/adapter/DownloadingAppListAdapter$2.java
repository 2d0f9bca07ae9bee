package com.zalrezo.simplegamebox.adapter;

import android.widget.CompoundButton;

/**
 * Stores the hide mark from the checkbox on the holder's info; removeHidden acts on it later.
 */
class DownloadingAppListAdapter$2
  implements CompoundButton.OnCheckedChangeListener
{
  final DownloadingAppListAdapter adapter;

  DownloadingAppListAdapter$2(DownloadingAppListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    // The tag is the app ID; an ID whose holder is gone is ignored.
    String appId = (String)button.getTag();
    DownloadHolder holder = this.adapter.holders.get(appId);
    if (holder != null)
      holder.info.setNoInDownloadView(isChecked);
  }
}
