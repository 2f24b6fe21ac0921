package com.flurry.android;

import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

/**
 * Stand-in for the SDK's single-int record. Its schema gives the field the default 0. The schema
 * names no namespace, so the builder finds no class of that name and uses the library's default
 * data model.
 */
public final class Value extends SpecificRecordBase {
    static final Schema SCHEMA = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"Value\",\"fields\":["
            + "{\"name\":\"value\",\"type\":\"int\",\"default\":0}]}");

    int value;

    @Override
    public Schema getSchema() {
        return SCHEMA;
    }

    @Override
    public Object get(int field) {
        if (field != 0) {
            throw new IndexOutOfBoundsException("Invalid index: " + field);
        }
        return value;
    }

    @Override
    public void put(int field, Object value) {
        if (field != 0) {
            throw new IndexOutOfBoundsException("Invalid index: " + field);
        }
        this.value = (Integer) value;
    }
}
