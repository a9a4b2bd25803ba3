package com.mivorio.dev453956.app420151;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Loads resource icons from background thread.
 */
public final class IconLoader
{

    final Handler mainHandler = new Handler();

    final IconCache cache;

    final IconWorker worker = new IconWorker(this);
    WeakReference<Context> contextRef = null;
    WeakReference<TypedArray> iconsRef = null;
    final ArrayList<IconRequest> requests;
    private int iconsResId = 0;

    Thread thread;

    /**
     * Without a context or cache: only loadIcon(Context, String) serves this form.
     */
    IconLoader()
    {
        super();
        this.cache = null;
        this.requests = new ArrayList<>();
    }

    IconLoader(final IconCache cache, final Context context)
    {
        super();
        // The worker thread is created here but not started.
        thread = new Thread(worker);
        this.cache = cache;
        this.requests = new ArrayList<>();
        this.iconsResId = R.array.activity_000_icons;
        // Context and TypedArray are held weakly; if the TypedArray is collected, recycleIcons
        // skips it.
        this.contextRef = new WeakReference<>(context);
        final Resources resources = context.getResources();
        if (resources != null)
        {
            this.iconsRef = new WeakReference<>(resources.obtainTypedArray(R.array.activity_000_icons));
        }
    }

    /**
     * Returns the drawable resource of the given name.
     */
    public final Drawable loadIcon(final Context context, final String name)
    {
        final Resources resources = context.getResources();
        return resources.getDrawable(resources.getIdentifier(name, "drawable", context.getPackageName()));
    }

    /**
     * Queues a request for the icon at index; the worker hands it to callback on the main thread.
     */
    public final void loadIcon(final int index, final DrawableCallback callback)
    {
        final IconRequest request = new IconRequest(this);
        request.index = index;
        request.callback = callback;
        synchronized (this.requests)
        {
            this.requests.add(request);
            // The worker clears thread under the same lock when it runs out of requests.
            if (this.thread == null)
            {
                this.thread = new Thread(worker);
            }
            if (!this.thread.isAlive())
            {
                this.thread.start();
            }
        }
    }

    public final void recycleIcons()
    {
        if (this.iconsRef != null)
        {
            final TypedArray icons = iconsRef.get();
            if (icons != null)
            {
                icons.recycle();
            }
        }
    }

    public final void reloadIcons(final Resources resources)
    {

        // The old array is recycled before a new one is obtained from iconsResId.
        recycleIcons();

        if (resources != null)
        {
            this.iconsRef = new WeakReference<>(resources.obtainTypedArray(this.iconsResId));
        }

    }

}
