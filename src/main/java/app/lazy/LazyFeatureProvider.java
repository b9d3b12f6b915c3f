/*
 * Supplies values on demand through one Function0 whose invoke switches on the index fixed at
 * construction. Indexes 0 to 3 build kotlinx.serialization serializers for singleton route
 * objects. Most of the other indexes read companion fields of a screen class and of its view
 * model, then return that view model's factory. Others read a Compose singletons class and return
 * Unit, so their only effect is the class initialization those reads trigger. Index 10 calls
 * completeUpdate through the service locator, and any index outside 0 to 28 takes the default
 * branch.
 */
package app.lazy;

import io.zalsarix.feature.aml.impl.presentation.history.AmlHistoryActivity;
import io.zalsarix.feature.aml.impl.presentation.history.AmlHistoryViewModel;
import io.zalsarix.feature.aml.impl.presentation.verification.SimpleAmlVerificationActivity;
import io.zalsarix.feature.aml.impl.presentation.verification.SimpleAmlVerificationViewModel;
import io.zalsarix.feature.coin.impl.presentation.address.AddressActivity;
import io.zalsarix.feature.coin.impl.presentation.address.AddressViewModel;
import io.zalsarix.feature.coin.impl.presentation.asset.AssetActivity;
import io.zalsarix.feature.coin.impl.presentation.asset.AssetActivityRestyle;
import io.zalsarix.feature.coin.impl.presentation.asset.AssetViewModel;
import io.zalsarix.feature.coin.impl.presentation.asset.ComposableSingletons$AssetScreenRestyleKt;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer.OuterTransferDialogFragment;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer.OuterTransferDialogViewModel;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund.RefundOrderDialogFragment;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund.RefundOrderViewModel;
import io.zalsarix.feature.coin.impl.presentation.asset.history.AssetHistoryActivity;
import io.zalsarix.feature.coin.impl.presentation.asset.history.AssetHistoryViewModel;
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeActivity;
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeActivityRestyle;
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeViewModel;
import io.zalsarix.feature.coin.impl.presentation.exchange.ComposableSingletons$CoinsExchangeScreenRestyleKt;
import io.zalsarix.feature.coin.impl.presentation.exchange.error.ErrorOrderCreationActivity;
import io.zalsarix.feature.coin.impl.presentation.exchange.error.ErrorOrderCreationActivityRestyle;
import io.zalsarix.feature.coin.impl.presentation.exchange.error.ErrorOrderCreationViewModel;
import io.zalsarix.feature.more.impl.presentation.DocumentsRoute;
import io.zalsarix.feature.more.impl.presentation.MoreRootRoute;
import io.zalsarix.feature.more.impl.presentation.SecurityRoute;
import io.zalsarix.feature.more.impl.presentation.SettingsRoute;
import io.zalsarix.feature.more.impl.presentation.promo.PromoCodeActivity;
import io.zalsarix.feature.more.impl.presentation.promo.PromoCodeViewModel;
import io.zalsarix.lib.android.ServiceLocator;
import io.zalsarix.lib.bottom.navigation.api.BottomNavigationApi;
import io.zalsarix.lib.bottom.navigation.presentation.update.dialog.ComposableSingletons$CriticalUpdateDialogKt;
import io.zalsarix.lib.bottom.navigation.presentation.update.dialog.ComposableSingletons$InstallDialogKt;
import io.zalsarix.lib.bottom.navigation.presentation.update.dialog.ComposableSingletons$UpdateDialogKt;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

// One provider per index; some indexes only touch a class before returning.
public final class LazyFeatureProvider implements Function0 {

    /**
     * Set once per instance and the only input to invoke, so a given provider always yields the
     * same kind of value.
     */
    public final int index;

