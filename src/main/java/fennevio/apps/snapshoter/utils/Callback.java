package fennevio.apps.snapshoter.utils;

/**
 * Notified once an asynchronous task has finished.
 */
public interface Callback {
    void onShake();
}
