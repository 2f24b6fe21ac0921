package com.mobclix.android.sdk;

/**
 * Stand-in for the Mobclix SDK's ad view listener. Its one implementer, Flurry's MobclixListener,
 * implements none of its callbacks, so none are declared here.
 */
public interface MobclixAdViewListener {
}
