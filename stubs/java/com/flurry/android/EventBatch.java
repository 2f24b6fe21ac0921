package com.flurry.android;

import java.util.List;

/**
 * Stand-in for the SDK's event batch record, which is not rebuilt here: nothing sends it. Its
 * schema is reduced to the default value of each field, in field order; flushing is on unless
 * disabled.
 */
public final class EventBatch {
    static final Object[] SCHEMA = { null, null, null, Long.valueOf(0), Boolean.TRUE };

    CharSequence name;
    List<AdLogEvent> events;
    List<EventParam> params;
    long timestamp;
    boolean flushEnabled;
}
