package com.mivorio.dev453956.app420151;

import android.app.Activity;
import android.view.View;

/**
 * Holds the ad networks and chooses the next fallback network.
 */
public final class AdNetworkManager implements FallbackStrategy
{

	private static final boolean isDebugMode = false;
    private static final boolean isTestMode = false;

	/**
	 * Network slots may stay null; every lifecycle method below skips null slots.
	 */
	private static InterstitialNetwork firstNetwork;
	private static NativeNetwork secondNetwork;
	private static VideoNetwork thirdNetwork;
	private static NullBannerNetwork fourthNetwork;
	private static PopupNetwork fifthNetwork;
	private static LeadBoltNetwork sixthNetwork;
	private static NoOpSlideAnimator seventhNetwork;
	private static NullVideoNetwork eighthNetwork;
	private static OfferNetwork ninthNetwork;
	private static NullOfferNetwork tenthNetwork;
	private static SplashNetwork eleventhNetwork;
	private static NullNativeNetwork twelfthNetwork;
	private static NullInterstitialNetwork thirteenthNetwork;
	private static ExitNetwork fourteenthNetwork;

    /**
     * Position in the fallback order: starts at 0, getNextFallbackNetwork advances it and
     * resetFallbackIndex sets it back to 0.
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
	 * Both flags are constant false, so this evaluates to Math.max(0, 9) = 9.
	 */
	private static final int maxFallbackIndex = Math.max(isDebugMode ? 1 : 0, 9);

    /**
     * Starts each non-null network with the activity, always in slot order from first to
     * fourteenth.
     */
    static void startNetworks(Activity activity)
    {
        if (firstNetwork != null) { firstNetwork.start(activity); }
        if (secondNetwork != null) { secondNetwork.start(activity); }
        if (thirdNetwork != null) { thirdNetwork.start(activity); }
        if (fourthNetwork != null) { fourthNetwork.start(activity); }
        if (fifthNetwork != null) { fifthNetwork.start(activity); }
        if (sixthNetwork != null) { sixthNetwork.start(activity); }
        if (seventhNetwork != null) { seventhNetwork.start(activity); }
        if (eighthNetwork != null) { eighthNetwork.start(activity); }
        if (ninthNetwork != null) { ninthNetwork.start(activity); }
        if (tenthNetwork != null) { tenthNetwork.start(activity); }
        if (eleventhNetwork != null) { eleventhNetwork.start(activity); }
        if (twelfthNetwork != null) { twelfthNetwork.start(activity); }
        if (thirteenthNetwork != null) { thirteenthNetwork.start(activity); }
        if (fourteenthNetwork != null) { fourteenthNetwork.start(activity); }
	}

	static void checkNetworks()
    {
        if (firstNetwork != null) { final InterstitialNetwork network = firstNetwork; }
        if (secondNetwork != null) { final NativeNetwork network = secondNetwork; }
        if (thirdNetwork != null) { final VideoNetwork network = thirdNetwork; }
        if (fourthNetwork != null) { final NullBannerNetwork network = fourthNetwork; }
        if (fifthNetwork != null) { final PopupNetwork network = fifthNetwork; }
        if (sixthNetwork != null) { final LeadBoltNetwork network = sixthNetwork; }
        if (seventhNetwork != null) { final NoOpSlideAnimator network = seventhNetwork; }
        if (eighthNetwork != null) { final NullVideoNetwork network = eighthNetwork; }
        if (ninthNetwork != null) { final OfferNetwork network = ninthNetwork; }
        if (tenthNetwork != null) { final NullOfferNetwork network = tenthNetwork; }
        if (eleventhNetwork != null) { final SplashNetwork network = eleventhNetwork; }
        if (twelfthNetwork != null) { final NullNativeNetwork network = twelfthNetwork; }
        if (thirteenthNetwork != null) { final NullInterstitialNetwork network = thirteenthNetwork; }
        if (fourteenthNetwork != null) { final ExitNetwork network = fourteenthNetwork; }
	}

	/**
	 * Resumes each non-null network in the same slot order used by startNetworks.
	 */
	static void resumeNetworks(Activity activity)
    {
        if (firstNetwork != null) { firstNetwork.resume(activity); }
        if (secondNetwork != null) { secondNetwork.resume(activity); }
        if (thirdNetwork != null) { thirdNetwork.resume(activity); }
        if (fourthNetwork != null) { fourthNetwork.resume(activity); }
        if (fifthNetwork != null) { fifthNetwork.resume(activity); }
        if (sixthNetwork != null) { sixthNetwork.resume(activity); }
        if (seventhNetwork != null) { seventhNetwork.resume(activity); }
        if (eighthNetwork != null) { eighthNetwork.resume(activity); }
        if (ninthNetwork != null) { ninthNetwork.resume(activity); }
        if (tenthNetwork != null) { tenthNetwork.resume(activity); }
        if (eleventhNetwork != null) { eleventhNetwork.resume(activity); }
        if (twelfthNetwork != null) { twelfthNetwork.resume(activity); }
        if (thirteenthNetwork != null) { thirteenthNetwork.resume(activity); }
        if (fourteenthNetwork != null) { fourteenthNetwork.resume(activity); }
	}

