/*
 * Builds one of three dialog fragments on demand, with the constructor's variant picking which one
 * and the single boolean flag passed into it. Variant 0 makes a ChooseAssetDialogFragment with the
 * flag under EXTRA_ASSET_FOR_PAYMENT. Variant 1 delegates to TicketDetailContentKt.c. Every other
 * variant makes an AssetSendDialogFragment with the flag under ARG_IS_AML_AVAILABLE.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.dialogs;

import androidx.core.os.BundleKt;

import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AssetSendDialogFragment;
import io.intercom.android.sdk.tickets.TicketDetailContentKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class DialogFragmentFactory implements Function0 {
    // Selects which of the factory bodies invoke runs
    public final int variant;
    public final boolean flag;

    public DialogFragmentFactory(boolean z, int i) {
        this.variant = i;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ChooseAssetDialogFragment chooseAssetDialogFragment = new ChooseAssetDialogFragment();
                // The receiving fragment must read this exact key string, so renaming it here
                // without changing the reader loses the flag.
                chooseAssetDialogFragment.setArguments(BundleKt.bundleOf(new Pair("EXTRA_ASSET_FOR_PAYMENT", Boolean.valueOf(this.flag))));
                return chooseAssetDialogFragment;
            case 1:
                return TicketDetailContentKt.c(this.flag);
            default:
                AssetSendDialogFragment fragment = new AssetSendDialogFragment();
                fragment.setArguments(BundleKt.bundleOf(new Pair("ARG_IS_AML_AVAILABLE", Boolean.valueOf(this.flag))));
                return fragment;
        }
    }
}
