package quavanix.towinmon;

/**
 * These ids are static and not final, so any code can swap one at run time.
 */
public class AppDetailmain {

    // facebook placement ids, two of each kind to alternate between (placeholders)
    public static String fb_banner = "YOUR_BANNER_PLACEMENT_ID";
    public static String fb_banner1 = "YOUR_BANNER_PLACEMENT_ID_1";
    public static String fb_inter = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static String fb_inter1 = "YOUR_INTERSTITIAL_PLACEMENT_ID_1";
    public static String fb_nativebanner = "YOUR_NATIVE_BANNER_PLACEMENT_ID";
    public static String fb_nativebanner1 = "YOUR_NATIVE_BANNER_PLACEMENT_ID_1";

}
