/*
 * One queued icon load: the index to fetch and the callback that receives the result.
 */
package com.mivorio.dev453956.app420151;

final class IconRequest
{

    final IconLoader loader;
    public int index;
    public DrawableCallback callback;

    IconRequest(final IconLoader iconLoader)
    {
        super();
        loader = iconLoader;
    }

}
