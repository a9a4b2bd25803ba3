package com.mivorio.dev453956.app420151;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Website247168's Refresh spinner while a page loads; the flag replays it once the menu exists.
 */
final class WebClient247168 extends WebViewClient
{

    private final Website247168 activity;

    WebClient247168(final Website247168 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        activity.loading = true;
        activity.showProgress();
    }

    @Override
    public void onPageFinished(final WebView view, final String url)
    {
        super.onPageFinished(view, url);
        activity.loading = false;
        activity.hideProgress();
    }
}
