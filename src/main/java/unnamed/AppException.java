package unnamed;

/**
 * Thin subclass that takes either a message or a cause.
 */
public final class AppException extends BaseException {
    public AppException(String message) {
        super(message);
    }

    public AppException(Throwable throwable) {
        super(throwable);
    }
}
