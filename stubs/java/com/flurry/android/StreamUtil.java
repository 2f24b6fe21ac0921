package com.flurry.android;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stand-in for the SDK's stream helpers: strings pass through unchanged.
 */
final class StreamUtil {
    private StreamUtil() {
    }

    static String encode(String value) {
        return value;
    }

    static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
