/*
 * Supplies the two composable bodies behind a wallet-address button, chosen by an integer kind.
 * Kind 0 is the outer body. It wraps a new instance of this class with kind 1 in
 * ComposableLambdaKt.c and passes it as the content of ZalsarixTheme, so the button is drawn
 * inside the theme. Any other kind is the inner body, which builds an IconLabeledButton from a
 * string resource, a QR-code drawable and the view's click listener. Both bodies take the composer
 * and an Integer change mask as arguments and return Unit.
 */
package app.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import io.zalsarix.feature.coin.impl.presentation.asset.AssetActionRunner;
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.WalletAddressButtonRendererView;
import io.zalsarix.lib.design.system.models.ButtonColorScheme;
import io.zalsarix.lib.design.system.presentation.compose.ButtonComponentKt;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WalletAddressContent implements Function2 {

    /**
     * 0 selects the themed wrapper; every other value selects the button body.
     */
    public final int kind;

    /**
     * Source of the button's clickListener; the outer instance hands this same view to the inner
     * one it creates.
     */
    public final WalletAddressButtonRendererView view;

    public WalletAddressContent(WalletAddressButtonRendererView walletAddressButtonRendererView, int i) {
        this.kind = i;
        this.view = walletAddressButtonRendererView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        switch (this.kind) {

            case 0: {

                final Composer composer = (Composer) obj;
                // The boxed Integer is unboxed here, so a null second argument throws
                // NullPointerException.
                int changed = (Integer) obj2;
                // Run the content only when the composer asks for it, otherwise skip the group
                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    ThemeKt.ZalsarixTheme(null, null, null,
                            (Function2) ComposableLambdaKt.c(-1577329156, composer, new WalletAddressContent(this.view, 1)),
                            composer, 3072, 7);
                } else {
                    composer.H();
                }
                return Unit.a;
            }

            default: {
                final Composer composer1 = (Composer) obj;
                int changed = (Integer) obj2;
                // This is the same test as in kind 0. With changed = 2 the second argument is
                // false and changed & 1 is 0, while changed = 3 gives true and changed & 1 = 1.
                if (composer1.r(changed & 1, (changed & 3) != 2)) {
                    String label = StringResources_androidKt.b(composer1, com.casheron.R.string.asset_wallet_address_button);
                    // The listener is read from the view each time this body runs, not captured
                    // when the instance is constructed.
                    AssetActionRunner clickListener = this.view.clickListener;
                    ButtonColorScheme colors = ButtonComponentKt.neutralButtonColors(composer1);
                    Modifier modifier = SizeKt.g(Modifier.q0, 1.0f);
                    ButtonComponentKt.IconLabeledButton(
                            label,
                            clickListener,
                            PaddingKt.g(16, 20, modifier),
                            colors,
                            com.casheron.R.drawable.ill_qr_code_28,
                            0L, false, 0.0f, 0.0f, 0L, null, 0.0f, composer1, (ButtonColorScheme.$stable << 9) | 0x180, 4064
                    );
                } else {
                    composer1.H();
                }
                return Unit.a;
            }
        }

    }

}
