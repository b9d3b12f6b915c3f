/*
 * Drives the in-app update from bottom navigation. Variant 0 starts an update and any other
 * variant installs one. Both go through the app-update interactor of the BottomNavigationApi
 * feature, taken from ServiceLocator.application. The view model's state is reset after the
 * interactor call.
 */
package navigation.compose;

import android.app.Activity;

import io.zalsarix.lib.android.ServiceLocator;
import io.zalsarix.lib.bottom.navigation.api.BottomNavigationApi;
import io.zalsarix.lib.bottom.navigation.presentation.BottomNavigationViewModel;
import io.zalsarix.wallet.WalletApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomNavigationToggleCallback implements Function0 {
    public final int variant;
    public final Activity activity;
    public final BottomNavigationViewModel viewModel;

    public BottomNavigationToggleCallback(Activity activity, BottomNavigationViewModel bottomNavigationViewModel, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.viewModel = bottomNavigationViewModel;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Activity activity = this.activity;
        BottomNavigationViewModel bottomNavigationViewModel = this.viewModel;
        switch (variant) {
            case 0:
                // With a null activity the callback does nothing, so neither the update call nor
                // resetState runs.
                if (activity != null) {
                    WalletApplication walletApplication = ServiceLocator.application;
                    if (walletApplication == null) {
                        walletApplication = null;
                    }
                    // ServiceLocator.application has to be set before invoke, because getFeature
                    // is called on it directly.
                    walletApplication.getFeature(BottomNavigationApi.class).getAppUpdateInteractor().startUpdate(activity);
                    // resetState comes after the interactor call, so it is skipped if startUpdate
                    // throws.
                    bottomNavigationViewModel.resetState();
                }
                return unit;
            default:
                if (activity != null) {
                    WalletApplication walletApplication2 = ServiceLocator.application;
                    if (walletApplication2 == null) {
                        walletApplication2 = null;
                    }
                    // Same flow as variant 0, but it calls installUpdate on the interactor.
                    walletApplication2.getFeature(BottomNavigationApi.class).getAppUpdateInteractor().installUpdate(activity);
                    bottomNavigationViewModel.resetState();
                }
                return unit;
        }
    }
}
