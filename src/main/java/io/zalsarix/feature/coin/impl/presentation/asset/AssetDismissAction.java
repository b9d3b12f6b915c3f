/*
 * An RxJava Action that, when bottomTabs is true, hands Boolean.FALSE to the view model's
 * loadingState; when it is false, run returns without acting on the view model.
 */
package io.zalsarix.feature.coin.impl.presentation.asset;

import io.reactivex.functions.Action;

public final class AssetDismissAction implements Action {
    public final boolean bottomTabs;
    public final AssetViewModel viewModel;

    public AssetDismissAction(boolean z, AssetViewModel assetViewModel) {
        this.bottomTabs = z;
        this.viewModel = assetViewModel;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        boolean z = this.bottomTabs;
        AssetViewModel assetViewModel = this.viewModel;
        if (z) {
            assetViewModel.loadingState.j(Boolean.FALSE);
            return;
        }
        AssetViewModel.Companion companion = AssetViewModel.Companion;
    }
}
