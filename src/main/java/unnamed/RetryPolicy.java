/*
 * Decides retries by returning an action code that the two callbacks act on.
 */
package unnamed;

public interface RetryPolicy {
    int onWorkerMessage(int messageId);

    int onMainMessage(int messageId);
}
