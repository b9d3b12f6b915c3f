/*
 * Builds the Intent for a push click by handing the data map to PushClickActivity.createIntent.
 * That factory decides how the map is packed into the Intent.
 */
package io.zalsarix.feature.push.impl.launcher

import android.content.Context
import android.content.Intent
import io.zalsarix.feature.push.api.launcher.PushFeatureLauncher
import io.zalsarix.feature.push.impl.presentation.PushClickActivity

class PushFeatureLauncherImpl : PushFeatureLauncher {

    override fun createIntent(context: Context, additionalData: Map<String, String>): Intent {
        return PushClickActivity.createIntent(context, map = additionalData)
    }
}
