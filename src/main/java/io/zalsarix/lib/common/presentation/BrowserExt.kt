/*
 * Opens a URL in a Custom Tab coloured from the current theme's attributes and reports the outcome
 * as a Result instead of throwing.
 */
package io.zalsarix.lib.common.presentation

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.casheron.R
import io.zalsarix.lib.common.view.resolveAttrColor

/**
 * runCatching turns any exception from building or launching, including the ResException below,
 * into a failed Result<Unit> for the caller.
 */
fun openCustomTab(context: Context, url: String) = runCatching {
    val customTabBlal = CustomTabsIntent.Builder()
        .setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(resolveAttrColor(context, R.attr.zalsarix_main_color_2))
                .setSecondaryToolbarColor(
                    resolveAttrColor(
                        context,
                        R.attr.zalsarix_main_color_2
                    )
                )
                .setNavigationBarColor(
                    resolveAttrColor(
                        context,
                        R.attr.zalsarix_main_color_1
                    )
                )
                .setNavigationBarDividerColor(resolveAttrColor(context, R.attr.zalsarix_main_color_3))
                .build()
        )
        .build()
    try {
        customTabBlal.launchUrl(context, Uri.parse(url))
    } catch (e: ActivityNotFoundException) {
        // A missing browser becomes a ResException carrying a string resource. ErrorUtils maps it
        // to that message in both getThrowableMessage and toErrorDescription.
        throw ResException(R.string.error_intent_not_application)
    }
}
