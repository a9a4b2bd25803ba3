/*
 * Holds one shared MarkerToken, created when this class is first initialized.
 */
package com.mivorio.dev453956.app420151;

final class MarkerTokenHolder
{
    public static final MarkerToken instance = new MarkerToken();
}
