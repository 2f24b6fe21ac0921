/*
 * Builds AdRequest Avro records. Each setter checks its value against the matching schema field
 * through the Avro base builder, stores it in a local field and flags it. build then copies the
 * flagged values and fills every other field from the schema default. Setters return this, so
 * calls can be chained before a single build. build copies sixteen fields, indexes 0 to 15, but
 * only fields 0 through 12 have setters, so location, extras and debug come from the schema
 * defaults.
 */
package com.flurry.android;

import java.util.List;
import java.util.Map;

import org.apache.avro.specific.SpecificRecordBuilderBase;

public final class AdRequestBuilder extends SpecificRecordBuilderBase<AdRequest> {
    private CharSequence apiKey;
    private CharSequence adUnitId;
    private CharSequence placement;
    private long startTime;
    private List<AdLogEvent> logEvents;
    private TargetingInfo targeting;
    private boolean testMode;
    private List<Integer> adSizes;
    private Demographics demographics;
    private CharSequence category;
    private CharSequence contentUrl;
    private CharSequence contentTitle;
    private CharSequence userId;
    private Value location;
    private Map<CharSequence, CharSequence> extras;
    private boolean debug;

    AdRequestBuilder() {    
        // Delegates to the private constructor. The byte argument is ignored.
        this((byte) 0);
    }

    private AdRequestBuilder(byte b) {
        // Passing AdRequest.SCHEMA makes fields() and fieldSetFlags() follow that schema's field
        // order, which every hard-coded index below relies on.
        super(AdRequest.SCHEMA);
    }

    /**
     * Setters validate each value in the base builder, keep a local copy, and mark its flag at the
     * matching schema index, from 0 for apiKey to 12 for userId. The index order must match
     * AdRequest.SCHEMA.
     */
    public final AdRequestBuilder setApiKey(final CharSequence apiKey) {
        // validate runs before anything is stored, so a value it rejects leaves both the local
        // field and its flag unchanged.
        validate(fields()[0], apiKey);

        this.apiKey = apiKey;
        fieldSetFlags()[0] = true;
        return this;
    }

    public final AdRequestBuilder setAdUnitId(final CharSequence adUnitId) {
        validate(fields()[1], adUnitId);

        this.adUnitId = adUnitId;
        fieldSetFlags()[1] = true;
        return this;
    }

    public final AdRequestBuilder setPlacement(final CharSequence placement) {
        validate(fields()[2], placement);

        this.placement = placement;
        fieldSetFlags()[2] = true;
        return this;
    }

    public final AdRequestBuilder setStartTime(long startTime) {
        // Primitives are boxed because validate takes an Object.
        validate(fields()[3], Long.valueOf(startTime));

        this.startTime = startTime;
        fieldSetFlags()[3] = true;
        return this;
    }

    public final AdRequestBuilder setLogEvents(List<AdLogEvent> logEvents) {
        validate(fields()[4], logEvents);

        // The list is kept by reference, so changes the caller makes afterwards also appear in the
        // record that build returns.
        this.logEvents = logEvents;
        fieldSetFlags()[4] = true;
        return this;
    }

    public final AdRequestBuilder setTargeting(TargetingInfo targeting) {
        validate(fields()[5], targeting);

        this.targeting = targeting;
        fieldSetFlags()[5] = true;
        return this;
    }

    public final AdRequestBuilder setTestMode(boolean testMode) {
        // Boxed the same way as startTime so validate can inspect it.
        validate(fields()[6], Boolean.valueOf(testMode));

        this.testMode = testMode;
        fieldSetFlags()[6] = true;
        return this;
    }

    public final AdRequestBuilder setAdSizes(List<Integer> adSizes) {
        validate(fields()[7], adSizes);

        this.adSizes = adSizes;
        fieldSetFlags()[7] = true;
        return this;
    }

    public final AdRequestBuilder setDemographics(Demographics demographics) {
        validate(fields()[8], demographics);

        this.demographics = demographics;
        fieldSetFlags()[8] = true;
        return this;
    }

    public final AdRequestBuilder setCategory(CharSequence category) {
        validate(fields()[9], category);

        this.category = category;
        fieldSetFlags()[9] = true;
        return this;
    }

    public final AdRequestBuilder setContentUrl(CharSequence contentUrl) {
        validate(fields()[10], contentUrl);

        this.contentUrl = contentUrl;
        fieldSetFlags()[10] = true;
        return this;
    }

    public final AdRequestBuilder setContentTitle(CharSequence contentTitle) {
        validate(fields()[11], contentTitle);

        this.contentTitle = contentTitle;
        fieldSetFlags()[11] = true;
        return this;
    }

    public final AdRequestBuilder setUserId(CharSequence userId) {
        validate(fields()[12], userId);

        this.userId = userId;
        fieldSetFlags()[12] = true;
        return this;
    }

    public final AdRequest build() {
        try {
            // A new record is built on each call, so one builder can produce several AdRequests
            // that share the reference-typed values, such as the lists and the targeting object.
            AdRequest ap = new AdRequest();
            // unset fields take the schema default
            ap.apiKey = fieldSetFlags()[0] ? apiKey : (CharSequence)defaultValue(fields()[0]);
            ap.adUnitId = fieldSetFlags()[1] ? adUnitId : (CharSequence)defaultValue(fields()[1]);
			ap.placement = fieldSetFlags()[2] ? placement : (CharSequence)defaultValue(fields()[2]);
            // startTime, testMode and debug unbox their defaults, so a null default there throws
            // and is rethrown as AvroRuntimeException.
            ap.startTime = fieldSetFlags()[3] ? startTime : ((Long)defaultValue(fields()[3])).longValue();
            ap.logEvents = fieldSetFlags()[4] ? logEvents : (List<AdLogEvent>)defaultValue(fields()[4]);
            ap.targeting = fieldSetFlags()[5] ? targeting : (TargetingInfo)defaultValue(fields()[5]);
            ap.testMode = fieldSetFlags()[6] ? testMode : ((Boolean)defaultValue(fields()[6])).booleanValue();
            ap.adSizes = fieldSetFlags()[7] ? adSizes : (List<Integer>) defaultValue(fields()[7]);
            ap.demographics = fieldSetFlags()[8] ? demographics : (Demographics) defaultValue(fields()[8]);
            ap.category = fieldSetFlags()[9] ? category : (CharSequence) defaultValue(fields()[9]);
            ap.contentUrl = fieldSetFlags()[10] ? contentUrl : (CharSequence) defaultValue(fields()[10]);
            ap.contentTitle = fieldSetFlags()[11] ? contentTitle : (CharSequence) defaultValue(fields()[11]);
            ap.userId = fieldSetFlags()[12] ? userId : (CharSequence) defaultValue(fields()[12]);
            // Indexes 13 to 15 have no setter here, so their flags stay false and these three
            // fields always take the schema default.
            ap.location = fieldSetFlags()[13] ? location : (Value) defaultValue(fields()[13]);
            ap.extras = fieldSetFlags()[14] ? extras : (Map<CharSequence, CharSequence>) defaultValue(fields()[14]);
            ap.debug = fieldSetFlags()[15] ? debug : ((Boolean)defaultValue(fields()[15])).booleanValue();

			return ap;

        } catch (Exception ex) {
				// Checked and unchecked failures alike, such as a failed cast of a default, reach
				// the caller as the unchecked AvroRuntimeException.
				throw new org.apache.avro.AvroRuntimeException(ex);
            }
    }
}
