package unnamed;

import java.io.IOException;

/**
 * Reads objects of type {@code D}.
 *
 * @param <D> data or entity object type
 */
public interface DataReader<D> {
  /**
   * Reads an object from {@code input}.
   * @param input source to read from
   * @return the object read
   * @throws java.io.IOException when a problem occurs reading the object
   */
  D read(DataInputSource input) throws IOException;
}
