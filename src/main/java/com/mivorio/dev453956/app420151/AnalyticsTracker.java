package com.mivorio.dev453956.app420151;

import android.app.Activity;

/**
 * This build sends no analytics: tracking is off, and the about dialog always hides its notice.
 */
final class AnalyticsTracker
{

	static boolean isEnabled()
	{
		return false;
	}

	static void trackActivity(final Activity activity)
	{
	}
}
