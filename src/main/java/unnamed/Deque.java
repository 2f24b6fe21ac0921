/*
 * Adds no methods to Queue; LinkedDeque implements it.
 */
package unnamed;

import java.util.Queue;

public interface Deque<E> extends Queue<E> {
}
