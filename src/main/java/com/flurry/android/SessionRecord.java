/*
 * Holds one session's version, timestamp and string ids and writes them in a fixed order with
 * DataOutputStream: version as a short, timestamp as a long, then the session, user and app ids.
 * An IOException yields an empty array, and the stream is closed quietly either way. getSessionId
 * exposes the stored session id.
 */
package com.flurry.android;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

final class SessionRecord {
    private int version;
    private long timestamp;
    private String sessionId;
    private String userId;
    private String appId;

    public SessionRecord(int version, long timestamp, String sessionId, String userId, String appId) {
        this.version = version;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
        this.userId = userId;
        this.appId = appId;
    }

    public final byte[] toBytes() {
        DataOutputStream daos = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            daos = new DataOutputStream(baos);
            daos.writeShort(version);
            daos.writeLong(timestamp);
            // writeUTF throws NullPointerException for a null string, and the IOException catch
            // does not handle it.
            daos.writeUTF(sessionId);
            daos.writeUTF(userId);
            daos.writeUTF(appId);
            daos.flush();
            return baos.toByteArray();
        } catch(IOException ioe) {
            return new byte[0];
        } finally {
            StreamUtil.closeQuietly(daos);
        }
    }

    public final String getSessionId(){
        return this.sessionId;
    }
}
