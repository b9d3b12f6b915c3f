/*
 * Adapts three composables that share an (onClick, modifier, composer, int) signature to the
 * two-argument composable function shape. The type code picks the target: 0 renders
 * AssetScreenRestyleKt.ShowAllButton, 1 renders FiatWalletDetailsScreenKt.DetailsActionButton, and
 * any other code renders NegativeComponentKt.ErrorState. In every branch the stored changed value
 * is ORed with 1 and passed through RecomposeScopeImplKt.a before the call, and Unit is returned.
 */
package io.zalsarix.feature.coin.impl.presentation.asset;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.composable.FiatWalletDetailsScreenKt;
import io.zalsarix.lib.design.system.presentation.compose.custom.NegativeComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AssetComponentComposable implements Function2 {

    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public final int type;


    /**
     * type comes straight from the caller and no constructor fixes it, so any value of 2 or more
     * selects ErrorState.
     */
    public AssetComponentComposable(Function0 onAction,
                                    Modifier modifier,
                                    int changed, int type) {
        this.type = type;
        this.onClick = onAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composable, Object iGet) {
        switch (type) {
            case 0:
                ((Integer) iGet).getClass();
                int i = RecomposeScopeImplKt.a(this.changed | 1);
                AssetScreenRestyleKt.ShowAllButton(onClick, modifier,
                        (Composer) composable,
                        i);
                break;
            case 1:
                ((Integer) iGet).getClass();
                i = RecomposeScopeImplKt.a(this.changed | 1);
                FiatWalletDetailsScreenKt.DetailsActionButton(onClick, modifier,
                        (Composer) composable,
                        i);
                break;
            default:
                ((Integer) iGet).getClass();
                i = RecomposeScopeImplKt.a(this.changed | 1);
                NegativeComponentKt.ErrorState(onClick, modifier,
                        (Composer) composable,
                        i);
                break;
        }
        return Unit.INSTANCE;
    }

}
