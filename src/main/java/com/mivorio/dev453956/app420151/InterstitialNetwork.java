package com.mivorio.dev453956.app420151;

/**
 * An AdNetworkManager slot type; this build configures no such network.
 */
public abstract class InterstitialNetwork extends AdNetwork
{
}
