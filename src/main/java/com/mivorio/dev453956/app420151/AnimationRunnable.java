/*
 * Runnable that starts an animation on a weakly held view, so a posted task does not keep the view
 * alive; it does nothing once the view is collected or the animation is null.
 */
package com.mivorio.dev453956.app420151;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Runnable that starts an animation on a view unless the view is gone.
 */
final class AnimationRunnable implements Runnable
{

    private final WeakReference<View> viewRef;
    private final Animation animation;

    public AnimationRunnable(final View view, final Animation theAnimation)
    {
        super();
        this.viewRef = new WeakReference<>(view);
        this.animation = theAnimation;
    }

    @Override //Runnable
    public final void run()
    {
        final View view = this.viewRef.get();
        if (view != null && this.animation != null)
        {
            // Only GONE is skipped; an INVISIBLE view still gets the animation started.
            if (view.getVisibility() != View.GONE)
            {
                view.startAnimation(this.animation);
            }
        }
    }
}
