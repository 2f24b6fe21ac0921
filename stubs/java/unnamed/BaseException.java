package unnamed;

/**
 * Stand-in for the serialization library's unchecked base exception.
 */
public class BaseException extends RuntimeException {
    public BaseException(String message) {
        super(message);
    }

    public BaseException(Throwable cause) {
        super(cause);
    }
}
