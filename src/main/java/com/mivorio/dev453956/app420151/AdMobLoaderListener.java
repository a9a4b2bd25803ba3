/*
 * Forwards ad listener events to its InterstitialLoader; load success and load failure both call
 * onLoadFinished first, and a failure or an opened ad also clears the loader's ad.
 */
package com.mivorio.dev453956.app420151;

import com.google.android.gms.ads.AdListener;

final class AdMobLoaderListener extends AdListener {

	final InterstitialLoader owner;

	/*package*/ AdMobLoaderListener(InterstitialLoader owner)
    {
        this.owner = owner;
	}

	@Override //AdListener
	public final void onAdLoaded()
	{
		this.owner.onLoadFinished();
	}

	@Override //AdListener
	public final void onAdFailedToLoad(final int errorCode)
	{
		this.owner.onLoadFinished();
        // Cleared before onLoadFailed, so the loader holds no ad while it handles the failure.
        this.owner.interstitialAd = null;
        this.owner.onLoadFailed();
	}

	@Override //AdListener
	public final void onAdOpened()
	{
		this.owner.interstitialAd = null;
        InterstitialHelperBase.lastContext = null;
		this.owner.onAdOpened();
    }

}
