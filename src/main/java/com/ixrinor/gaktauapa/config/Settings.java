/*
 * Holds shared app settings. The native library loads in the static block before database is
 * filled from BASEURL(), since static initializers run in source order.
 */
package com.ixrinor.gaktauapa.config;

public class Settings {

    static {
        System.loadLibrary("gaktauapa");
    }

    public static native String BASEURL();

    public static boolean mode_tes = false;
    public static String database = BASEURL();
    public static int interval_inter = 3;
    public static Integer hitung = 0;
    public static Integer position_list = 0;
    public static String inter_ad = "";
    public static String banner_ad = "";
}
