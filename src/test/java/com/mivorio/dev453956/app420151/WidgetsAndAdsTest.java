/*
 * Robolectric tests for the ad and widget helpers. They cover AdNetworkManager's static fallback
 * index and interstitial network slot, the callbacks AdMobLoaderListener passes to an
 * InterstitialLoader, SlidingPanel's duration attribute, SavedState's parcel round trip and
 * AnimationRunnable. AdNetworkManager and InterstitialHelperBase keep state in static fields, so
 * clearStatics resets them after each test to keep the tests independent of their order.
 */
package com.mivorio.dev453956.app420151;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WidgetsAndAdsTest {

  private final Context context = RuntimeEnvironment.getApplication();

  @After
  public void clearStatics() {
    // Both manager fields are reached by reflection; lastContext is assigned directly.
    ReflectionHelpers.setStaticField(AdNetworkManager.class, "interstitialNetwork", null);
    ReflectionHelpers.setStaticField(AdNetworkManager.class, "currentFallbackIndex", 0);
    InterstitialHelperBase.lastContext = null;
  }

  private static int fallbackIndex() {
    return ReflectionHelpers.<Integer>getStaticField(AdNetworkManager.class, "currentFallbackIndex");
  }

  @Test
  public void fallbackIndexMovesOnAndResets() {
    AdNetworkManager manager = new AdNetworkManager();
    Activity activity = Robolectric.buildActivity(Activity.class).get();
    // A null group leaves the index at 0. Each call with a real FrameLayout moves it on by one, so
    // two calls give 2.
    manager.getNextFallbackNetwork(activity, null);
    assertEquals(0, fallbackIndex());
    manager.getNextFallbackNetwork(activity, new FrameLayout(context));
    manager.getNextFallbackNetwork(activity, new FrameLayout(context));
    assertEquals(2, fallbackIndex());
    manager.resetFallbackIndex();
    assertEquals(0, fallbackIndex());
  }

  /** A network in the first slot that records the lifecycle calls it gets. */
  static class RecordingNetwork extends InterstitialNetwork {
    final List<String> calls = new ArrayList<>();

    /**
     * Reports itself available but shows nothing, so only the lifecycle calls are observed.
     */
    @Override protected boolean isAvailable() { return true; }
    @Override public boolean showInGroup(Activity activity, ViewGroup group, AdPosition position) { return false; }
    @Override protected boolean showInline(Activity activity, View contextView) { return false; }
    @Override protected int getNetworkType() { return 1; }
    @Override void start(Activity activity) { calls.add("start"); }
    @Override void resume(Activity activity) { calls.add("resume"); }
    @Override void pause(Activity activity) { calls.add("pause"); }
  }

  @Test
  public void screenLifecycleReachesTheNetworks() {
    RecordingNetwork network = new RecordingNetwork();
    // Installs the recorder as the manager's interstitial network before the screen is built.
    ReflectionHelpers.setStaticField(AdNetworkManager.class, "interstitialNetwork", network);
    Robolectric.buildActivity(Website247150.class).setup().pause().stop().destroy();
    // Only start, resume and pause reach the network; stop and destroy add nothing.
    assertEquals(List.of("start", "resume", "pause"), network.calls);
  }

  /** Records each callback with the ad and lastContext as they were when it ran. */
  static class RecordingLoader extends InterstitialLoader {
    final List<String> calls = new ArrayList<>();

    private void record(String name) {
      // Each entry reads name:ad-present:context-present, e.g. finished:true:true.
      calls.add(name + ":" + (interstitialAd != null) + ":" + (lastContext != null));
    }

    @Override void onLoadFinished() { record("finished"); }
    @Override void onLoadFailed() { record("failed"); }
    @Override void onAdOpened() { record("opened"); }
  }

  @Test
  public void adMobListenerHandsCallbacksToItsLoader() {
    RecordingLoader loader = new RecordingLoader();
    AdMobLoaderListener listener = new AdMobLoaderListener(loader);
    InterstitialHelperBase.lastContext = context;
    loader.interstitialAd = new Object();

    listener.onAdLoaded();
    listener.onAdFailedToLoad(3);
    assertNull(loader.interstitialAd);
    loader.interstitialAd = new Object();
    listener.onAdOpened();

    // onAdLoaded records finished. onAdFailedToLoad records finished too, then records failed
    // after the ad is cleared. onAdOpened sees both the ad and lastContext already cleared, hence
    // false:false.
    assertEquals(List.of("finished:true:true", "finished:true:true", "failed:false:true", "opened:false:false"),
        loader.calls);
    assertNull(InterstitialHelperBase.lastContext);
  }

  @Test
  public void slidingPanelTakesItsDurationAndFade() {
    // The duration 450 comes from the attribute set, and the fade animation is created alongside
    // it.
    AttributeSet withDuration = Robolectric.buildAttributeSet().addAttribute(R.attr.duration, "450").build();
    SlidingPanel panel = new SlidingPanel(context, withDuration);
    assertEquals(450, (int) ReflectionHelpers.<Integer>getField(panel, "duration"));
    assertNotNull(ReflectionHelpers.getField(panel, "fadeAnimation"));

    SlidingPanel plain = new SlidingPanel(context, Robolectric.buildAttributeSet().build());
    // Without the attribute the duration defaults to 300.
    assertEquals(300, (int) ReflectionHelpers.<Integer>getField(plain, "duration"));
  }

  @Test
  public void savedStateComesBackThroughItsCreator() {
    Parcel source = Parcel.obtain();
    // The parcel holds the parent state first and then the int 42, the layout SavedState's
    // constructor reads.
    new View.BaseSavedState(AbsSavedState.EMPTY_STATE).writeToParcel(source, 0);
    source.writeInt(42);
    // Rewinds the parcel so the constructor reads it from the start.
    source.setDataPosition(0);
    SavedState state = new SavedState(source);

    Parcel written = Parcel.obtain();
    state.writeToParcel(written, 0);
    written.setDataPosition(0);
    // Going through CREATOR checks that it rebuilds a SavedState with the same savedValue.
    SavedState back = (SavedState) SavedState.CREATOR.createFromParcel(written);
    assertEquals(42, back.savedValue);
  }

  @Test
  public void animationRunnableSkipsOnlyGoneViews() {
    for (int visibility : new int[] {View.VISIBLE, View.INVISIBLE, View.GONE}) {
      View view = new View(context);
      view.setVisibility(visibility);
      Animation animation = new AlphaAnimation(0f, 1f);
      new AnimationRunnable(view, animation).run();
      // VISIBLE and INVISIBLE views get the animation set on them; a GONE view is skipped and
      // keeps none.
      assertSame(visibility == View.GONE ? null : animation, view.getAnimation());
    }
  }
}
