package com.flurry.android;

import org.apache.avro.specific.SpecificRecordBuilderBase;

public final class ValueBuilder extends SpecificRecordBuilderBase<Value> {
    private int value;

    ValueBuilder() {
        this((byte) 0);
    }

    private ValueBuilder(byte b) {
        super(Value.SCHEMA);
    }

    public final ValueBuilder setValue(final int value) {
        validate(fields()[0], Integer.valueOf(value));

        this.value = value;
        fieldSetFlags()[0] = true;
        return this;
    }

    /**
     * Uses the set value when setValue was called, otherwise the schema default for field 0.
     */
    public final Value build() {
        try {
            Value pb = new Value();
            // unset fields take the schema default
            pb.value = fieldSetFlags()[0] ? this.value : ((Integer)defaultValue(fields()[0])).intValue();

            return pb;

        } catch (Exception ex) {
            // Any failure, such as a missing default, is wrapped in AvroRuntimeException.
            throw new org.apache.avro.AvroRuntimeException(ex);
        }
    }
}
