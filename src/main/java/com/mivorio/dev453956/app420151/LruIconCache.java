package com.mivorio.dev453956.app420151;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

/**
 * Stores bitmaps in a Least Recently Used (LRU) cache using a specified index value.
 */
public final class LruIconCache implements IconCache
{

    private final LruCache cache;
    private WeakReference<Context> contextRef = null;

    /**
     * Constructs the LRU cache.
     *
     * @param context The given {@link android.content.Context}.
     */
    public LruIconCache(final Context context)
    {
        super();
        this.cache = new LruCache(context);
        contextRef = new WeakReference<>(context);
    }

    /**
     * Retrieves the image placed at the given index in the cache.
     * <p>
     *     Converts a cache hit to a Drawable representation of the retrieved cache element.
     * </p>
     *
     * @param index The given index.
     * @return The Drawable associated with the index,
     * or {@code null} if there is no associated bitmap.
     */
    @Override
    public final Drawable get(int index)
    {
        // Keys are the decimal string of the index (for example, 7 becomes "7"); get, put and
        // contains must use this same form.
        Bitmap bitmap = this.cache.get(Integer.toString(index));
        Resources resources = null;
        if (this.contextRef != null)
        {
            final Context context = this.contextRef.get();
            if (context != null)
            {
                resources = context.getResources();
            }
        }
        // Returns null on a miss or once the context is collected, because BitmapDrawable needs
        // Resources.
        return (bitmap != null && resources != null) ? new BitmapDrawable(resources, bitmap) : null;
    }

    /**
     * Assigns the given {@code drawable} to the associated index.
     * <p>
     *     Converts the {@code drawable} to a Bitmap before inserting.
     * </p>
     *
     * @param index The specified index.
     * @param drawable The Drawable to store in the cache.
     */
    @Override
    public final void put(int index, Drawable drawable)
    {
        Bitmap bitmap = null;
        // A null drawable fails this check and then throws at getIntrinsicWidth.
        if (drawable instanceof BitmapDrawable)
        {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        else
        {
            // Other drawables are rendered into a new ARGB_8888 bitmap at intrinsic size, with
            // sizes of 0 or below raised to 1. For example, a drawable reporting -1 by -1 becomes
            // a 1x1 bitmap.
            int w = drawable.getIntrinsicWidth();
            if (w <= 0) { w = 1; }
            int h = drawable.getIntrinsicHeight();
            if (h <= 0) { h = 1; }
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        if (bitmap != null)
        {
            cache.set(Integer.toString(index), bitmap);
        }
    }

    @Override
    public final boolean contains(int index)
    {
        // A hit here can still be followed by get returning null if the context has been
        // collected.
        return cache.get(Integer.toString(index)) != null;
    }

}
