package com.flurry.android;

import java.util.List;

import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

/**
 * Stand-in for the SDK's event batch record, which is not rebuilt here: nothing sends it. Its
 * schema gives each field its default: null for the objects, 0 for the timestamp, and flushing on.
 * The schema names no namespace, so the builder finds no class of that name and uses the library's
 * default data model.
 */
public final class EventBatch extends SpecificRecordBase {
    static final Schema SCHEMA = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventBatch\",\"fields\":["
            + "{\"name\":\"name\",\"type\":[\"null\",\"string\"],\"default\":null},"
            + "{\"name\":\"events\",\"type\":[\"null\",{\"type\":\"array\",\"items\":"
            + "{\"type\":\"record\",\"name\":\"AdLogEvent\",\"fields\":[]}}],\"default\":null},"
            + "{\"name\":\"params\",\"type\":[\"null\",{\"type\":\"array\",\"items\":"
            + "{\"type\":\"record\",\"name\":\"EventParam\",\"fields\":[]}}],\"default\":null},"
            + "{\"name\":\"timestamp\",\"type\":\"long\",\"default\":0},"
            + "{\"name\":\"flushEnabled\",\"type\":\"boolean\",\"default\":true}]}");

    CharSequence name;
    List<AdLogEvent> events;
    List<EventParam> params;
    long timestamp;
    boolean flushEnabled;

    @Override
    public Schema getSchema() {
        return SCHEMA;
    }

    @Override
    public Object get(int field) {
        switch (field) {
            case 0: return name;
            case 1: return events;
            case 2: return params;
            case 3: return timestamp;
            case 4: return flushEnabled;
            default: throw new IndexOutOfBoundsException("Invalid index: " + field);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void put(int field, Object value) {
        switch (field) {
            case 0: name = (CharSequence) value; break;
            case 1: events = (List<AdLogEvent>) value; break;
            case 2: params = (List<EventParam>) value; break;
            case 3: timestamp = (Long) value; break;
            case 4: flushEnabled = (Boolean) value; break;
            default: throw new IndexOutOfBoundsException("Invalid index: " + field);
        }
    }
}
