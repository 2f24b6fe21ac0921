package com.flurry.android;

import java.util.List;
import java.util.Map;

import unnamed.Builder;

public final class AdRequestBuilder extends Builder<AdRequest> {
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
        this((byte) 0);
    }

    private AdRequestBuilder(byte b) {
        super(AdRequest.SCHEMA);
    }

    /**
     * Setters record each value in the base builder, keep a local copy, and mark its flag at the
     * matching schema index, from 0 for apiKey to 12 for userId. The index order must match
     * AdRequest.SCHEMA.
     */
    public final AdRequestBuilder setApiKey(final CharSequence apiKey) {
        set(keys()[0], apiKey);

        this.apiKey = apiKey;
        flags()[0] = true;
        return this;
    }

    public final AdRequestBuilder setAdUnitId(final CharSequence adUnitId) {
        set(keys()[1], adUnitId);

        this.adUnitId = adUnitId;
        flags()[1] = true;
        return this;
    }

    public final AdRequestBuilder setPlacement(final CharSequence placement) {
        set(keys()[2], placement);

        this.placement = placement;
        flags()[2] = true;
        return this;
    }

    public final AdRequestBuilder setStartTime(long startTime) {
        set(keys()[3], Long.valueOf(startTime));

        this.startTime = startTime;
        flags()[3] = true;
        return this;
    }

    public final AdRequestBuilder setLogEvents(List<AdLogEvent> logEvents) {
        set(keys()[4], logEvents);

        this.logEvents = logEvents;
        flags()[4] = true;
        return this;
    }

    public final AdRequestBuilder setTargeting(TargetingInfo targeting) {
        set(keys()[5], targeting);

        this.targeting = targeting;
        flags()[5] = true;
        return this;
    }

    public final AdRequestBuilder setTestMode(boolean testMode) {
        set(keys()[6], Boolean.valueOf(testMode));

        this.testMode = testMode;
        flags()[6] = true;
        return this;
    }

    public final AdRequestBuilder setAdSizes(List<Integer> adSizes) {
        set(keys()[7], adSizes);

        this.adSizes = adSizes;
        flags()[7] = true;
        return this;
    }

    public final AdRequestBuilder setDemographics(Demographics demographics) {
        set(keys()[8], demographics);

        this.demographics = demographics;
        flags()[8] = true;
        return this;
    }

    public final AdRequestBuilder setCategory(CharSequence category) {
        set(keys()[9], category);

        this.category = category;
        flags()[9] = true;
        return this;
    }

    public final AdRequestBuilder setContentUrl(CharSequence contentUrl) {
        set(keys()[10], contentUrl);

        this.contentUrl = contentUrl;
        flags()[10] = true;
        return this;
    }

    public final AdRequestBuilder setContentTitle(CharSequence contentTitle) {
        set(keys()[11], contentTitle);

        this.contentTitle = contentTitle;
        flags()[11] = true;
        return this;
    }

    public final AdRequestBuilder setUserId(CharSequence userId) {
        set(keys()[12], userId);

        this.userId = userId;
        flags()[12] = true;
        return this;
    }

    /**
     * Every field whose flag is unset falls back to the schema default for its index. Indexes 13
     * to 15 (location, extras, debug) have no setter here, so build() takes their defaults unless
     * the flags are set elsewhere.
     */
    public final AdRequest build() {
        try {
            AdRequest ap = new AdRequest();
            // unset fields take the schema default
            ap.apiKey = flags()[0] ? apiKey : (CharSequence)get(keys()[0]);
            ap.adUnitId = flags()[1] ? adUnitId : (CharSequence)get(keys()[1]);
			ap.placement = flags()[2] ? placement : (CharSequence)get(keys()[2]);
            // startTime, testMode and debug unbox their defaults, so a null default there throws
            // and is rethrown as BaseException.
            ap.startTime = flags()[3] ? startTime : ((Long)get(keys()[3])).longValue();
            ap.logEvents = flags()[4] ? logEvents : (List<AdLogEvent>)get(keys()[4]);
            ap.targeting = flags()[5] ? targeting : (TargetingInfo)get(keys()[5]);
            ap.testMode = flags()[6] ? testMode : ((Boolean)get(keys()[6])).booleanValue();
            ap.adSizes = flags()[7] ? adSizes : (List<Integer>) get(keys()[7]);
            ap.demographics = flags()[8] ? demographics : (Demographics) get(keys()[8]);
            ap.category = flags()[9] ? category : (CharSequence) get(keys()[9]);
            ap.contentUrl = flags()[10] ? contentUrl : (CharSequence) get(keys()[10]);
            ap.contentTitle = flags()[11] ? contentTitle : (CharSequence) get(keys()[11]);
            ap.userId = flags()[12] ? userId : (CharSequence) get(keys()[12]);
            ap.location = flags()[13] ? location : (Value) get(keys()[13]);
            ap.extras = flags()[14] ? extras : (Map<CharSequence, CharSequence>) get(keys()[14]);
            ap.debug = flags()[15] ? debug : ((Boolean)get(keys()[15])).booleanValue();

			return ap;

        } catch (Exception ex) {
				throw new unnamed.BaseException(ex);
            }
    }
}
