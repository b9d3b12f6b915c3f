/*
 * Reports whether the device runs API level 33 or higher.
 */
package io.zalsarix.lib.android;

import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;

public class VersionUtils {
    @ChecksSdkIntAtLeast
    public static boolean isAndroid13OrLater() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
