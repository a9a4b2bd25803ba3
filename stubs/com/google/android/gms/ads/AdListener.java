package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's AdListener, which can't be had here: the callbacks that
 * AdMobLoaderListener overrides (loaded, failed with a code, opened), doing nothing.
 */
public abstract class AdListener
{
	public void a()
	{
	}

	public void a(final int errorCode)
	{
	}

	public void b()
	{
	}
}
