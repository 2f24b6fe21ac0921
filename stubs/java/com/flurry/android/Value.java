package com.flurry.android;

/**
 * Stand-in for the SDK's single-int record. Its schema is reduced to the field's default value.
 */
public final class Value {
    static final Object[] SCHEMA = { Integer.valueOf(0) };

    int value;
}
