package com.mivorio.dev453956.app420151;

import android.content.Context;

/**
 * Shared state of the interstitial helpers.
 */
class InterstitialHelperBase
{

	/**
	 * The context of the last interstitial request; cleared once an ad opens.
	 */
	static Context lastContext;
}
