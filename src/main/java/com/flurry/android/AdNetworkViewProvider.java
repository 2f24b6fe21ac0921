/*
 * Declares one method that supplies an AdNetworkView on request.
 */
package com.flurry.android;

public interface AdNetworkViewProvider {
    AdNetworkView getAdView();
}
