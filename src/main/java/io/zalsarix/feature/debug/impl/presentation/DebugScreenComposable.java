/*
 * Provides the two composable slot lambdas of the debug screen in one class, with kind fixed by
 * which constructor runs. Kind 0 fills a Row with an icon button whose click runs a
 * FeatureToggleAction over the loading and toggle states. Kind 1 fills a Column with one InfoItem
 * per deeplink example, followed by a button whose click runs a ShareDeeplinksAction. Each click
 * action is created only when the composer checks in the body call for it; otherwise the object
 * returned by z() is reused.
 */
package io.zalsarix.feature.debug.impl.presentation;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.Clipboard;
import androidx.compose.ui.unit.Dp;

import io.zalsarix.lib.design.system.presentation.compose.ButtonComponentKt;
import io.zalsarix.lib.design.system.presentation.compose.IconButtonComponentKt;
import io.zalsarix.lib.design.system.presentation.theme.CustomColorsPalette;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

// kind 0 renders the feature toggle apply button, kind 1 the deeplink examples column.
public final class DebugScreenComposable implements Function3 {
    public final int kind;
    public final CoroutineScope scope;
    public final Context context;
    /**
     * Kind 0 keeps the loading state here and kind 1 keeps the state passed as stateKyc. value
     * holds the toggle state for kind 0 and the Clipboard for kind 1, so every cast of value
     * depends on kind.
     */
    public final MutableState state;
    public final Object value;

    public DebugScreenComposable(Context $context, MutableState $isLoading$delegate, MutableState $featureToggles$delegate, CoroutineScope $scope) {
        this.kind = 0;
        this.scope = $scope;
        this.context = $context;
        this.state = $isLoading$delegate;
        this.value = $featureToggles$delegate;
    }

    public DebugScreenComposable(Context $context, CoroutineScope $scope, Clipboard $clipboard, MutableState $stateKyc) {
        this.kind = 1;
        this.context = $context;
        this.scope = $scope;
        this.value = $clipboard;
        this.state = $stateKyc;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                // The third argument arrives as a boxed Number and is unboxed to the changed
                // bitmask.
                return rowContent((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            default:
                return columnContent((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        }
    }

    private Object rowContent(RowScope $this$Row, Composer $composer, int $changed) {
        // z marks that a new action must be built; it turns false only when neither B call returns
        // true and z() returns something other than Composer.Companion.getEmpty(), in which case
        // that object becomes the click handler.
        boolean z = true;
        if (!$composer.r($changed & 1, ($changed & 17) != 16)) {
            $composer.H();
        } else {
            boolean invalid$iv = $composer.B(scope) | $composer.B(context);
            Object it$iv = $composer.z();
            if (!invalid$iv) {
                Composer.Companion.getClass();
                if (it$iv != Composer.Companion.getEmpty()) {
                    z = false;
                }
            }
            if (z) {
                Context $context = context;
                MutableState mutableState = state;
                // This constructor sets kind 0, so the click runs the toggle branch of
                // FeatureToggleAction.
                it$iv = new FeatureToggleAction($context, mutableState, (MutableState) value, scope);

                $composer.s(it$iv);
            }
            IconButtonComponentKt.IconButton(com.casheron.R.drawable.ic_approved_28, (Function0) it$iv, null, ((CustomColorsPalette) $composer.l(ThemeKt.localCustomColorsPalette)).getNavigationIcon(), false, $composer, 0, 20);
        }
        return Unit.INSTANCE;
    }

    private Object columnContent(final ColumnScope $this$Column, Composer $composer, int $changed) {
        // When r returns false, nothing is drawn: neither the items nor the button.
        if (!$composer.r($changed & 1, ($changed & 17) != 16)) {
            $composer.H();
            return Unit.INSTANCE;
        }
        $composer.P(1531875300);
        // One InfoItem per example pair, using its first and second strings, in list order; an
        // empty list draws no items but the button still follows.
        Iterator it = DeeplinkExamplesKt.examples.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            DebugScreenKt.InfoItem((String) pair.getFirst(), (String) pair.getSecond(), null, $composer, 0);
        }

        $composer.J();
        boolean invalid$iv = (($composer.B(context)) | ($composer.B(scope))) | ($composer.B((Clipboard) value));
        Object it$iv = $composer.z();
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            // With the context first, this call selects the ShareDeeplinksAction constructor that
            // sets kind 1, so the click builds and shares the example text rather than taking the
            // BuildersKt.c branch.
            it$iv = new ShareDeeplinksAction(context, scope, (Clipboard) value, state);
            $composer.s(it$iv);
        }

        Function0 onClick = (Function0) it$iv;
        Modifier modifier = SizeKt.g(Modifier.Companion, 1.0f);
        Dp.Companion dpCompanion = Dp.Companion;
        Modifier margin = PaddingKt.j(PaddingKt.h(modifier, 16, 0.0f, 2), 0.0f, 8, 0.0f, 0.0f, 13);
        ButtonComponentKt.IconLabeledButton(
                "Пошарить диплинки",
                onClick,
                margin,
                null,
                null,
                0L,
                false,
                0.0f,
                0.0f,
                0L,
                null,
                0.0f,
                $composer,
                390,
                4088
        );

        return Unit.INSTANCE;
    }
}
