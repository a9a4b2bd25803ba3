package com.mivorio.dev453956.app420151;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * An ad network that AdNetworkManager holds in one of its slots. The lifecycle calls do nothing
 * unless a network overrides them.
 */
public abstract class AdNetwork
{

	/**
	 * Set by AdNetworkManager on the network it chooses as a fallback.
	 */
	FallbackStrategy fallbackStrategy;
	boolean chainedFallbackAllowed;

	protected abstract boolean isAvailable();

	public abstract boolean showInGroup(Activity activity, ViewGroup group, AdPosition position);

	protected abstract boolean showInline(Activity activity, View contextView);

	protected abstract int getNetworkType();

	void start(final Activity activity)
	{
	}

	void resume(final Activity activity)
	{
	}

	void pause(final Activity activity)
	{
	}
}
