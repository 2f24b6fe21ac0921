package tiny.lib.misc.utils;

/**
 * Empty marker interface; ExBroadcastReceiver holds one as receiverTag.
 */
public interface ReceiverMarker {
}
