package com.mivorio.dev453956.app420151;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * Takes the IconLoader's requests in turn, reads each icon from the cache or the icon array (got
 * again from the context once it has been collected), keeps it in the cache and posts it to the
 * request's callback on the main thread.
 */
final class IconWorker implements Runnable
{

    private final IconLoader loader;

    IconWorker(final IconLoader iconLoader)
    {
        super();
        loader = iconLoader;
    }

    private IconRequest nextRequest()
    {
        synchronized (loader.requests)
        {
            if (loader.requests.isEmpty())
            {
                loader.thread = null;
                return null;
            }
            return loader.requests.remove(0);
        }
    }

    @Override //Runnable
    public final void run()
    {
        IconRequest request;
        while ((request = nextRequest()) != null)
        {
            Drawable drawable = loader.cache.get(request.index);
            TypedArray icons = (loader.iconsRef != null) ? loader.iconsRef.get() : null;
            if (drawable == null && icons == null)
            {
                // The array is held weakly: once collected, it is got again from the context.
                final Context context = (loader.contextRef != null) ? loader.contextRef.get() : null;
                final Resources resources = (context != null) ? context.getResources() : null;
                while (icons == null && resources != null)
                {
                    loader.reloadIcons(resources);
                    icons = loader.iconsRef.get();
                }
            }
            if (drawable == null && icons != null)
            {
                drawable = icons.getDrawable(request.index);
                if (drawable != null)
                {
                    loader.cache.put(request.index, drawable);
                }
            }
            final Drawable result = drawable;
            final DrawableCallback callback = request.callback;
            loader.mainHandler.post(new Runnable()
            {
                @Override //Runnable
                public void run()
                {
                    callback.onDrawableLoaded(result);
                }
            });
        }
    }
}
