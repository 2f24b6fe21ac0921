/*
 * Empty final class with no fields or methods and no behaviour.
 */
package fennevio.apps.snapshoter;

public final class Marker {

}
