/*
 * Unchecked exception built on Avro's runtime exception that carries either a message or a wrapped
 * cause.
 */
package unnamed;

import org.apache.avro.AvroRuntimeException;

public final class AppException extends AvroRuntimeException {
    public AppException(String message) {
        super(message);
    }

    public AppException(Throwable throwable) {
        super(throwable);
    }
}
