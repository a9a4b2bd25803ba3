package com.mivorio.dev453956.app420151;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * {@link DrawableCallback} implementation
 * that forwards a {@link android.graphics.drawable.Drawable}
 * to the specified {@link android.widget.ImageView}.
 */
public final class ImageViewDrawableTarget implements DrawableCallback
{

    private final SoftReference<ImageView> imageViewRef;
    private final int tagKey;

    /**
     * Instantiates a new instance of {@code ImageViewDrawableTarget}.
     * <p>
     *     Uses a {@link java.lang.ref.SoftReference} to allow
     *     garbage collection to occur on the specified target.
     * </p>
     *
     * @param imageView The target {@link android.widget.ImageView}.
     * @param newTagKey An identifier for the image view tag.
     */
    public ImageViewDrawableTarget(final ImageView imageView, final int newTagKey)
    {
        super();
        imageViewRef = new SoftReference<>(imageView);
        tagKey = newTagKey;
    }

    /**
     * Forwards the specified {@link android.graphics.drawable.Drawable}
     * to the {@link android.widget.ImageView} target.
     * <p>
     *     The drawable is only applied while the ImageView's tag
     *     still matches the identifier given at construction.
     * </p>
     *
     * @param drawable The {@link android.graphics.drawable.Drawable} to apply.
     */
    @Override
    public final void onDrawableLoaded(final Drawable drawable)
    {
        final ImageView imageView = this.imageViewRef.get();
        if (imageView != null)
        {
            Object tag = imageView.getTag();
            // Drops stale results: if the tag now holds a different key, or none, the drawable is
            // not applied.
            if (tag != null && tag instanceof Integer && ((Integer) tag).intValue() == this.tagKey)
            {
                // no longer needed
                imageView.setTag(null);
                // Because the tag was cleared first, a second delivery for the same key is
                // ignored.
                imageView.setImageDrawable(drawable);
            }
        }
    }

}
