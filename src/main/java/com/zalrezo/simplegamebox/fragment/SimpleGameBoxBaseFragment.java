package com.zalrezo.simplegamebox.fragment;

import com.zalrezo.mobile.app.CyjhFragment;

public abstract class SimpleGameBoxBaseFragment extends CyjhFragment
{

	/**
	 * load the data if data not available, trigger onNoNetwork to display error
	 * msg
	 */
	public void loadDataIfNeeded()
	{
	}

	/** display network error message */
	protected void onNoNetwork()
	{
	};
}
