package com.zalrezo.simplegamebox.adapter;

import android.widget.CompoundButton;

import com.zalrezo.simplegamebox.model.AppInfo;

/**
 * Writes checkbox changes back into the AppInfo stored in the button's tag.
 */
class CustomizedAppToolListAdapter$1
  implements CompoundButton.OnCheckedChangeListener
{
  final CustomizedAppToolListAdapter adapter;

  CustomizedAppToolListAdapter$1(CustomizedAppToolListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    // The tag is always an AppInfo, set by getView.
    AppInfo info = (AppInfo)button.getTag();
    info.setChecked(button.isChecked());
  }
}
