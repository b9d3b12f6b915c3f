/*
 * Supplies the Compose content for the phone two-factor disable activity as a function of a
 * Composer and a change mask. Id 0 wraps a second instance with id 1 in ZalsarixTheme. That inner
 * instance gathers the view model's model state, the activity's loading flow as State, three
 * TwoFaPhoneDisableActions and a MultiEventDispatcher, then calls TwoFaPhoneDisableScreen with
 * them. Both branches first test the mask with r and call H() instead of drawing when r returns
 * false.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.phone;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.MultiEventDispatcher;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TwoFaPhoneDisableContent implements Function2 {
    // 0: themed root, otherwise: the screen itself
    public final int id;
    public final TwoFaPhoneDisableActivity $tmp0_rcvr;

    public TwoFaPhoneDisableContent(TwoFaPhoneDisableActivity twoFaPhoneDisableActivity, int id) {
        this.id = id;
        this.$tmp0_rcvr = twoFaPhoneDisableActivity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        // The mask's low two bits feed r. For example, $changed = 2 gives (2 & 3) != 2, which is
        // false, while $changed = 3 or 1 gives true.
        int $changed = (Integer) o1;
        switch (this.id) {
            case 0: {
                TwoFaPhoneDisableActivity.Companion companion = TwoFaPhoneDisableActivity.companion;
                if ($composer.r($changed & 1, ($changed & 3) != 2)) {
                    // The inner content uses the same activity with id 1, so the themed root
                    // always renders the default branch below and never itself again.
                    ThemeKt.ZalsarixTheme(null, null, null,
                            (Function2) ComposableLambdaKt.c(1096027813, $composer, new TwoFaPhoneDisableContent(this.$tmp0_rcvr, 1)),
                            $composer, 3072, 7);
                } else {
                    $composer.H();
                }
                return Unit.INSTANCE;
            }
            default: {
                TwoFaPhoneDisableActivity.Companion companion = TwoFaPhoneDisableActivity.companion;
                if (!$composer.r($changed & 1, ($changed & 3) != 2)) {
                    $composer.H();
                    return Unit.INSTANCE;
                }
                // The model state comes from the view model on every pass, not from a field here,
                // so it follows whatever instance the view model currently holds.
                MutableState modelState = ((TwoFaPhoneDisableViewModel) this.$tmp0_rcvr.viewModel$delegate.getValue()).modelState;
                State loadingState = FlowExtKt.c(this.$tmp0_rcvr.getLoadingState(), $composer);
                boolean changed = $composer.B(this.$tmp0_rcvr);
                TwoFaPhoneDisableActivity twoFaPhoneDisableActivity = this.$tmp0_rcvr;
                Object it = $composer.z();
                // A new action is built only when B reports the activity as changed or z returns
                // the Composer.Companion.b marker. Otherwise the object from z is reused, and a
                // newly built one is stored with s.
                if (changed || it == Composer.Companion.b) {
                    it = (Function0) new TwoFaPhoneDisableActions(twoFaPhoneDisableActivity, 0);
                    $composer.s(it);
                }
                Function0 function0 = (Function0) it;
                boolean changed2 = $composer.B(this.$tmp0_rcvr);
                TwoFaPhoneDisableActivity twoFaPhoneDisableActivity2 = this.$tmp0_rcvr;
                Object it2 = $composer.z();
                if (changed2 || it2 == Composer.Companion.b) {
                    // This block and its two neighbours differ only in the id passed to
                    // TwoFaPhoneDisableActions, so editing an id here changes which action a
                    // screen argument triggers.
                    it2 = (Function0) new TwoFaPhoneDisableActions(twoFaPhoneDisableActivity2, 1);
                    $composer.s(it2);
                }
                Function0 function02 = (Function0) it2;
                boolean changed3 = $composer.B(this.$tmp0_rcvr);
                TwoFaPhoneDisableActivity twoFaPhoneDisableActivity3 = this.$tmp0_rcvr;
                Object it3 = $composer.z();
                if (changed3 || it3 == Composer.Companion.b) {
                    it3 = (Function0) new TwoFaPhoneDisableActions(twoFaPhoneDisableActivity3, 2);
                    $composer.s(it3);
                }
                Function0 function03 = (Function0) it3;
                boolean changed4 = $composer.B(this.$tmp0_rcvr);
                TwoFaPhoneDisableActivity twoFaPhoneDisableActivity4 = this.$tmp0_rcvr;
                Object it4 = $composer.z();
                if (changed4 || it4 == Composer.Companion.b) {
                    // The fourth cached value is a Function1, not a Function0. It is a
                    // MultiEventDispatcher built from the activity with 9.
                    it4 = (Function1) new MultiEventDispatcher(twoFaPhoneDisableActivity4, 9);
                    $composer.s(it4);
                }
                // Argument order carries meaning. The actions with ids 0, 1 and 2 go to the third,
                // fourth and fifth parameters, and the dispatcher goes to the sixth. Swapping two
                // Function0 values still compiles but rewires the screen.
                TwoFaPhoneDisableActivityKt.TwoFaPhoneDisableScreen(modelState, loadingState, function0, function02, function03, (Function1) it4, $composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
