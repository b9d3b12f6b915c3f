/*
 * Builds the investments screen as two nested composable lambdas chosen by kind. Kind 0 wraps a
 * new kind-1 instance in AppThemeWithNullableFlag. Kind 1 provides brand colours derived from the
 * activity's loading state around the shared static content
 * ComposableSingletons$InvestmentsActivityKt.b. Both levels emit content only when the composer's
 * r check passes on the change flags; otherwise they call H.
 */
package app.investments.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

import io.zalsarix.feature.investments.impl.presentation.ComposableSingletons$InvestmentsActivityKt;
import io.zalsarix.feature.investments.impl.presentation.InvestmentsActivity;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InvestmentsContent implements Function2 {
    // Selects which of the nested composable lambdas this instance runs.
    public final int kind;
    /**
     * Read only for its loading state in kind 1; it is passed down unchanged from kind 0.
     */
    public final InvestmentsActivity activity;

    public InvestmentsContent(InvestmentsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj1;
                int intValue = ((Integer) obj2).intValue();
                int initial = InvestmentsActivity.initialValue;
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    ThemeKt.AppThemeWithNullableFlag(null, ComposableLambdaKt.c(509338108, composer, new InvestmentsContent(this.activity, 1)), composer, 48, 1);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj1;
                int intValue2 = ((Integer) obj2).intValue();
                int initial2 = InvestmentsActivity.initialValue;
                if (composer2.r(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The loading state is collected through FlowExtKt.c, and its current value
                    // becomes the provided brand colours.
                    ProvidedValue value = ThemeKt.localBrandColors.b(FlowExtKt.c(this.activity.getLoadingState(), composer2).getValue());
                    ComposableSingletons$InvestmentsActivityKt.INSTANCE.getClass();
                    // The inner content is a static lambda, not a new InvestmentsContent, so the
                    // activity is not passed further down.
                    CompositionLocalKt.a(value, ComposableSingletons$InvestmentsActivityKt.b, composer2, 56);
                } else {
                    composer2.H();
                }
                return Unit.INSTANCE;
        }
    }
}
