package io.zalsarix.feature.coin.impl.presentation.input;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;

import com.valentinilk.shimmer.ShimmerModifierKt;

import io.zalsarix.feature.more.impl.presentation.affiliate.AffiliateProgramScreenKt;
import io.zalsarix.feature.more.impl.presentation.documents.composable.UserDocumentsScreenKt;
import io.zalsarix.feature.more.impl.presentation.main.support.ComposableSingletons;
import io.zalsarix.feature.more.impl.presentation.settings.SettingsScreenKt;
import io.zalsarix.lib.design.system.presentation.compose.custom.WalletComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Four composable bodies share this class. Type 0 draws a list item placeholder, and types 1 to 3
 * take an animated content scope and a back stack entry.
 */
public final class MoreScreenNavLambda implements Function4 {
    public final int type;

    public MoreScreenNavLambda(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.type) {
            /* Out of the build (see README): type 0 is the coin wallet selector's placeholder item (its singletons are not in the build yet).
            case 0:
                // Arguments arrive as a lazy item scope, an Integer, the composer and the changed
                // flags, in that order.
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                int intValue = ((Integer) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Integer) obj4).intValue();
                ComposableSingletons$TransferWalletSelectorDialogKt composableSingletons$TransferWalletSelectorDialogKt = ComposableSingletons$TransferWalletSelectorDialogKt.INSTANCE;
                // The check is false only when the bits under 0x81 equal exactly 128, meaning bit
                // 7 is set and bit 0 is clear. A value of 129 or 0 makes it true.
                if (composer.r(intValue2 & 1, (intValue2 & 0x81) != 128)) {
                    WalletComponentKt.WalletComponentPlaceholder(ShimmerModifierKt.a(composer, SizeKt.g(Modifier.q0, 1.0f)), composer, 0, 0);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            */
            case 1:
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                ((Integer) obj4).intValue();
                ComposableSingletons moreScreenSingletons = ComposableSingletons.INSTANCE;
                // Only the composer reaches SettingsScreen, with flags 0. The scope and entry are
                // not passed on.
                SettingsScreenKt.SettingsScreen(composer2, 0);
                return Unit.INSTANCE;
            case 2:
                AnimatedContentScope animatedContentScope2 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) obj2;
                Composer composer3 = (Composer) obj3;
                ((Integer) obj4).intValue();
                ComposableSingletons moreScreenSingletons2 = ComposableSingletons.INSTANCE;
                AffiliateProgramScreenKt.CleanAffiliateProgramScreen(composer3, 0);
                return Unit.INSTANCE;
            default:
                AnimatedContentScope animatedContentScope3 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry3 = (NavBackStackEntry) obj2;
                Composer composer4 = (Composer) obj3;
                ((Integer) obj4).intValue();
                ComposableSingletons moreScreenSingletons3 = ComposableSingletons.INSTANCE;
                UserDocumentsScreenKt.CleanUserDocumentsScreen(composer4, 0);
                return Unit.INSTANCE;
        }
    }
}
