/*
 * Holds the SlidingPanel it serves in a package-visible final field, and its start, end and repeat
 * callbacks run no code, so an animation reports nothing back to the panel.
 */
package com.mivorio.dev453956.app420151;

import android.view.animation.Animation;

/**
 * Listens to the animations of a SlidingPanel.
 */
final class SlidingPanelAnimationListener implements Animation.AnimationListener
{

	final SlidingPanel panel;

	SlidingPanelAnimationListener(final SlidingPanel panel)
	{
		this.panel = panel;
	}

	@Override //Animation.AnimationListener
	public final void onAnimationStart(final Animation animation)
	{
	}

	@Override //Animation.AnimationListener
	public final void onAnimationEnd(final Animation animation)
	{
	}

	@Override //Animation.AnimationListener
	public final void onAnimationRepeat(final Animation animation)
	{
	}
}
