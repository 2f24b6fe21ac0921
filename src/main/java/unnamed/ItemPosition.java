package unnamed;

/**
 * Holds some common item positions.
 */
public enum ItemPosition {
   /**
    * Declaration order fixes ordinal() and compareTo(); reordering the constants changes both.
    */
   First,
   Last,
   BeforeLast
}
