package unnamed;

/**
 * Attribute sets read with obtainStyledAttributes; each array is sorted by id, and callers read
 * the values by their index in it.
 */
public final class StyleableIds {
   /** SliderPreference: 0 default_value, 1 min_value, 2 max_value, 3 widget_prefix, 4 widget_suffix. */
   public static final int[] SliderPreference = {
      AttrIds.default_value, AttrIds.min_value, AttrIds.max_value, AttrIds.widget_prefix, AttrIds.widget_suffix
   };
}
