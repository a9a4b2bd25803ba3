package com.mivorio.dev453956.app420151;

import android.graphics.drawable.Drawable;

/**
 * Stores bitmaps in a cache using a specified index value.
 */
public interface IconCache
{

    /**
     * Entries are keyed by int index; get may return null on a miss, as LruIconCache does.
     */
    Drawable get(int index);
    void put(int index, Drawable drawable);
    boolean contains(int index);

}
