/*
 * Relays page-load start and finish to the owning activity, toggling progressVisible and calling
 * its show or hide progress method.
 */
package com.mivorio.dev453956.app420151;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Website247162's Refresh spinner while a page loads; the flag replays it once the menu exists.
 */
final class Website247162ViewClient extends WebViewClient
{

    private final Website247162 activity;

    Website247162ViewClient(final Website247162 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        // The flag is set before showProgress so that call already sees it as true.
        activity.progressVisible = true;
        activity.showProgress();
    }

    @Override
    public void onPageFinished(final WebView view, final String url)
    {
        super.onPageFinished(view, url);
        // The flag is cleared before hideProgress, in the same order as at page start.
        activity.progressVisible = false;
        activity.hideProgress();
    }
}
