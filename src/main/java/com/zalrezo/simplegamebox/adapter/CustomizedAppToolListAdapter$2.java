package com.zalrezo.simplegamebox.adapter;

import android.view.View;
import android.widget.CheckBox;

/**
 * Row click handler; toggles the checkbox it was created with.
 */
class CustomizedAppToolListAdapter$2
  implements View.OnClickListener
{
  final CustomizedAppToolListAdapter adapter;
  private final CheckBox checkBox;

  CustomizedAppToolListAdapter$2(CustomizedAppToolListAdapter adapter, CheckBox checkBox)
  {
    this.adapter = adapter;
    this.checkBox = checkBox;
  }

  @Override
  public void onClick(View view)
  {
    // toggle() goes through setChecked, so the shared check listener updates the model.
    this.checkBox.toggle();
  }
}
