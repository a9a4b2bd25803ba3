/*
 * Empty marker type; only code in this package can construct it.
 */
package com.mivorio.dev453956.app420151;

public final class MarkerToken
{
    MarkerToken()
    {
        super();
    }

}
