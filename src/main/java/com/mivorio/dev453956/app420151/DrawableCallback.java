package com.mivorio.dev453956.app420151;

import android.graphics.drawable.Drawable;

/**
 * Asynchronous {@link android.graphics.drawable.Drawable} callback function.
 */
public interface DrawableCallback
{
    /**
     * Receives a loaded drawable; ImageViewDrawableTarget applies it only while its view's tag
     * still matches.
     */
    void onDrawableLoaded(Drawable drawable);
}
