package com.mivorio.dev453956.app420151;

import android.app.Activity;
import android.view.View;

/**
 * Chooses the network to show when another one has no ad.
 */
public interface FallbackStrategy
{
	void resetFallbackIndex();
	void getNextFallbackNetwork(Activity activity, View view);
}
