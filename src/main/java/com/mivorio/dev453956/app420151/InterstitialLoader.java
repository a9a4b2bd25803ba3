package com.mivorio.dev453956.app420151;

/**
 * Loads an interstitial ad; AdMobLoaderListener hands its callbacks on here. The callbacks do
 * nothing unless overridden.
 */
class InterstitialLoader extends InterstitialHelperBase
{

	Object interstitialAd;

	void onLoadFinished()
	{
	}

	void onLoadFailed()
	{
	}

	void onAdOpened()
	{
	}
}
