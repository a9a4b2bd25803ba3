package com.mivorio.dev453956.app420151;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the LeadBolt ad service, which this build does not include: never available,
 * every show call returns false, and it reports network type 0.
 */
public final class LeadBoltNetwork extends AdNetwork
{

	@Override //AdNetwork
	protected final boolean isAvailable()
	{
		return false;
	}

	@Override //AdNetwork
	public final boolean showInGroup(Activity activity, ViewGroup group, AdPosition position)
	{
		return false;
	}

	@Override //AdNetwork
	protected final boolean showInline(Activity activity, View contextView)
	{
		return false;
	}

	@Override //AdNetwork
	protected final int getNetworkType()
	{
		return 0;
	}

}