    /**
     * Any int is accepted; an index with no case of its own, including a negative one, reaches the
     * default branch instead of failing.
     */
    public LazyFeatureProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Several indexes share a result: 6 and 7 both touch the install dialog singletons, 8 and
        // 9 the update dialog ones, 23 to 27 the exchange screen singletons, and 28 returns the
        // same factory as the default branch.
        switch (index) {
            case 0: {
                // Each call builds a new ObjectSerializer from the serial name, the route's
                // singleton instance and an empty annotation array, so repeated invokes give
                // separate serializer objects built from identical arguments.
                return new ObjectSerializer<>("io.zalsarix.feature.more.impl.presentation.DocumentsRoute",
                        DocumentsRoute.INSTANCE, new Annotation[0]);
            }
            case 1: {
                return new ObjectSerializer<>("io.zalsarix.feature.more.impl.presentation.MoreRootRoute",
                        MoreRootRoute.INSTANCE, new Annotation[0]);
            }
            case 2: {
                return new ObjectSerializer<>("io.zalsarix.feature.more.impl.presentation.SecurityRoute",
                        SecurityRoute.INSTANCE, new Annotation[0]);
            }
            case 3: {
                return new ObjectSerializer<>("io.zalsarix.feature.more.impl.presentation.SettingsRoute",
                        SettingsRoute.INSTANCE, new Annotation[0]);
            }
            case 4: {
                // Neither companion value is used afterwards, but reading a static field makes the
                // JVM initialize its class first, so both classes are loaded before the factory is
                // returned. The other factory cases follow this same shape.
                PromoCodeActivity.Companion companion = PromoCodeActivity.Companion;
                PromoCodeViewModel.Companion companion2 = PromoCodeViewModel.Companion;
                return PromoCodeViewModel.factory;
            }
            case 5: {
                // Only the $stable read matters here, for its class-initialization effect; the
                // caller gets Unit, so this index is useful for its side effect rather than its
                // result.
                int stable = ComposableSingletons$CriticalUpdateDialogKt.$stable;
                return Unit.INSTANCE;
            }
            case 6: {
                int stable = ComposableSingletons$InstallDialogKt.$stable;
                return Unit.INSTANCE;
            }
            case 7: {
                int stable = ComposableSingletons$InstallDialogKt.$stable;
                return Unit.INSTANCE;
            }
            case 8: {
                int stable = ComposableSingletons$UpdateDialogKt.$stable;
                return Unit.INSTANCE;
            }
            case 9: {
                int stable = ComposableSingletons$UpdateDialogKt.$stable;
                return Unit.INSTANCE;
            }
            case 10: {
                // Looks up BottomNavigationApi on the application held by ServiceLocator and calls
                // completeUpdate on its update interactor; this runs on every invoke of index 10,
                // and the Unit result carries no information.
                ServiceLocator.application.getFeature(BottomNavigationApi.class).getAppUpdateInteractor().completeUpdate();
                return Unit.INSTANCE;
            }
            case 11: {
                // Does nothing and returns Unit.
                return Unit.INSTANCE;
            }
            case 12: {
                AmlHistoryActivity.Companion companion = AmlHistoryActivity.Companion;
                AmlHistoryViewModel.Companion companion2 = AmlHistoryViewModel.Companion;
                return AmlHistoryViewModel.FACTORY;
            }
            case 13: {
                SimpleAmlVerificationActivity.Companion companion = SimpleAmlVerificationActivity.Companion;
                SimpleAmlVerificationViewModel.Companion companion2 = SimpleAmlVerificationViewModel.Companion;
                return SimpleAmlVerificationViewModel.FACTORY;
            }
            case 14: {
                AddressActivity.Companion companion = AddressActivity.Companion;
                AddressViewModel.Companion companion2 = AddressViewModel.Companion;
                return AddressViewModel.viewModelFactory;
            }
            case 15: {
                int companion = AssetActivity.Companion;
                AssetViewModel.Companion companion2 = AssetViewModel.Companion;
                return AssetViewModel.viewModelFactory;
            }
            case 16: {
                // Differs from index 15 only in which activity companion is touched; both return
                // AssetViewModel.viewModelFactory, just as 21 and 22 both return
                // CoinsExchangeViewModel.viewModelFactory.
                AssetActivityRestyle.Companion companion = AssetActivityRestyle.Companion;
                AssetViewModel.Companion companion2 = AssetViewModel.Companion;
                return AssetViewModel.viewModelFactory;
            }
            case 17: {
                // Reading INSTANCE initializes the Compose singletons object; the reference is
                // dropped and Unit is returned.
                ComposableSingletons$AssetScreenRestyleKt singletons = ComposableSingletons$AssetScreenRestyleKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 18: {
                OuterTransferDialogFragment.Companion companion = OuterTransferDialogFragment.Companion;
                OuterTransferDialogViewModel.Companion companion2 = OuterTransferDialogViewModel.Companion;
                return OuterTransferDialogViewModel.viewModelFactory;
            }
            case 19: {
                RefundOrderDialogFragment.Companion companion = RefundOrderDialogFragment.Companion;
                RefundOrderViewModel.Companion companion2 = RefundOrderViewModel.Companion;
                return RefundOrderViewModel.FACTORY;
            }
            case 20: {
                AssetHistoryActivity.Companion companion = AssetHistoryActivity.Companion;
                AssetHistoryViewModel.Companion companion2 = AssetHistoryViewModel.Companion;
                return AssetHistoryViewModel.FACTORY;
            }
            case 21: {
                int companion = CoinsExchangeActivity.Companion;
                CoinsExchangeViewModel.Companion companion2 = CoinsExchangeViewModel.Companion;
                return CoinsExchangeViewModel.viewModelFactory;
            }
            case 22: {
                CoinsExchangeActivityRestyle.Companion companion = CoinsExchangeActivityRestyle.Companion;
                CoinsExchangeViewModel.Companion companion2 = CoinsExchangeViewModel.Companion;
                return CoinsExchangeViewModel.viewModelFactory;
            }
            case 23: {
                // Cases 23 to 27 are identical: each only initializes the exchange screen's
                // Compose singletons, and since a class is initialized once per JVM, any of them
                // run after the first has no further effect.
                ComposableSingletons$CoinsExchangeScreenRestyleKt singletons = ComposableSingletons$CoinsExchangeScreenRestyleKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 24: {
                ComposableSingletons$CoinsExchangeScreenRestyleKt singletons = ComposableSingletons$CoinsExchangeScreenRestyleKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 25: {
                ComposableSingletons$CoinsExchangeScreenRestyleKt singletons = ComposableSingletons$CoinsExchangeScreenRestyleKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 26: {
                ComposableSingletons$CoinsExchangeScreenRestyleKt singletons = ComposableSingletons$CoinsExchangeScreenRestyleKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 27: {
                ComposableSingletons$CoinsExchangeScreenRestyleKt singletons = ComposableSingletons$CoinsExchangeScreenRestyleKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 28: {
                int companion = ErrorOrderCreationActivity.Companion;
                ErrorOrderCreationViewModel.Companion companion2 = ErrorOrderCreationViewModel.Companion;
                return ErrorOrderCreationViewModel.factory;
            }
            // Catches every index not listed above, including negatives and anything past 28; it
            // loads the restyled error screen's companion and returns the same
            // ErrorOrderCreationViewModel.factory as case 28.
            default: {
                ErrorOrderCreationActivityRestyle.Companion companion = ErrorOrderCreationActivityRestyle.Companion;
                ErrorOrderCreationViewModel.Companion companion2 = ErrorOrderCreationViewModel.Companion;
                return ErrorOrderCreationViewModel.factory;
            }
        }
    }
}
