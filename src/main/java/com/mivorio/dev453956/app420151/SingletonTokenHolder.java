/*
 * Holds one shared SingletonToken, created when this class is first initialized.
 */
package com.mivorio.dev453956.app420151;

final class SingletonTokenHolder
{
	public static final SingletonToken instance = new SingletonToken();
}
