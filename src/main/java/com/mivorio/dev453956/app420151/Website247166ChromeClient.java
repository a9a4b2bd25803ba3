/*
 * Answers each page geolocation request at once with the activity's geolocationEnabled value,
 * without asking the user.
 */
package com.mivorio.dev453956.app420151;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the location requests of Website247166's pages with the screen's setting.
 */
final class Website247166ChromeClient extends WebChromeClient
{

    private final Website247166 activity;

    Website247166ChromeClient(final Website247166 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback)
    {
        // The third argument, false, tells WebView not to keep the answer, so each later request
        // comes back here.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
