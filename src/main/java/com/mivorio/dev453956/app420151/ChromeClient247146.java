/*
 * Lets each location prompt from a page follow the screen's geolocationEnabled flag as it stands.
 */
package com.mivorio.dev453956.app420151;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the location requests of Website247146's pages with the screen's setting.
 */
final class ChromeClient247146 extends WebChromeClient
{

    private final Website247146 activity;

    ChromeClient247146(final Website247146 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback)
    {
        // Retain is false, so WebView remembers no answer and the next prompt reads the flag
        // afresh.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
