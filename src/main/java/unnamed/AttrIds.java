/*
 * Holds 48 named int constants and nothing else. Every value is distinct, and together they fill
 * one unbroken run of consecutive integers, so no two names share a value. Because each field is a
 * static final int set from a literal, the compiler copies its value into every class that reads
 * it, and a changed value reaches those classes only after they are recompiled.
 */
package unnamed;

public final class AttrIds {
   /**
    * The fields are ordered by name rather than by value, so the neighbouring lines do not show
    * the next value in the run.
    */
   public static final int actionBarBackButtonStyle = 2130771982;
   public static final int actionBarButtonBarStyle = 2130771986;
   public static final int actionBarButtonStyle = 2130771977;
   public static final int actionBarContainerStyle = 2130771976;
   public static final int actionBarIconTextStyle = 2130771994;
   public static final int actionBarPopupMenuButtonStyle = 2130771979;
   public static final int actionBarPopupMenuStyle = 2130771978;
   public static final int actionBarProgressBarStyle = 2130771983;
   public static final int actionBarProgressItemStyle = 2130771984;
   public static final int actionBarRulerStyle = 2130771975;
   public static final int actionBarSeparatorStyle = 2130771980;
   public static final int actionBarStyle = 2130771974;
   public static final int actionBarSwitchStyle = 2130772006;
   public static final int actionBarTabBarStyle = 2130771985;
   public static final int actionBarTabButtonStyle = 2130771981;
   public static final int actionBarTitleBarIconContainerStyle = 2130771988;
   public static final int actionBarTitleBarIconStyle = 2130771989;
   public static final int actionBarTitleBarSpinnerStyle = 2130771991;
   public static final int actionBarTitleBarSpinnerSubTextStyle = 2130771993;
   public static final int actionBarTitleBarSpinnerTextStyle = 2130771992;
   public static final int actionBarTitleBarStyle = 2130771987;
   public static final int actionBarTitleBarSubTextStyle = 2130771995;
   public static final int actionBarTitleBarTextStyle = 2130771990;
   public static final int actionScreenRowColumnItemStyle = 2130771999;
   public static final int actionScreenRowColumnStyle = 2130771998;
   public static final int actionScreenRowStyle = 2130771997;
   public static final int actionScreenStyle = 2130771996;
   public static final int default_value = 2130772000;
   public static final int defaultBackgroundPressed = 2130771971;
   public static final int defaultSelectorBackground = 2130771972;
   public static final int defaultSelectorBackgroundTransparent = 2130771973;
   public static final int dividerHorizontal = 2130771969;
   public static final int dividerVertical = 2130771970;
   public static final int hasStickyHeaders = 2130772014;
   /**
    * Highest value of the run, 47 above metaPrefSettingsIcon.
    */
   public static final int isDrawingListUnderStickyHeader = 2130772015;
   public static final int max_value = 2130772002;
   /**
    * Lowest value of the run; every other constant lies 1 to 47 above it.
    */
   public static final int metaPrefSettingsIcon = 2130771968;
   public static final int min_value = 2130772001;
   public static final int switchMinWidth = 2130772012;
   public static final int switchPadding = 2130772013;
   public static final int switchStyle = 2130772005;
   public static final int textOff = 2130772010;
   public static final int textOn = 2130772009;
   public static final int thumb = 2130772007;
   public static final int thumbTextPadding = 2130772011;
   public static final int track = 2130772008;
   public static final int widget_prefix = 2130772003;
   public static final int widget_suffix = 2130772004;
}
