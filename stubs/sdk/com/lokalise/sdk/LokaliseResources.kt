// Stand-in for the Lokalise SDK (not served by any registry here). Translations come from the
// app's own string resources: this Resources object reads the same tables as the context it was
// made from, so every lookup hands back the app's own strings.
package com.lokalise.sdk

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.widget.Toolbar

@Suppress("DEPRECATION")
class LokaliseResources(context: Context) :
    Resources(context.assets, context.resources.displayMetrics, context.resources.configuration) {

    /** Menu titles were inflated from these same resources, so they already hold the app's strings. */
    @Suppress("UNUSED_PARAMETER")
    fun translateToolbarMenuItems(toolbar: Toolbar?) = Unit
}
