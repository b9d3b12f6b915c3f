/*
 * Draws a single title string either as WalletTitle, for classId 0, or as SettingsBadge otherwise.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.zalsarix.feature.more.impl.presentation.settings.SettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledComposableLambda implements Function2 {
    public final int classId;
    public final String title;

    /**
     * The middle int is not stored; the last one selects the branch.
     */
    public TitledComposableLambda(String str, int i, int i2) {
        this.classId = i2;
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String text = this.title;
        switch (this.classId) {
            case 0:
                ((Integer) obj2).getClass();
                int a = RecomposeScopeImplKt.updateChangedFlags(1);
                FiatWalletDetailsScreenKt.WalletTitle(text, (Composer) obj, a);
                break;
            default:
                ((Integer) obj2).getClass();
                int a2 = RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsScreenKt.SettingsBadge(text, (Composer) obj, a2);
                break;
        }
        return Unit.INSTANCE;
    }
}
