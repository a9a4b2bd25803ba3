/*
 * Grants or refuses each page's geolocation request using the activity's geolocationEnabled value
 * at the moment of asking.
 */
package com.mivorio.dev453956.app420151;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the location requests of Website247137's pages with the screen's setting.
 */
final class Website247137ChromeClient extends WebChromeClient
{

    private final Website247137 activity;

    Website247137ChromeClient(final Website247137 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback)
    {
        // A false retain argument stops WebView from remembering the answer, so every later
        // request reads the field again.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
