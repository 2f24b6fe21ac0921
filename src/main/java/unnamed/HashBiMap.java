/*
 * BiMap backed by one HashMap per direction, giving hash lookups by key and by value.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Hash implementation of BiMap.
 */
public final class HashBiMap<K, V> extends AbstractBiMap<K, V> implements Serializable {
   public HashBiMap() {
      super(new HashMap(), new HashMap());
   }
}
