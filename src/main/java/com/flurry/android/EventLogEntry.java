/*
 * Turns one event into bytes with DataOutputStream. The fields are written in this order: version
 * as a short, the name, a parameter count followed by encoded key/value pairs, then timestamp and
 * duration as longs. An IOException yields an empty array instead of an exception, and the stream
 * is closed quietly in both cases.
 */
package com.flurry.android;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

final class EventLogEntry {
    private int version;
    private String eventName;
    private long timestamp;
    private long duration;
    private Map<String, String> params;

    public final byte[] toBytes() {
        DataOutputStream daos = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            daos = new DataOutputStream(baos);
            daos.writeShort(version);
            daos.writeUTF(eventName);
            if (params == null) {
                // Null params are written as a count of 0, producing the same bytes as an empty
                // map.
                daos.writeShort(0);
            } else {
                daos.writeShort(params.size());
                for (Map.Entry<String, String> paramEntry : params.entrySet()) {
                    daos.writeUTF(StreamUtil.encode(paramEntry.getKey()));
                    daos.writeUTF(StreamUtil.encode(paramEntry.getValue()));
                }
            }
            daos.writeLong(timestamp);
            daos.writeLong(duration);
            daos.flush();
            return baos.toByteArray();

        } catch(IOException ioe) {
            return new byte[0];

        } finally {
            StreamUtil.closeQuietly(daos);
        }
    }
}
