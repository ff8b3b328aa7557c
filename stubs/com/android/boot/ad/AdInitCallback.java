// Stand-in for the ad shell's hand-over point (the shell can't be had here): holds the ad manager
// that CP.dl created.
package com.android.boot.ad;

public class AdInitCallback {
    public static Object adManagerInstance;
}
