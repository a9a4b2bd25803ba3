package com.mivorio.dev453956.app420151;

/**
 * Instances come only from the package constructor; its byte argument is ignored.
 */
public final class SingletonToken
{
	private SingletonToken()
	{
	}

	/*package*/ SingletonToken(final byte key)
	{
		this();
	}
}
