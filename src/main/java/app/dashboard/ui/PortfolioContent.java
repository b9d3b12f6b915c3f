/*
 * Re-invokes one of two portfolio composables chosen by kind, with the Composer taken from p1 and
 * a changed mask rebuilt from the stored one. The untyped model and target fields are cast per
 * branch. Kind 0 reads them as a PortfolioModel and a Modifier for the summary, and any other
 * value reads them as an ImmutableList and a SheetState for the dialog.
 */
package app.dashboard.ui;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.dashboard.impl.models.PortfolioModel;
import io.zalsarix.feature.dashboard.impl.presentation.composable.PortfolioSummaryKt;
import io.zalsarix.feature.dashboard.impl.presentation.support.PortfolioDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class PortfolioContent implements Function2 {
    public final int kind;
    /**
     * Its runtime type must match the branch that kind selects, otherwise the cast in invoke
     * throws ClassCastException; the same holds for target.
     */
    public final Object model;
    public final Function0 action;
    public final Object target;
    public final int changed;
    public final int defaults;

    public PortfolioContent(Object model, Function0 action, Object target, int changed, int defaults, int kind) {
        this.kind = kind;
        this.model = model;
        this.action = action;
        this.target = target;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                PortfolioModel portfolio = (PortfolioModel) model;
                Modifier modifier = (Modifier) target;
                Composer composer = (Composer) p1;
                // Bit 0 of changed is set before updateChangedFlags, so a stored 4 is passed on as
                // 5. defaults is forwarded untouched.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PortfolioSummaryKt.PortfolioSummary(portfolio, action, modifier, composer, flags, defaults);
                return Unit.INSTANCE;
            }
            default: {
                ImmutableList items = (ImmutableList) model;
                SheetState sheetState = (SheetState) target;
                Composer composer = (Composer) p1;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PortfolioDialogKt.PortfolioDialog(items, action, sheetState, composer, flags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
