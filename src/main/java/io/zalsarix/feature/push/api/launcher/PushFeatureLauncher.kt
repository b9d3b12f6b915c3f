/*
 * Builds the Intent that a push with the given data opens.
 */
package io.zalsarix.feature.push.api.launcher

import android.content.Context
import android.content.Intent

interface PushFeatureLauncher {

    fun createIntent(context: Context,data: Map<String, String>): Intent
}
