package tiny.lib.misc.utils;

/**
 * Empty marker interface; IntentUtils.ExBroadcastReceiver holds one as receiverTag.
 */
public interface ReceiverMarker {
}
