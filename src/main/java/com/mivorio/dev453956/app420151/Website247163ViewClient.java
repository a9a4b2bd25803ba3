/*
 * Relays page-load events to the Website247163 activity. A started load sets progressVisible and
 * calls showProgress. A finished load clears the flag and calls hideProgress.
 */
package com.mivorio.dev453956.app420151;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Website247163's Refresh spinner while a page loads; the flag replays it once the menu exists.
 */
final class Website247163ViewClient extends WebViewClient
{

    private final Website247163 activity;

    Website247163ViewClient(final Website247163 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        activity.progressVisible = true;
        activity.showProgress();
    }

    @Override
    public void onPageFinished(final WebView view, final String url)
    {
        super.onPageFinished(view, url);
        // The flag is cleared along with hiding, so it never stays true after a load ends.
        activity.progressVisible = false;
        activity.hideProgress();
    }
}
