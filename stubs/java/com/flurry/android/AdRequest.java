package com.flurry.android;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the SDK's ad request record, which is not rebuilt here: nothing sends it. Its schema
 * is reduced to the default value of each field, in field order.
 */
public final class AdRequest {
    static final Object[] SCHEMA = {
            null, null, null, Long.valueOf(0), null, null, Boolean.FALSE, null,
            null, null, null, null, null, null, null, Boolean.FALSE };

    CharSequence apiKey;
    CharSequence adUnitId;
    CharSequence placement;
    long startTime;
    List<AdLogEvent> logEvents;
    TargetingInfo targeting;
    boolean testMode;
    List<Integer> adSizes;
    Demographics demographics;
    CharSequence category;
    CharSequence contentUrl;
    CharSequence contentTitle;
    CharSequence userId;
    Value location;
    Map<CharSequence, CharSequence> extras;
    boolean debug;
}
