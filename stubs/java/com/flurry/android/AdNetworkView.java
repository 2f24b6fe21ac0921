package com.flurry.android;

/**
 * Stand-in for the SDK's ad network view type, which is not rebuilt here.
 */
public class AdNetworkView {
}
