/*
 * Handles an address string as a callback: it either opens the address in a custom tab or composes
 * a mail to it. Any failure becomes the throwable of the shared notice state, and the notice's
 * other fields are kept.
 */
package app.intents

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import io.zalsarix.feature.system.message.impl.models.NoticeModel
import io.zalsarix.lib.common.presentation.openCustomTab

internal class IntentActionHandler(
    private val context: Context,
    private val noticeState: MutableState<NoticeModel>,
    private val mode: Int,
): (String) -> Unit {
    override fun invoke(address: String) {
        // Mode 0 opens the link in a browser tab; any other mode starts an e-mail to the address
        when (mode) {
            0 -> openCustomTab(context, address).onFailure { e ->
                noticeState.value = noticeState.value.copy(throwable = e)
            }

            else -> try {
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    // A bare mailto: URI limits ACTION_SENDTO to e-mail apps, while the recipient
                    // goes in EXTRA_EMAIL.
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                noticeState.value = noticeState.value.copy(throwable = e)
            }
        }
    }
}
