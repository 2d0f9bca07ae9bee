/*
 * Wraps a subclass's content view in a frame that also holds a loading view and an error view, and
 * shows one of the three at a time. onCreateView builds all three and starts in the loading state;
 * subclasses call showContent or showErrorView when their data is ready. loadDataIfNeeded runs
 * loadData at most once per instance, or onNoNetwork when requiresNetwork is set and no network is
 * available, and the retry button on the error view repeats that check before calling onRetry.
 */
package com.zalrezo.simplegamebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrezo.mobile.util.NetworkUtils;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;

public abstract class SimpleGameBoxLoadingFragment extends SimpleGameBoxBaseFragment
{
	private ViewGroup rootView;
	View errorView;
	View loadingView;
	View contentView;
	private TextView errorText;
	private TextView retryButton;

	/**
	 * When false, the network check in both loading and retry is skipped.
	 */
	protected boolean requiresNetwork;
	protected boolean loaded = false;
	protected boolean contentShown = false;

	private View.OnClickListener retryListener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			if (requiresNetwork && !NetworkUtils.isNetworkAvailable(context))
			{
				onNoNetwork();
			}
			else
			{
				onRetry();
				contentView.setVisibility(View.GONE);
				errorView.setVisibility(View.GONE);
				loadingView.setVisibility(View.VISIBLE);
			}
		}
	};

	@Override
	public void loadDataIfNeeded()
	{
		if (!loaded)
		{	
			if (requiresNetwork && !NetworkUtils.isNetworkAvailable(context))
			{
				onNoNetwork();	
			}
			else
			{
				loadData();
			}
			// Only reached while loaded is false, so this always sets it true; a failed network
			// check also counts, and later calls do nothing.
			loaded = !loaded;
		}
	}

	public void loadData()
	{
	}

	public void onRetry()
	{

	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Frame and state views are inflated with the application context and no parent; only the
		// content view uses the given inflater and container.
		rootView = (ViewGroup) LayoutInflater.from(SimpleGameBoxApplication.getInstance().getApplicationContext()).inflate(R.layout.fragment_base, null);
		loadingView = LayoutInflater.from(SimpleGameBoxApplication.getInstance()).inflate(R.layout.loading, null);
		errorView = LayoutInflater.from(SimpleGameBoxApplication.getInstance().getApplicationContext()).inflate(R.layout.error, null);

		errorText = (TextView) errorView.findViewById(R.id.error_text);
		retryButton = (TextView) errorView.findViewById(R.id.retry_button);
		retryButton.setOnClickListener(retryListener);
		contentView = createContentView(inflater, container, savedInstanceState);

		showLoadingView();

		rootView.addView(loadingView);
		rootView.addView(contentView);
		rootView.addView(errorView);
		return rootView;
	}

	protected void showContent()
	{
		showContentView();
	}

	protected void showLoadingView()
	{
		errorView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		contentView.setVisibility(View.GONE);
	}

	protected void showContentView()
	{
		// The null checks let this run before onCreateView has created the views; contentShown is
		// set either way.
		if (errorView != null)
		{
			errorView.setVisibility(View.GONE);
		}
		if (loadingView != null)
		{
			loadingView.setVisibility(View.GONE);
		}
		if (contentView != null)
		{
			contentView.setVisibility(View.VISIBLE);
		}
		contentShown = true;
	}

	protected void showErrorView()
	{
		contentView.setVisibility(View.GONE);
		loadingView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
		contentShown = true;
		errorText.setText(SimpleGameBoxApplication.getInstance().getString(R.string.strCommon02));
	}

	@Override
	protected void onNoNetwork()
	{
		showErrorView();
		// Runs after showErrorView, so this text replaces the generic message set there.
		errorText.setText(SimpleGameBoxApplication.getInstance().getString(R.string.strC01));
	}

	protected abstract View createContentView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState);
}
