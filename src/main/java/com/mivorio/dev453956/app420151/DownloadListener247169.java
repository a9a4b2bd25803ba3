package com.mivorio.dev453956.app420151;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download started in Website247169's page to an app that views its URL.
 */
final class DownloadListener247169 implements DownloadListener
{

    private final Website247169 activity;

    DownloadListener247169(final Website247169 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(final String url, final String userAgent, final String contentDisposition,
                                final String mimetype, final long contentLength)
    {
        ActivityLauncher.launchIntent(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
