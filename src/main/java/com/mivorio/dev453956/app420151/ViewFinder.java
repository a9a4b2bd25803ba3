package com.mivorio.dev453956.app420151;

import android.view.View;

/**
 * Finds the container that a network of a given type shows its ads in.
 */
final class ViewFinder
{

	/**
	 * The container is the view under root tagged with the network type, or null if none is.
	 */
	static View findAdContainer(final View root, final int networkType)
	{
		return root.findViewWithTag(Integer.valueOf(networkType));
	}
}
