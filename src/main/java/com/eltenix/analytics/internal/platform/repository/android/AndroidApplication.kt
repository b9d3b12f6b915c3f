/*
 * Reads the host app's identity through the given Context and its PackageManager: version code and
 * name, package name, and the package that installed it. The version lookups catch
 * NameNotFoundException and return companion defaults instead. The install-source and version-code
 * lookups check the SDK level and use the newer API when the device has it.
 */
package com.eltenix.analytics.internal.platform.repository.android

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.eltenix.analytics.internal.modues.analytics.SdkConstraints

class AndroidApplication(private val context: Context) {

    /**
     * This getter re-reads context.packageManager on every access instead of holding a cached
     * instance.
     */
    private val packageManger get() = context.packageManager

    fun getVersionCode(): Long {
        return try {
            val packageInfo = packageManger.getPackageInfo(context.packageName, 0)
            // API 28 (P) added the 64-bit longVersionCode. Older devices only expose the Int
            // versionCode, which is widened to Long here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
        } catch (ne: PackageManager.NameNotFoundException) {
            DEFAULT_VERSION_CODE
        }
    }

    fun getVersionName(): String {
        return try {
            // versionName may be null, so the elvis supplies the default as well.
            packageManger.getPackageInfo(context.packageName, 0).versionName ?: DEFAULT_VERSION_NAME
        } catch (ne: PackageManager.NameNotFoundException) {
            DEFAULT_VERSION_NAME
        } catch (ise: IllegalStateException) {
            DEFAULT_VERSION_NAME
        }
    }

    val packageName: String get() = context.packageName
    val platformEngine: String get() = "Native"

    val installSource: String
        get() {
            // From API 30 (R), initiatingPackageName replaces the deprecated
            // getInstallerPackageName. Both can return null, and each branch falls back to the
            // default.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val installSource = packageManger.getInstallSourceInfo(context.packageName).initiatingPackageName
                installSource ?: DEFAULT_INSTALL_SOURCE
            } else {
                @Suppress("DEPRECATION")
                val installSource = packageManger.getInstallerPackageName(context.packageName)
                installSource ?: DEFAULT_INSTALL_SOURCE
            }
        }

    val sdkVersionName: String get() = SdkConstraints.sdkVersion
    fun getSdkVersionCode(): Long {
        return 1L
    }

    companion object {
        private const val DEFAULT_VERSION_NAME: String = ""
        private const val DEFAULT_VERSION_CODE: Long = 0
        private const val DEFAULT_INSTALL_SOURCE: String = ""
    }

}
