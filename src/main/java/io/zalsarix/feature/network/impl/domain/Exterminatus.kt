package io.zalsarix.feature.network.impl.domain

import android.content.Context
import android.content.Intent

/**
 * Ends the signed-in session after the server refused the auth token (117): every task of the
 * app is cleared and the app starts again from its launcher screen, without the tokens.
 */
class Exterminatus(private val context: Context) {

    fun exterminate() {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
