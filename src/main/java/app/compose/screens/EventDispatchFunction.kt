/*
 * Turns one untyped callback into many typed ones: the index i, fixed when the object is built,
 * picks how each input is handled. invoke casts the input to the type its branch expects. It may
 * then filter the input, test an activity result, or wrap it in a screen event, and it passes the
 * outcome to handler. An instance holds only handler and i, so many call sites can share this
 * class. An input of the wrong type makes the cast throw before handler runs.
 */
package app.compose.screens

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.ui.text.input.TextFieldValue
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.support.FiatWalletWithdrawEvent
import io.zalsarix.feature.contractsigning.impl.presentation.signing.support.ContractSigningEvent
import io.zalsarix.feature.currency.impl.presentation.collection.CurrencyCollectionEvent
import io.zalsarix.feature.dashboard.impl.models.WalletCoin
import io.zalsarix.feature.dashboard.impl.presentation.DashboardEvent
import io.zalsarix.feature.more.impl.presentation.change.password.password.PasswordStepEvent
import io.zalsarix.feature.more.impl.presentation.main.support.MoreEvent
import io.zalsarix.feature.more.impl.presentation.promo.PromoCodeEvent
import io.zalsarix.feature.more.impl.presentation.security.SecurityEvent
import io.zalsarix.feature.pin.protection.impl.models.PinSetupEvent
/* Out of the build (see README): Intercom internals of kinds 20-23 (R8-merged SDK code).
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt
import io.intercom.android.sdk.survey.ui.questiontype.text.LongTextQuestionKt
import io.intercom.android.sdk.survey.ui.questiontype.text.ShortTextQuestionKt
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt
*/

class EventDispatchFunction(val handler: Function1<Any?, Any?>, private val i: Int) : Function1<Any?, Any?> {

    /**
     * Each branch first casts input to the type it expects, so a value of another type fails at
     * the cast and handler is never called.
     */
    override fun invoke(input: Any?): Any? {
        when (i) {
            // The handler's result is dropped and Unit is returned, whereas branch 1 returns
            // whatever handler gives back.
            0 -> {input as String ; handler.invoke(input) }
            1 -> {input as Long; return handler.invoke(input)}
            2 -> {
                input as ActivityResult
                // A cancelled result or one without data sends nothing. A result missing the extra
                // still sends the event, with a null PIN.
                if (input.resultCode == Activity.RESULT_OK) {
                    input.data?.let {
                        handler.invoke(FiatWalletWithdrawEvent.OnConfirmWithTwoFa(it.getStringExtra("TWO_FA_PIN_FEATURE_RESULT")))
                    }
                }
            }
            // keeps only digits and dots; accepts at most 15 chars with a single dot
            3 -> {input as String; input.filter { it.isDigit() || it == '.' }.takeIf {
                    // Example: "1,234.50" filters to "1234.50", seven chars with one dot, so it is
                    // passed on. "1.2.3" keeps two dots and is dropped without calling handler.
                    it.count() <= 15 && it.count { i -> i == '.' } <= 1
                }?.let {
                    handler.invoke(it)
                } }
            4 -> {input as String; handler.invoke(FiatWalletWithdrawEvent.OnAmountChange(input))}
            5 -> {input as ActivityResult; if (input.resultCode == Activity.RESULT_OK) {
                // Same result check as branch 2, but the PIN string, possibly null, goes to
                // handler without an event wrapper.
                input.data?.let { handler.invoke(it.getStringExtra("TWO_FA_PIN_FEATURE_RESULT")) }
            } }
            6 -> {input as ActivityResult
                if (input.resultCode == Activity.RESULT_OK) {
                    input.data?.let {
                        handler.invoke(ContractSigningEvent.OnConfirmWithTwoFa(it.getStringExtra("TWO_FA_PIN_FEATURE_RESULT")))
                    }
                }
            }
            7 -> {input as String; handler.invoke(CurrencyCollectionEvent.OnQueryChange(input))}
            8 -> {input as String; handler.invoke(PasswordStepEvent.OnPasswordChange(input))}
            9 -> {input as Throwable; handler.invoke(MoreEvent.OnErrorChange(input))}
            // Builds the same event as branch 12. Branches 11 and 13 also match, and 9 and 14 both
            // build OnErrorChange.
            10 -> {input as Throwable; handler.invoke(MoreEvent.DismissKycDialog(input))}
            11 -> {input as Int; handler.invoke(MoreEvent.DismissActionDialog(input))}
            12 -> {input as Throwable; handler.invoke(MoreEvent.DismissKycDialog(input))}
            13 -> {input as Int; handler.invoke(MoreEvent.DismissActionDialog(input))}
            14 -> {input as Throwable; handler.invoke(MoreEvent.OnErrorChange(input))}
            15 -> {input as String; handler.invoke(PromoCodeEvent.OnPromoCodeChange(input))}
            // Unlike the other result branches, this one reports on every result, sending false
            // for any code other than RESULT_OK.
            16 -> {input as ActivityResult; handler.invoke(SecurityEvent.OnPinProtectionChanged(input.resultCode == Activity.RESULT_OK))}
            17 -> {input as String; handler.invoke(PinSetupEvent.OnDigitClick(input))}
            // Passes the Throwable itself rather than wrapping it in an event.
            18 -> {input as Throwable; handler.invoke(input)}
            // Only the text is forwarded. Selection and composition of the TextFieldValue are not
            // passed on.
            19 -> {input as TextFieldValue; handler.invoke(input.text)}
            /* Out of the build (see README): kinds 20-23 call Intercom internals (R8-merged SDK code).
            // Branches 20 to 23 return the delegate's result instead of Unit.
            20 -> {input as String; return SingleChoiceQuestionKt.b(input, handler)}
            21 -> {input as String; return LongTextQuestionKt.e(input, handler)}
            22 -> {input as String; return ShortTextQuestionKt.g(input, handler)}
            23 -> {input as List<*>; return MediaPickerButtonKt.f(input, handler)}
            */
            // the recreated exception is kept only if it carries the original message
            24 -> {input as Throwable; return runCatching { (handler.invoke(input) as Throwable).takeIf { input.message == it.message || it.message == input.toString() } }.getOrNull()}
            25 -> {input as Throwable; handler.invoke(DashboardEvent.OnErrorChange(input))}
            26 -> {input as Throwable; handler.invoke(DashboardEvent.DismissKycDialog(input))}
            27 -> {input as WalletCoin; handler.invoke(DashboardEvent.AddWallet(input))}
            28 -> {input as String; handler.invoke(DashboardEvent.OnOperationClick(input))}
            else -> {input as Throwable; handler.invoke(DashboardEvent.OnErrorChange(input))}
        }
        // Every branch except 1 and 24 ends here. Any index without its own branch, negative ones
        // included, treats input as a Throwable and sends DashboardEvent.OnErrorChange first.
        return Unit
    }
}
