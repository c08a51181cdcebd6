/*
 * App-wide static settings; isShow decides whether MainActivity_Scretch shows its banner ad.
 */
package quavanix.towinmon;

public class MyConst {

    // true to show ads
    public static boolean isShow = true;

     public static String MoreApp = "https://play.google.com/store/apps/developer?id=SAMPLE+DEV+STUDIO";

}
