package com.mivorio.dev453956.app420151;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the developer page that the about dialog links to.
 */
final class MivorioLinkListener implements View.OnClickListener
{

	private final Context context;

	MivorioLinkListener(final Context context)
	{
		this.context = context;
	}

	@Override //View.OnClickListener
	public final void onClick(final View view)
	{
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.developer.example/profiles/sampledev")));
	}
}
