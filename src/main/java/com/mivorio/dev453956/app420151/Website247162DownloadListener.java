package com.mivorio.dev453956.app420151;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download started in Website247162's page to an app that views its URL.
 */
final class Website247162DownloadListener implements DownloadListener
{

    private final Website247162 activity;

    Website247162DownloadListener(final Website247162 activity)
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
