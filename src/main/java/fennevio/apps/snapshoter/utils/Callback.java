package fennevio.apps.snapshoter.utils;

/**
 * Notified when the device is shaken.
 */
public interface Callback {
    void onShake();
}
