/*
 * Builds the wallet address dialog as two nested composable lambdas chosen by kind. Kind 0 wraps a
 * kind-1 instance in ZalsarixTheme. Kind 1 shows WalletAddressDialogContent for the stored info
 * and adds an error dialog while its remembered state holds a Throwable. That state starts as
 * null. Both the failure callback given to the dialog content and the error dialog's dismiss
 * callback are built over the same state and cached in the composer.
 */
package walletaddress;

import androidx.compose.foundation.text.contextmenu.provider.b_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.zalsarix.feature.twofa.impl.presentation.more.google.compose.GoogleModelAction;
import io.zalsarix.lib.common.presentation.compose.ComposeUtilsKt;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;
import io.zalsarix.lib.dialog.wallet.address.presentation.WalletAddressDialogFragment;
import io.zalsarix.lib.dialog.wallet.address.presentation.WalletAddressDialogFragmentKt;
import io.zalsarix.lib.entity.models.parcelable.WalletAddressInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WalletAddressContent implements Function2 {
    // Selects which of the nested composable lambdas this instance runs.
    public final int kind;
    /**
     * Passed unchanged from kind 0 to kind 1 and then to WalletAddressDialogContent.
     */
    public final WalletAddressInfo info;

    public WalletAddressContent(WalletAddressInfo info, int kind) {
        this.kind = kind;
        this.info = info;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj1;
                int intValue = ((Integer) obj2).intValue();
                WalletAddressDialogFragment.Companion companion = WalletAddressDialogFragment.Companion;
                // The r check gets bit 0 of the flags and whether the low two bits differ from 2;
                // for example flags 3 give 1 and true. Content is emitted only when r returns
                // true.
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    ThemeKt.ZalsarixTheme(null, null, null, ComposableLambdaKt.c(820753119, composer, new WalletAddressContent(this.info, 1)), composer, 3072, 7);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj1;
                int intValue2 = ((Integer) obj2).intValue();
                WalletAddressDialogFragment.Companion companion2 = WalletAddressDialogFragment.Companion;
                if (composer2.r(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Object rememberedState = composer2.z();
                    Composer.Companion.getClass();
                    Composer$Companion$Empty$1 empty = Composer.Companion.b;
                    // The state is created and stored with s only when z returns the
                    // Composer.Companion.b marker; otherwise the earlier object is reused, so a
                    // recorded error stays across invocations.
                    if (rememberedState == empty) {
                        // A null value means no error dialog is shown.
                        rememberedState = SnapshotStateKt.g(null);
                        composer2.s(rememberedState);
                    }
                    MutableState mutableState = (MutableState) rememberedState;
                    Object onFailure = composer2.z();
                    // Built only on the marker check, with no key compared, so it stays bound to
                    // the first state object.
                    if (onFailure == empty) {
                        onFailure = new b_2(mutableState, 19);
                        composer2.s(onFailure);
                    }
                    WalletAddressDialogFragmentKt.WalletAddressDialogContent(this.info, (Function1) onFailure, composer2, 48);
                    // Show an error dialog while a failure is held in the state.
                    Throwable error = (Throwable) mutableState.getValue();
                    // Each branch calls P with its own constant, and the single J call after the
                    // if/else follows either one; a new branch needs its own P call.
                    if (error == null) {
                        composer2.P(-192300581);
                    } else {
                        composer2.P(-1530223898);
                        Object onDismiss = composer2.z();
                        // The dismiss callback is created the first time the error branch runs and
                        // reused after that.
                        if (onDismiss == empty) {
                            onDismiss = new GoogleModelAction(mutableState, 12);
                            composer2.s(onDismiss);
                        }
                        // ThrowableErrorDialog gets the held error and the cached dismiss
                        // callback; the second argument is null and the flags are passed as is.
                        ComposeUtilsKt.ThrowableErrorDialog(error, null, (Function0) onDismiss, composer2, 384, 1);
                    }
                    composer2.J();
                } else {
                    composer2.H();
                }
                return Unit.INSTANCE;
        }
    }
}
