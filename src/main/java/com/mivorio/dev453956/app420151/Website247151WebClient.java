/*
 * Relays page-load start and finish to the owning activity, toggling its showProgress field and
 * calling showActionProgress or hideActionProgress.
 */
package com.mivorio.dev453956.app420151;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Website247151's Refresh spinner while a page loads; the flag replays it once the menu exists.
 */
final class Website247151WebClient extends WebViewClient
{

    private final Website247151 activity;

    Website247151WebClient(final Website247151 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        // The field is set before showActionProgress so that call already sees it as true.
        activity.showProgress = true;
        activity.showActionProgress();
    }

    @Override
    public void onPageFinished(final WebView view, final String url)
    {
        super.onPageFinished(view, url);
        // The field is cleared before hideActionProgress, in the same order as at page start.
        activity.showProgress = false;
        activity.hideActionProgress();
    }
}
