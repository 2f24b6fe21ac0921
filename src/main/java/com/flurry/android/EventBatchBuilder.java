package com.flurry.android;

import java.util.List;

import org.apache.avro.specific.SpecificRecordBuilderBase;

public final class EventBatchBuilder extends SpecificRecordBuilderBase<EventBatch> {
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
     * Each setter validates the value in the base builder, stores it locally, and sets the flag so
     * build() uses the local copy.
     */
    public final EventBatchBuilder setName(CharSequence name) {
        validate(fields()[0], name);

        this.name = name;
        fieldSetFlags()[0] = true;
        return this;
    }

    public final EventBatchBuilder setEvents(List<AdLogEvent> events) {
        validate(fields()[1], events);

        this.events = events;
        fieldSetFlags()[1] = true;
        return this;
    }

    public final EventBatchBuilder setParams(List<EventParam> params) {
        validate(fields()[2], params);

        this.params = params;
        fieldSetFlags()[2] = true;
        return this;
    }

    public final EventBatchBuilder setTimestamp(long timestamp) {
        validate(fields()[3], Long.valueOf(timestamp));

        this.timestamp = timestamp;
        fieldSetFlags()[3] = true;
        return this;
    }

    /**
     * The flush flag can only be set to false here; otherwise the schema default applies.
     */
    public final EventBatchBuilder disableFlush() {
        validate(fields()[4], Boolean.valueOf(false));

        this.flushEnabled = false;
        fieldSetFlags()[4] = true;
        return this;
    }

    /**
     * Fields whose flag is unset come from schema defaults. A primitive default that is missing
     * makes the unboxing fail, which surfaces as AvroRuntimeException.
     */
    public final EventBatch build() {
        try {
            EventBatch pb = new EventBatch();
            // unset fields take the schema default
            pb.name = fieldSetFlags()[0] ? this.name : (CharSequence) defaultValue(fields()[0]);
			pb.events = fieldSetFlags()[1] ? this.events : (List<AdLogEvent>) defaultValue(fields()[1]);
             pb.params = fieldSetFlags()[2] ? this.params : (List<EventParam>) defaultValue(fields()[2]);
            pb.timestamp = fieldSetFlags()[3] ? this.timestamp : ((Long)defaultValue(fields()[3])).longValue();
            pb.flushEnabled = fieldSetFlags()[4] ? this.flushEnabled : ((Boolean)defaultValue(fields()[4])).booleanValue();
            return pb;

        } catch (Exception ex) {
            throw new org.apache.avro.AvroRuntimeException(ex);
        }
    }
}
