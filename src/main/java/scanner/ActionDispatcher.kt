/*
 * Routes one callback shape to nine different actions. The constructor fixes a receiver object and
 * a mode number, and each invoke call casts that receiver and its single argument to the types the
 * mode expects, then acts on them. Modes 0 to 8 each have a branch, and any other mode value falls
 * through to the unread-message click branch. Only mode 6 returns a value; the rest return Unit. A
 * receiver or argument of the wrong type makes the cast throw.
 */
package scanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.runtime.MutableState
import com.lokalise.sdk.Lokalise
import io.zalsarix.feature.coin.color.impl.data.LocalCoinColorRepository
import io.zalsarix.feature.coin.color.impl.domain.CoinColorInteractorImpl
import io.zalsarix.feature.kyc.impl.presentation.dialogs.KycDialogFragment
import io.zalsarix.feature.scanner.impl.presentation.ScannerActivity
import io.zalsarix.feature.splash.impl.presentation.language.TeldaTixActivity
import io.zalsarix.feature.splash.impl.presentation.language.TeldaTixViewModel
import io.zalsarix.feature.splash.impl.presentation.notifications.NotificationsActivity
import io.zalsarix.feature.system.message.impl.models.NoticeModel
import io.zalsarix.feature.system.message.impl.presentation.item.NoticeActivity
import io.zalsarix.feature.system.message.impl.presentation.item.NoticeViewModel
import io.zalsarix.feature.system.message.impl.presentation.list.support.ReadMessageViewHolder
import io.zalsarix.feature.system.message.impl.presentation.list.support.UnreadMessageViewHolder
import io.zalsarix.lib.common.presentation.ErrorUtils
import io.zalsarix.lib.entity.models.LanguageModel
import io.zalsarix.lib.entity.models.parcelable.SystemMessage
import io.zalsarix.lib.entity.models.parcelable.Wallet
import io.zalsarix.lib.entity.models.temp.Fee
import kotlinx.collections.immutable.ImmutableList

/**
 * Target and mode never change after construction, so one instance always runs the same branch.
 */
public class ActionDispatcher(
    public val target: Any?,
    public val mode: Int
) : Function1<Any?, Any?> {
    override operator fun invoke(param: Any?): Any? {
        when (mode) {
            0 -> {
                val activity = target as ScannerActivity
                val result = param as String
                // The scanned text goes back to the caller under the key SCANNER_FEATURE_RESULT
                // with RESULT_OK, and then the scanner closes.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("SCANNER_FEATURE_RESULT", result))
                activity.finish()
                return Unit
            }

            1 -> {
                val interactor = target as CoinColorInteractorImpl
                @Suppress("UNCHECKED_CAST")
                val colors =
                    param as Map<String, io.zalsarix.feature.coin.color.api.models.CoinColor>
                val repository: LocalCoinColorRepository = interactor.localRepository
                // The map replaces the repository's colors before loaded is set, so the flag is
                // only raised once colors are in place.
                repository.coinColors = colors
                repository.loaded = true
                return Unit
            }

            2 -> {
                val activity = target as TeldaTixActivity
                val langCode = param as String
                val viewModel: TeldaTixViewModel = activity.viewModelLazy.value
                // Storing the code in the SavedStateHandle lets it survive recreation of the view
                // model's owner.
                viewModel.savedStateHandle["KEY_LANGUAGE"] = langCode
                Lokalise.setLocale(langCode, context = activity)
                val languageState: MutableState<ImmutableList<LanguageModel>> = viewModel.languages
                // The language list is rebuilt only after the locale change. Assigning it to the
                // Compose state makes its readers recompose.
                val languageList: ImmutableList<LanguageModel> = viewModel.buildLanguageModels()
                languageState.value = languageList
                return Unit
            }

            3 -> {
                val activity = target as NotificationsActivity
                val success = param as Boolean
                // Only a true argument sets RESULT_OK. On false the activity still finishes,
                // keeping any result set before, which is RESULT_CANCELED if none was.
                if (success) {
                    activity.setResult(Activity.RESULT_OK)
                }
                activity.finish()
                return Unit
            }

            4 -> {
                val dialog = target as KycDialogFragment
                val error = param as Throwable
                // requireActivity is called before dismiss, while the fragment is still attached.
                // It throws if the fragment has no activity.
                ErrorUtils.showErrorDialog(dialog.requireActivity(), error)
                dialog.dismiss()
                return Unit
            }

            5 -> {
                // Here the receiver is the message itself and the argument is the Context used to
                // open its detail screen.
                val msg = target as SystemMessage
                val sourceContext = param as Context
                val intent = Intent(sourceContext, NoticeActivity::class.java)
                // The parcelable message is passed whole as the SYSTEM_MESSAGE extra.
                intent.putExtra("SYSTEM_MESSAGE", msg)
                sourceContext.startActivity(intent)
                return Unit
            }

            6 -> {
                val wall = target as Wallet
                val fee = param as Fee
                // Packs both into a Pair, for example Pair(wallet, fee), for the caller to unpack.
                return wall to fee
            }

            7 -> {
                val viewModel = target as NoticeViewModel
                val error = param as Throwable
                val noticeState: MutableState<NoticeModel> = viewModel.state
                // copy keeps every other field of the current state and replaces only throwable,
                // so observers see a new state object.
                noticeState.value = noticeState.value.copy(throwable = error)
                return Unit
            }

            8 -> {
                val holder = target as ReadMessageViewHolder
                val _v = param as View
                // The position is -1 when the holder is not bound to an adapter item, for example
                // after removal. Clicks are then ignored, as they are when no message is set. The
                // View is only cast and not used.
                if (holder.bindingAdapterPosition > -1) {
                    val message = holder.message
                    if (message != null) {
                        holder.onMessageClick.invoke(message)
                    }
                }
                return Unit
            }

            else -> {
                // Same click rule as mode 8, reached for any mode not matched above, including
                // negative values.
                val holder = target as UnreadMessageViewHolder
                val _v = param as View
                if (holder.bindingAdapterPosition > -1) {
                    val message = holder.message
                    if (message != null) {
                        holder.onMessageClick.invoke(message)
                    }
                }
                return Unit
            }
        }
    }
}
