package com.mivorio.dev453956.app420151;

/**
 * Instances come only from the package constructor.
 */
public final class SingletonToken
{
	/*package*/ SingletonToken()
	{
	}
}
