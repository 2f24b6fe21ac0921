package unnamed;

/**
 * A map with both key-to-value and value-to-key mapping.
 *
 * @see AbstractBiMap
 */
public interface BiMap<K, V> extends UntypedMap<K, V> {
   /**
    * Get the key to which the given value is mapped, or null
    * if this map contains no mapping for the value.
    *
    * @param value the value used to locate the key to retrieve
    * @return the key mapped to the given value; null if the value is unmapped
    */
   K getKeyForValue(Object value);

   /**
    * Associate the given value with the given key, replacing any mapping
    * that already uses the key or the value.
    *
    * @param key   key with which the specified value is to be associated
    * @param value value to be associated with the specified key
    * @return the previous value associated with the specified key, or
    *         {@code null} if there was no mapping for the key.
    */
   V put(K key, V value);
}
