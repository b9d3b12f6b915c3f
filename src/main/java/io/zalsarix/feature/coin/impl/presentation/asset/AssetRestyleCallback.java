/*
 * One-argument callbacks bound to an AssetActivityRestyle, each handling a different kind of event
 * object. Type 0 shows an error dialog for a Throwable, type 1 shows a dialog tagged
 * WalletAddressDialogFragment built from a WalletAddressInfo, and any other type hands an
 * AssetRoute to the activity's router. The argument is cast to the type its code expects, and each
 * path returns Unit.
 */
package io.zalsarix.feature.coin.impl.presentation.asset;

import androidx.fragment.app.FragmentManager;

import io.zalsarix.feature.coin.impl.presentation.asset.support.AssetRoute;
import io.zalsarix.feature.coin.impl.presentation.asset.support.AssetRouter;
import io.zalsarix.lib.common.presentation.ErrorUtils;
import io.zalsarix.lib.design.system.dialog.utils.DialogUtils;
import io.zalsarix.lib.design.system.presentation.compose.DispatchingAction;
import io.zalsarix.lib.entity.models.parcelable.WalletAddressInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssetRestyleCallback implements Function1 {

    public final int type;

    public final AssetActivityRestyle restyle;

    public AssetRestyleCallback(AssetActivityRestyle restyle, int type) {
        this.type = type;
        this.restyle = restyle;
    }

    @Override
    public final Object invoke(Object o) {
        switch (type) {
            case 0:
                Throwable th = (Throwable) o;

                AssetActivityRestyle.Companion companion = AssetActivityRestyle.Companion;
                Unit unit;
                // The activity itself is passed along with the throwable, so the dialog is shown
                // from this activity.
                ErrorUtils.showErrorDialog(restyle, th);
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                WalletAddressInfo walletAddressInfo = (WalletAddressInfo) o;
                Unit unit1;
                AssetActivityRestyle.Companion companion1 = AssetActivityRestyle.Companion;
                FragmentManager supportFragmentManager = restyle.getSupportFragmentManager();
                // The dialog factory is a DispatchingAction wrapping the address info, cast to
                // Function0 and passed with the fixed tag and the activity's current support
                // fragment manager.
                DialogUtils.showSingleDialog2(supportFragmentManager, "WalletAddressDialogFragment", (kotlin.jvm.functions.Function0) new DispatchingAction(walletAddressInfo,16));
                unit1 = Unit.INSTANCE;
                return unit1;
            default:
                AssetRoute assetRoute = (AssetRoute) o;
                Unit unit2;
                AssetRouter assetRouter = restyle.router;
                if (assetRouter == null) {
                    assetRouter = null;
                }
                // The router is read from the activity at call time, and both the activity and the
                // route are passed to navigate.
                assetRouter.navigate(restyle, assetRoute);
                unit2 = Unit.INSTANCE;
                return unit2;
        }
    }
}
