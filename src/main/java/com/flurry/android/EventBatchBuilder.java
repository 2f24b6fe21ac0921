package com.flurry.android;

import java.util.List;

import unnamed.Builder;

public final class EventBatchBuilder extends Builder<EventBatch> {
    private CharSequence name;
    private List<AdLogEvent> events;
    private List<EventParam> params;
    private long timestamp;
    private boolean flushEnabled;


    EventBatchBuilder() {
        this((byte) 0);
    }

    private EventBatchBuilder(byte b) {
        super(EventBatch.SCHEMA);
    }

    /**
     * Each setter stores the value both in the base builder and locally, and sets the flag so
     * build() uses the local copy.
     */
    public final EventBatchBuilder setName(CharSequence name) {
        set(keys()[0], name);

        this.name = name;
        flags()[0] = true;
        return this;
    }

    public final EventBatchBuilder setEvents(List<AdLogEvent> events) {
        set(keys()[1], events);

        this.events = events;
        flags()[1] = true;
        return this;
    }

    public final EventBatchBuilder setParams(List<EventParam> params) {
        set(keys()[2], params);

        this.params = params;
        flags()[2] = true;
        return this;
    }

    public final EventBatchBuilder setTimestamp(long timestamp) {
        set(keys()[3], Long.valueOf(timestamp));

        this.timestamp = timestamp;
        flags()[3] = true;
        return this;
    }

    /**
     * The flush flag can only be set to false here; otherwise the schema default applies.
     */
    public final EventBatchBuilder disableFlush() {
        set(keys()[4], Boolean.valueOf(false));

        this.flushEnabled = false;
        flags()[4] = true;
        return this;
    }

    /**
     * Fields whose flag is unset come from schema defaults. A primitive default that is missing
     * makes the unboxing fail, which surfaces as BaseException.
     */
    public final EventBatch build() {
        try {
            EventBatch pb = new EventBatch();
            // unset fields take the schema default
            pb.name = flags()[0] ? this.name : (CharSequence) get(keys()[0]);
			pb.events = flags()[1] ? this.events : (List<AdLogEvent>) get(keys()[1]);
             pb.params = flags()[2] ? this.params : (List<EventParam>) get(keys()[2]);
            pb.timestamp = flags()[3] ? this.timestamp : ((Long)get(keys()[3])).longValue();
            pb.flushEnabled = flags()[4] ? this.flushEnabled : ((Boolean)get(keys()[4])).booleanValue();
            return pb;

        } catch (Exception ex) {
            throw new unnamed.BaseException(ex);
        }
    }
}
