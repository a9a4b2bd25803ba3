/*
 * Keeps one static slot per network kind and forwards start, resume and pause to each non-null
 * slot. As a FallbackStrategy it shares one static fallback index. resetFallbackIndex sets that
 * index to 0. Each getNextFallbackNetwork call with a view advances the index, scans up to
 * maxFallbackIndex for a network, points that network back at this manager and shows it inline in
 * the matching container. Every field is static, so all instances share one index and one set of
 * networks.
 */
package com.mivorio.dev453956.app420151;

import android.app.Activity;
import android.view.View;

/**
 * Holds the ad networks and chooses the next fallback network.
 */
public final class AdNetworkManager implements FallbackStrategy
{

	/**
	 * Compile-time constant that gates the branch inside the fallback scan and feeds the lower
	 * bound of maxFallbackIndex.
	 */
	private static final boolean isDebugMode = false;
    private static final boolean isTestMode = false;

	/**
	 * Network slots; each may be null, and the lifecycle methods below skip a null slot instead of
	 * creating it.
	 */
	private static InterstitialNetwork interstitialNetwork;
	private static NativeNetwork nativeNetwork;
	private static VideoNetwork videoNetwork;
	private static NullBannerNetwork nullBannerNetwork;
	private static PopupNetwork popupNetwork;
	private static LeadBoltNetwork leadBoltNetwork;
	private static NoOpSlideAnimator slideAnimator;
	private static NullVideoNetwork nullVideoNetwork;
	private static OfferNetwork offerNetwork;
	private static NullOfferNetwork nullOfferNetwork;
	private static SplashNetwork splashNetwork;
	private static NullNativeNetwork nullNativeNetwork;
	private static NullInterstitialNetwork nullInterstitialNetwork;
	private static ExitNetwork exitNetwork;

    /**
     * Static and so shared by every instance; it is 0 by default and after resetFallbackIndex, and
     * it is raised before each scan, so the first scan after a reset starts at 1.
     */
    private static int currentFallbackIndex;

	private static int lastRequestIndex = -1;
	private static int lastShownIndex = -1;
	private static int lastClickIndex = -1;
	private static int lastLoadIndex = -1;
	private static int lastFailIndex = -1;
	private static int minNetworkIndex = 0;
    private static int lastFetchIndex = -1;
    private static int lastImpressionIndex = -1;
    private static int lastVideoIndex = -1;
    private static int lastBannerIndex = -1;
    private static int lastOfferIndex = -1;
    private static int lastNativeIndex = -1;
    private static int lastPopupIndex = -1;
    private static int lastSplashIndex = -1;
    private static int lastExitIndex = -1;
    private static int lastRewardIndex = -1;
    private static int lastInlineIndex = -1;
    private static int lastPreloadIndex = -1;
    private static int lastRefreshIndex = -1;
    private static int lastCacheIndex = -1;
    private static int lastDisplayIndex = -1;
    private static int lastTimerIndex = -1;
    private static int lastHandlerIndex = -1;
	private static int lastPollIndex = -1;
	private static int lastBackIndex = -1;
    private static int lastResumeIndex = -1;
    private static int lastPauseIndex = -1;
    private static int lastStopIndex = -1;
	private static boolean isLoading = false;


	/**
	 * Worked: with isDebugMode false, Math.max(0, 9) is 9, and with true, Math.max(1, 9) is still
	 * 9, so the scan's upper bound is 9 either way.
	 */
	private static final int maxFallbackIndex = Math.max(isDebugMode ? 1 : 0, 9);

    /**
     * Starts each non-null network with the activity, always in the order the slots are
     * declared.
     */
    static void startNetworks(Activity activity)
    {
        if (interstitialNetwork != null) { interstitialNetwork.start(activity); }
        if (nativeNetwork != null) { nativeNetwork.start(activity); }
        if (videoNetwork != null) { videoNetwork.start(activity); }
        if (nullBannerNetwork != null) { nullBannerNetwork.start(activity); }
        if (popupNetwork != null) { popupNetwork.start(activity); }
        if (leadBoltNetwork != null) { leadBoltNetwork.start(activity); }
        if (slideAnimator != null) { slideAnimator.start(activity); }
        if (nullVideoNetwork != null) { nullVideoNetwork.start(activity); }
        if (offerNetwork != null) { offerNetwork.start(activity); }
        if (nullOfferNetwork != null) { nullOfferNetwork.start(activity); }
        if (splashNetwork != null) { splashNetwork.start(activity); }
        if (nullNativeNetwork != null) { nullNativeNetwork.start(activity); }
        if (nullInterstitialNetwork != null) { nullInterstitialNetwork.start(activity); }
        if (exitNetwork != null) { exitNetwork.start(activity); }
	}

	static void checkNetworks()
    {
	}

