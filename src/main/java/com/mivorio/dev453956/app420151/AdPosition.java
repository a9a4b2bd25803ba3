package com.mivorio.dev453956.app420151;

/**
 * Where a screen places its ads; every screen of this build places none.
 */
public enum AdPosition
{
	NONE
}
