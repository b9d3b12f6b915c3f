/*
 * Turns incoming deeplink payloads into runners that open GlobalNavigationActivity, but only while
 * the user is not logged in. A payload whose internal_route is dashboard opens the activity in the
 * existing task. Otherwise, a payload holding a _prelogin key opens it as a new, cleared task. Any
 * other payload yields no runner.
 */
package io.zalsarix.feature.root.impl.deeplink

import android.content.Context
import io.zalsarix.feature.deeplink.api.DeeplinkGateway
import io.zalsarix.feature.deeplink.api.DeeplinkRunner
import io.zalsarix.feature.deeplink.api.OnDeeplinkListener
import io.zalsarix.feature.root.impl.presentation.GlobalNavigationActivity

internal class RootDeeplinkListener : OnDeeplinkListener {

    override fun resolveRunner(
        payload: Map<String, String>,
        isNotLoggedIn: Boolean
    ): DeeplinkRunner? {
        // A logged-in user (isNotLoggedIn false) gets no runner from this listener.
        if (!isNotLoggedIn) return null

        return when {
            payload["internal_route"] == "dashboard" -> DeeplinkRunner(
                tag = "RootDeeplinkListener",
                gateway = DeeplinkGateway.INTERNAL,
                payload = payload,
                action = { context: Context ->
                    context.startActivity(GlobalNavigationActivity.createIntent(context, false))
                }
            )

            // This check comes second, so a payload with both internal_route=dashboard and
            // _prelogin gets the INTERNAL runner, not this one.
            payload.containsKey("_prelogin") -> DeeplinkRunner(
                tag = "RootDeeplinkListenerPrelogin",
                gateway = DeeplinkGateway.NOTIFICATION,
                payload = payload,
                action = { context: Context ->
                    context.startActivity(GlobalNavigationActivity.createIntent(context, true))
                },
            )

            else -> null
        }
    }

}