	/**
	 * Same null checks and slot order as startNetworks, forwarding resume instead.
	 */
	static void resumeNetworks(Activity activity)
    {
        if (interstitialNetwork != null) { interstitialNetwork.resume(activity); }
        if (nativeNetwork != null) { nativeNetwork.resume(activity); }
        if (videoNetwork != null) { videoNetwork.resume(activity); }
        if (nullBannerNetwork != null) { nullBannerNetwork.resume(activity); }
        if (popupNetwork != null) { popupNetwork.resume(activity); }
        if (leadBoltNetwork != null) { leadBoltNetwork.resume(activity); }
        if (slideAnimator != null) { slideAnimator.resume(activity); }
        if (nullVideoNetwork != null) { nullVideoNetwork.resume(activity); }
        if (offerNetwork != null) { offerNetwork.resume(activity); }
        if (nullOfferNetwork != null) { nullOfferNetwork.resume(activity); }
        if (splashNetwork != null) { splashNetwork.resume(activity); }
        if (nullNativeNetwork != null) { nullNativeNetwork.resume(activity); }
        if (nullInterstitialNetwork != null) { nullInterstitialNetwork.resume(activity); }
        if (exitNetwork != null) { exitNetwork.resume(activity); }
	}

	static void checkNetworksForLoad()
    {
	}

	/**
	 * Pause goes out in the same slot order as start and resume, not in reverse, so a network that
	 * relies on another being paused first would need the lines reordered.
	 */
	static void pauseNetworks(Activity activity)
    {
        if (interstitialNetwork != null) { interstitialNetwork.pause(activity); }
        if (nativeNetwork != null) { nativeNetwork.pause(activity); }
        if (videoNetwork != null) { videoNetwork.pause(activity); }
        if (nullBannerNetwork != null) { nullBannerNetwork.pause(activity); }
        if (popupNetwork != null) { popupNetwork.pause(activity); }
        if (leadBoltNetwork != null) { leadBoltNetwork.pause(activity); }
        if (slideAnimator != null) { slideAnimator.pause(activity); }
        if (nullVideoNetwork != null) { nullVideoNetwork.pause(activity); }
        if (offerNetwork != null) { offerNetwork.pause(activity); }
        if (nullOfferNetwork != null) { nullOfferNetwork.pause(activity); }
        if (splashNetwork != null) { splashNetwork.pause(activity); }
        if (nullNativeNetwork != null) { nullNativeNetwork.pause(activity); }
        if (nullInterstitialNetwork != null) { nullInterstitialNetwork.pause(activity); }
        if (exitNetwork != null) { exitNetwork.pause(activity); }
	}

	static void releaseNetworks()
	{
	}

    /**
     * Resets the current fallback index to 0
     */
    @Override //FallbackStrategy
    public final void resetFallbackIndex()
    {
        // Only this line and the increment in getNextFallbackNetwork change the index, so after
        // this call the next scan begins at 1.
        currentFallbackIndex = 0;
    }

    /**
     * Displays the next available fallback network after the current index.
     *
     * @param activity The Activity that shows the ad.
     * @param viewParam The view in which the ad container is looked up.
     */
    @Override //FallbackStrategy
    public final void getNextFallbackNetwork(Activity activity, View viewParam)
    {
        // A null view returns at once without advancing the index, so such a call does not use up
        // a fallback position.
        if (viewParam != null)
        {
            // Incrementing before the scan skips the position that was already tried; e.g. after a
            // reset the index goes 0 to 1 and the loop covers 1 through 9.
            currentFallbackIndex++;

            AdNetwork adNetwork = null;
            // The first match ends the loop through break; if nothing matches, adNetwork stays
            // null and neither block below runs, though the index stays advanced.
            for (int i = currentFallbackIndex; i <= maxFallbackIndex; i++)
            {
                if (isDebugMode)
                {
                    if (i == -1)
                    {
                        // Created lazily on first selection and kept in the static slot, so later
                        // selections and the lifecycle methods reuse the same instance.
                        if (leadBoltNetwork == null)
                        {
                            leadBoltNetwork = new LeadBoltNetwork();
                        }
                        adNetwork = leadBoltNetwork;
                        break;
                    }
                }
            }

            if (adNetwork != null)
            {
                // Set before the inline show below, so the network already carries this manager as
                // its fallback strategy while it shows.
                adNetwork.fallbackStrategy = this;
                adNetwork.chainedFallbackAllowed = true;
            }

            if (adNetwork != null)
            {
                // The container is looked up inside viewParam by the network's type; if none is
                // found nothing is shown.
                View contextView = ViewFinder.findAdContainer(viewParam, adNetwork.getNetworkType());
                if (contextView != null)
                {
                    adNetwork.showInline(activity, contextView);
                }
            }
        }
    }

}
