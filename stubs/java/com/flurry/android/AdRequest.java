package com.flurry.android;

import java.util.List;
import java.util.Map;

import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

/**
 * Stand-in for the SDK's ad request record, which is not rebuilt here: nothing sends it. Its schema
 * gives each field its default: null for the objects, 0 and false for the primitives. The schema
 * names no namespace, so the builder finds no class of that name and uses the library's default
 * data model.
 */
public final class AdRequest extends SpecificRecordBase {
    static final Schema SCHEMA = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"AdRequest\",\"fields\":["
            + "{\"name\":\"apiKey\",\"type\":[\"null\",\"string\"],\"default\":null},"
            + "{\"name\":\"adUnitId\",\"type\":[\"null\",\"string\"],\"default\":null},"
            + "{\"name\":\"placement\",\"type\":[\"null\",\"string\"],\"default\":null},"
            + "{\"name\":\"startTime\",\"type\":\"long\",\"default\":0},"
            + "{\"name\":\"logEvents\",\"type\":[\"null\",{\"type\":\"array\",\"items\":"
            + "{\"type\":\"record\",\"name\":\"AdLogEvent\",\"fields\":[]}}],\"default\":null},"
            + "{\"name\":\"targeting\",\"type\":[\"null\","
            + "{\"type\":\"record\",\"name\":\"TargetingInfo\",\"fields\":[]}],\"default\":null},"
            + "{\"name\":\"testMode\",\"type\":\"boolean\",\"default\":false},"
            + "{\"name\":\"adSizes\",\"type\":[\"null\",{\"type\":\"array\",\"items\":\"int\"}],\"default\":null},"
            + "{\"name\":\"demographics\",\"type\":[\"null\","
            + "{\"type\":\"record\",\"name\":\"Demographics\",\"fields\":[]}],\"default\":null},"
            + "{\"name\":\"category\",\"type\":[\"null\",\"string\"],\"default\":null},"
            + "{\"name\":\"contentUrl\",\"type\":[\"null\",\"string\"],\"default\":null},"
            + "{\"name\":\"contentTitle\",\"type\":[\"null\",\"string\"],\"default\":null},"
            + "{\"name\":\"userId\",\"type\":[\"null\",\"string\"],\"default\":null},"
            + "{\"name\":\"location\",\"type\":[\"null\",{\"type\":\"record\",\"name\":\"Value\","
            + "\"fields\":[{\"name\":\"value\",\"type\":\"int\",\"default\":0}]}],\"default\":null},"
            + "{\"name\":\"extras\",\"type\":[\"null\",{\"type\":\"map\",\"values\":\"string\"}],\"default\":null},"
            + "{\"name\":\"debug\",\"type\":\"boolean\",\"default\":false}]}");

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

    @Override
    public Schema getSchema() {
        return SCHEMA;
    }

    @Override
    public Object get(int field) {
        switch (field) {
            case 0: return apiKey;
            case 1: return adUnitId;
            case 2: return placement;
            case 3: return startTime;
            case 4: return logEvents;
            case 5: return targeting;
            case 6: return testMode;
            case 7: return adSizes;
            case 8: return demographics;
            case 9: return category;
            case 10: return contentUrl;
            case 11: return contentTitle;
            case 12: return userId;
            case 13: return location;
            case 14: return extras;
            case 15: return debug;
            default: throw new IndexOutOfBoundsException("Invalid index: " + field);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void put(int field, Object value) {
        switch (field) {
            case 0: apiKey = (CharSequence) value; break;
            case 1: adUnitId = (CharSequence) value; break;
            case 2: placement = (CharSequence) value; break;
            case 3: startTime = (Long) value; break;
            case 4: logEvents = (List<AdLogEvent>) value; break;
            case 5: targeting = (TargetingInfo) value; break;
            case 6: testMode = (Boolean) value; break;
            case 7: adSizes = (List<Integer>) value; break;
            case 8: demographics = (Demographics) value; break;
            case 9: category = (CharSequence) value; break;
            case 10: contentUrl = (CharSequence) value; break;
            case 11: contentTitle = (CharSequence) value; break;
            case 12: userId = (CharSequence) value; break;
            case 13: location = (Value) value; break;
            case 14: extras = (Map<CharSequence, CharSequence>) value; break;
            case 15: debug = (Boolean) value; break;
            default: throw new IndexOutOfBoundsException("Invalid index: " + field);
        }
    }
}
