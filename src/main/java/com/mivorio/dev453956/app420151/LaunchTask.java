package com.mivorio.dev453956.app420151;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts an intent from an activity when ActivityHooks runs it.
 */
final class LaunchTask implements Runnable
{

	private final Activity activity;
	private final Intent intent;

	LaunchTask(final Activity activity, final Intent intent)
	{
		this.activity = activity;
		this.intent = intent;
	}

	@Override //Runnable
	public final void run()
	{
		activity.startActivity(intent);
	}
}
