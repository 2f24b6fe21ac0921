/*
 * Extends Map without adding members, and BiMap builds on it.
 */
package unnamed;

import java.util.Map;

public interface UntypedMap<K, V> extends Map<K, V> {
}
