/*
 * Provides the composable body for the send dialog, with one class covering two roles chosen by
 * kind. The kind 0 instance wraps a new kind 1 instance in the app theme, and both share the same
 * fragment and view model lazy. The kind 1 instance reads two feature toggles and a boolean
 * argument from the fragment. It then remembers an ActionDispatcher built from the fragment and
 * view model lazy, and passes all four values to AssetSendContent. Unlike the buy and sell
 * variants, the constructor takes the fragment before the view model lazy.
 */
package app.asset.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelLazy;

import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AssetSendDialogFragment;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AssetSendDialogFragmentKt;
import io.zalsarix.feature.coin.impl.toggle.SendViaEmailToggle;
import io.zalsarix.feature.coin.impl.toggle.SendViaPhoneToggle;
import io.zalsarix.feature.more.impl.presentation.settings.ActionDispatcher;
import io.zalsarix.feature.toggle.api.utils.FeatureToggleUtilsKt;
import io.zalsarix.lib.android.BundleKt;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AssetSendDialogLambda implements Function2 {
    /**
     * A value of 0 selects the theme wrapper, and any other value builds the send content.
     */
    public final int kind;
    public final AssetSendDialogFragment fragment;
    public final ViewModelLazy viewModelLazy;

    public AssetSendDialogLambda(AssetSendDialogFragment assetSendDialogFragment, ViewModelLazy viewModelLazy, int i) {
        this.kind = i;
        this.fragment = assetSendDialogFragment;
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AssetSendDialogFragment.Companion companion = AssetSendDialogFragment.companion;
                // The composer check gets bit 0 of the flags and whether the low two bits differ
                // from 2, so flags 3 give (1, true) and flags 2 give (0, false). Only a true
                // result draws the content; otherwise H is called.
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    // The inner instance is built with kind 1 and passes this instance's fragment
                    // and view model lazy, in the constructor's order.
                    ThemeKt.ZalsarixTheme(null, null, null, ComposableLambdaKt.c(2049669442, composer, new AssetSendDialogLambda(this.fragment, this.viewModelLazy, 1)), composer, 3072, 7);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                AssetSendDialogFragment.Companion companion2 = AssetSendDialogFragment.companion;
                if (composer2.r(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Both toggles are read again on each pass through this branch, and they are
                    // not remembered with the dispatcher.
                    boolean sendViaEmailEnabled = FeatureToggleUtilsKt.isToggleEnabled(SendViaEmailToggle.INSTANCE);
                    boolean sendViaPhoneEnabled = FeatureToggleUtilsKt.isToggleEnabled(SendViaPhoneToggle.INSTANCE);
                    // This flag comes from the fragment's arguments under the key
                    // ARG_IS_AML_AVAILABLE, so the fragment needs that argument set before this
                    // branch runs.
                    boolean amlAvailable = BundleKt.getBooleanOrThrow(this.fragment.getArguments(), "ARG_IS_AML_AVAILABLE");
                    // Each captured object goes to B on every pass, because the non-short-circuit
                    // | evaluates both sides.
                    boolean changed = composer2.B(this.viewModelLazy) | composer2.B(this.fragment);
                    Object action = composer2.z();
                    // Reuse the remembered handler unless its inputs changed
                    if (changed || action == Composer.Companion.b) {
                        action = new ActionDispatcher(13, this.fragment, this.viewModelLazy);
                        composer2.s(action);
                    }
                    // The three flags and the remembered dispatcher are passed in the same order
                    // that SendDialogComposable stores them.
                    AssetSendDialogFragmentKt.AssetSendContent(sendViaEmailEnabled, sendViaPhoneEnabled, amlAvailable, (Function1) action, composer2, 0);
                } else {
                    composer2.H();
                }
                return Unit.INSTANCE;
        }
    }
}
