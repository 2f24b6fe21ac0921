/*
 * One buffered log line that holds a level, a message and its creation time. It is rendered lazily
 * as a one-letter level, a month-day time stamp and the message.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

final class LogEntry {
    /**
     * Month-day, then hour:minute:second.millis, with no year; the default time zone of the device
     * applies.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");

    private long timestamp;
    private String message;
    private int level;
    /**
     * Holds the text built by the first toString, so later calls return that same string.
     */
    private String cached;

    LogEntry(int level, String message){
        this.message = message;
        this.timestamp = System.currentTimeMillis();
        this.level = level;
    }

    @Override
    public final String toString(){
        if (cached == null){
            String prefix;
            // Levels follow TinyLog's scale; for example, level 20 with message "x" renders as W/
            // followed by the time, then ": x". Any value not listed prints U.
            switch (level){
                case 50:
                    prefix = "D";
                    break;
                case 10:
                    prefix = "E";
                    break;
                case 20:
                    prefix = "W";
                    break;
                case 30:
                    prefix = "I";
                    break;
                case 40:
                    prefix = "V";
                    break;
                case 0:
                    prefix = "A";
                    break;
                default:
                    prefix = "U";
                    break;
            }

            cached = prefix + "/ " + dateFormat.format(new Date(timestamp)) + ": " + message;
        }
        return cached;
    }
}
