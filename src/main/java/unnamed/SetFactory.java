/*
 * Builds a set backed by an empty Boolean-valued map, using Collections.newSetFromMap from API
 * level 9 and MapBackedSet below it.
 */
package unnamed;

import android.os.Build;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class SetFactory {

    public static <E> Set<E> newSet(Map<E, Boolean> map)
    {
        Set result;
        if (Build.VERSION.SDK_INT >= 9) {
            result = Collections.newSetFromMap(map);
        } else {
            // Rejects a non-empty map, the same rule newSetFromMap applies.
            if (!map.isEmpty()) {
                throw new IllegalArgumentException();
            }
            result = new MapBackedSet<E>(map);
        }
        return result;
    }

}
