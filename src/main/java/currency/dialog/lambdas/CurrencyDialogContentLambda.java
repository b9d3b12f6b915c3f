/*
 * Builds the Compose content for CurrencyDialogFragment as a Kotlin Function2 that takes the
 * Composer and the changed bits, with caseIndex choosing the branch. Case 0 places the dialog
 * inside ZalsarixTheme by handing the theme a new instance of this class with case 1, passing on
 * the same view model holder and fragment. Case 1 gets the view model from viewModelLazy, reads
 * its state and calls CurrencyDialog with that state and three callbacks that are kept across
 * recompositions. Two of those callbacks are CurrencyDialogActionLambda instances: one for the
 * active codes result and one for errors.
 */
package currency.dialog.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelLazy;

import io.zalsarix.feature.currency.impl.models.CurrencyDialogModel;
import io.zalsarix.feature.currency.impl.presentation.dialog.CurrencyDialogFragment;
import io.zalsarix.feature.currency.impl.presentation.dialog.CurrencyDialogKt;
import io.zalsarix.feature.currency.impl.presentation.dialog.CurrencyDialogViewModel;
import io.zalsarix.feature.more.impl.presentation.settings.ActionDispatcher;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content of the currency dialog: case 0 wraps case 1 in the theme, case 1 shows the dialog.
 */
public final class CurrencyDialogContentLambda implements Function2 {
    public final CurrencyDialogFragment fragment;
    public final ViewModelLazy viewModelLazy;
    public final int caseIndex;

    public CurrencyDialogContentLambda(ViewModelLazy viewModelLazy, CurrencyDialogFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModelLazy = viewModelLazy;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 0:
                return invokeTheme((Composer) p1, (Integer) p2);
            default:
                return invokeDialog((Composer) p1, (Integer) p2);
        }
    }

    private Unit invokeTheme(Composer $composer, int $changed) {
        CurrencyDialogFragment.Companion companion = CurrencyDialogFragment.companion;
        // Content is emitted only when r accepts the low bits of $changed; otherwise H is called
        // and nothing is built.
        if ($composer.r($changed & 1, ($changed & 3) != 2)) {
            ThemeKt.ZalsarixTheme(null, null, null, (Function2) ComposableLambdaKt.c(-1553148359, $composer,
                    new CurrencyDialogContentLambda(viewModelLazy, fragment, 1)), $composer, 3072, 7);
        } else {
            $composer.H();
        }
        return Unit.INSTANCE;
    }

    private Unit invokeDialog(Composer $composer, int $changed) {
        CurrencyDialogFragment.Companion companion = CurrencyDialogFragment.companion;
        if ($composer.r($changed & 1, ($changed & 3) != 2)) {
            // getValue on the lazy holder yields the view model, whose state is handed to
            // CurrencyDialog.
            MutableState<CurrencyDialogModel> state = ((CurrencyDialogViewModel) viewModelLazy.getValue()).state;
            // The non-short-circuit | runs both B calls on every pass, whatever the first returns;
            // the dispatcher captures both objects, so it is keyed on both.
            boolean changed = $composer.B(viewModelLazy) | $composer.B(fragment);
            Object it$iv$iv = $composer.z();
            Composer.Companion companion2 = Composer.Companion;
            // A callback is rebuilt and stored with s only when B reported a change or the slot
            // read by z equals Composer.Companion.b. Otherwise the stored instance is reused, so
            // recompositions pass the same objects.
            if (changed || it$iv$iv == companion2.b) {
                ActionDispatcher actionDispatcher = new ActionDispatcher(5, fragment, viewModelLazy);
                it$iv$iv = actionDispatcher;
                $composer.s(it$iv$iv);
            }
            Function1 function1 = (Function1) it$iv$iv;
            boolean changed2 = $composer.B(fragment);
            Object it$iv$iv2 = $composer.z();
            if (changed2 || it$iv$iv2 == companion2.b) {
                // Case 0 receives the active codes string and opens the currency collection
                // screen.
                CurrencyDialogActionLambda currencyDialogActionLambda = new CurrencyDialogActionLambda(fragment, 0);
                it$iv$iv2 = currencyDialogActionLambda;
                $composer.s(it$iv$iv2);
            }
            Function1 function12 = (Function1) it$iv$iv2;
            boolean changed3 = $composer.B(fragment);
            Object it$iv$iv3 = $composer.z();
            if (changed3 || it$iv$iv3 == companion2.b) {
                // Case 1 receives a Throwable, dismisses the dialog and shows an error dialog.
                CurrencyDialogActionLambda currencyDialogActionLambda = new CurrencyDialogActionLambda(fragment, 1);
                it$iv$iv3 = currencyDialogActionLambda;
                $composer.s(it$iv$iv3);
            }
            CurrencyDialogKt.CurrencyDialog(state, function1, function12, (Function1) it$iv$iv3, $composer, 0);
        } else {
            $composer.H();
        }
        return Unit.INSTANCE;
    }
}
