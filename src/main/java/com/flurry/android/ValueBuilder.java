package com.flurry.android;

import unnamed.Builder;

public final class ValueBuilder extends Builder<Value> {
    private int value;

    ValueBuilder() {
        this((byte) 0);
    }

    private ValueBuilder(byte b) {
        super(Value.SCHEMA);
    }

    public final ValueBuilder setValue(final int value) {
        set(keys()[0], Integer.valueOf(value));

        this.value = value;
        flags()[0] = true;
        return this;
    }

    /**
     * Uses the set value when setValue was called, otherwise the schema default for key 0.
     */
    public final Value build() {
        try {
            Value pb = new Value();
            // unset fields take the schema default
            pb.value = flags()[0] ? this.value : ((Integer)get(keys()[0])).intValue();

            return pb;

        } catch (Exception ex) {
            // Any failure, such as a missing default, is wrapped in BaseException.
            throw new unnamed.BaseException(ex);
        }
    }
}