	static void checkNetworksForLoad()
    {
        if (firstNetwork != null) { final InterstitialNetwork network = firstNetwork; }
        if (secondNetwork != null) { final NativeNetwork network = secondNetwork; }
        if (thirdNetwork != null) { final VideoNetwork network = thirdNetwork; }
        if (fourthNetwork != null) { final NullBannerNetwork network = fourthNetwork; }
        if (fifthNetwork != null) { final PopupNetwork network = fifthNetwork; }
        if (sixthNetwork != null) { final LeadBoltNetwork network = sixthNetwork; }
        if (seventhNetwork != null) { final NoOpSlideAnimator network = seventhNetwork; }
        if (eighthNetwork != null) { final NullVideoNetwork network = eighthNetwork; }
        if (ninthNetwork != null) { final OfferNetwork network = ninthNetwork; }
        if (tenthNetwork != null) { final NullOfferNetwork network = tenthNetwork; }
        if (eleventhNetwork != null) { final SplashNetwork network = eleventhNetwork; }
        if (twelfthNetwork != null) { final NullNativeNetwork network = twelfthNetwork; }
        if (thirteenthNetwork != null) { final NullInterstitialNetwork network = thirteenthNetwork; }
        if (fourteenthNetwork != null) { final ExitNetwork network = fourteenthNetwork; }
	}

	/**
	 * Pauses each non-null network in the same slot order used by startNetworks.
	 */
	static void pauseNetworks(Activity activity)
    {
        if (firstNetwork != null) { firstNetwork.pause(activity); }
        if (secondNetwork != null) { secondNetwork.pause(activity); }
        if (thirdNetwork != null) { thirdNetwork.pause(activity); }
        if (fourthNetwork != null) { fourthNetwork.pause(activity); }
        if (fifthNetwork != null) { fifthNetwork.pause(activity); }
        if (sixthNetwork != null) { sixthNetwork.pause(activity); }
        if (seventhNetwork != null) { seventhNetwork.pause(activity); }
        if (eighthNetwork != null) { eighthNetwork.pause(activity); }
        if (ninthNetwork != null) { ninthNetwork.pause(activity); }
        if (tenthNetwork != null) { tenthNetwork.pause(activity); }
        if (eleventhNetwork != null) { eleventhNetwork.pause(activity); }
        if (twelfthNetwork != null) { twelfthNetwork.pause(activity); }
        if (thirteenthNetwork != null) { thirteenthNetwork.pause(activity); }
        if (fourteenthNetwork != null) { fourteenthNetwork.pause(activity); }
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
        String message = "resetting mCurrentFallbackIndex from " + currentFallbackIndex + " to 0";
        // After this, the next getNextFallbackNetwork call searches from index 1.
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
        // A null view makes the call do nothing: the index is not advanced and nothing is shown.
        if (viewParam != null)
        {
            String indexMessage = "getNextFallbackNetwork - mCurrentFallbackIndex is: " + currentFallbackIndex;

            String startMessage = "getNextFallbackNetwork starting from: " + Integer.toString(currentFallbackIndex + 1);
            // Advances before searching, so the current index is skipped. For example, from 0 the
            // search covers 1 to 9. The index moves on even when no network is found.
            currentFallbackIndex++;

            AdNetwork adNetwork = null;
            // The search stops at maxFallbackIndex (9), so once currentFallbackIndex is above 9
            // the loop does not run.
            for (int i = currentFallbackIndex; i <= maxFallbackIndex; i++)
            {
                if (isDebugMode)
                {
                    if (i == -1)
                    {
                        if (sixthNetwork == null)
                        {
                            sixthNetwork = new LeadBoltNetwork();
                        }
                        adNetwork = sixthNetwork;
                        String choiceMessage = "chose LeadBolt, index: " + i;
                        break;
                    }
                }
            }

            // A chosen network gets this manager as its fallback strategy, with chaining allowed,
            // before it is shown.
            if (adNetwork != null)
            {
                adNetwork.fallbackStrategy = this;
                adNetwork.chainedFallbackAllowed = true;
            }

            if (adNetwork != null)
            {
                // The ad is shown only if a container for the network's type is found under
                // viewParam. Otherwise the call ends with nothing shown, and the showInline result
                // is not checked.
                View contextView = ViewFinder.findAdContainer(viewParam, adNetwork.getNetworkType());
                if (contextView != null)
                {
                    adNetwork.showInline(activity, contextView);
                }
            }
        }
    }

}
