/*
 * Seven int constants, 2131492914 to 2131492920, share the numeric range of StringIds yet match
 * none of its values.
 */
package com.google.android.gms.ads.res;

public final class AdIds {
    public static final int s1 = 2131492914;
    public static final int s2 = 2131492915;
    public static final int s3 = 2131492916;
    public static final int s4 = 2131492917;
    public static final int s5 = 2131492918;
    public static final int s6 = 2131492919;
    public static final int s7 = 2131492920;
}
