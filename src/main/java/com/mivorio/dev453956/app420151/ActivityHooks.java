package com.mivorio.dev453956.app420151;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Lifecycle hooks of the screens: they hand the ad networks on to AdNetworkManager. This build
 * places no ads, so the layout, stop and back hooks have nothing to do.
 */
final class ActivityHooks
{

	static void prepare()
	{
	}

	static void runTask(final Activity activity, final Runnable task)
	{
		task.run();
	}

	static void setupContentLayout(final Activity activity, final LinearLayout layout, final AdPosition position)
	{
	}

	static void onStart(final Activity activity)
	{
		AdNetworkManager.startNetworks(activity);
	}

	static void onResume(final Activity activity)
	{
		AdNetworkManager.resumeNetworks(activity);
	}

	static void onPause(final Activity activity)
	{
		AdNetworkManager.pauseNetworks(activity);
	}

	static void onStop(final Activity activity)
	{
	}

	static void onDestroy(final Activity activity)
	{
		AdNetworkManager.releaseNetworks();
	}

	static void onBackPressed(final Activity activity)
	{
	}
}
