/*
 * Encoder factory whose configure always throws AvroRuntimeException; outside this class,
 * instances come only from the package-private byte constructor.
 */
package unnamed;

import org.apache.avro.AvroRuntimeException;

final class FixedEncoderFactory extends EncoderFactoryBase {
   private FixedEncoderFactory() {
   }

   FixedEncoderFactory(byte b) {
      this();
   }

   @Override
   public final EncoderFactoryBase configure() {
      throw new AvroRuntimeException("Default EncoderFactory cannot be configured");
   }
}
