package com.flurry.android;

/**
 * Stand-in for the SDK's Mobclix network adapter, which is not rebuilt here.
 */
final class MobclixAdapter {
}
