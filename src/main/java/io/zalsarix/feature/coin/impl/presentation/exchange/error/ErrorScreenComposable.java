/*
 * Holds two unrelated composable bodies behind one Function2. The constructor picks the variant,
 * and the five Object fields are reused to hold that variant's captures. The constructor taking a
 * view model and four callbacks sets variant 0, which renders ErrorOrderScreen with them. The
 * constructor taking a dispatcher, scope, context and two MutableState values sets variant 1,
 * which draws a toolbar built from those captures. Each field is cast back to the type its variant
 * stored, so the field order in each constructor must match the casts in invoke.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.error;

import android.content.Context;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.debug.impl.presentation.ComposableSingletons$DebugScreenKt;
import io.zalsarix.feature.debug.impl.presentation.DebugScreenComposable;
import io.zalsarix.lib.design.system.presentation.compose.ToolbarComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import app.debug.actions.ToolbarContentLambda;

public final class ErrorScreenComposable implements Function2 {
    // 0: recomposes the error screen, 1: draws the toolbar; the fields hold that variant's captures
    public final int variant;
    public final Object viewModelOrDispatcher;
    public final Object onBackClickOrScope;
    public final Object onDeeplinkClickOrContext;
    public final Object onSupportClickOrError;
    public final Object onRepeatClickOrResult;

    /**
     * A mismatched field order here would surface only as a ClassCastException in the default
     * branch of invoke, not at construction.
     */
    public ErrorScreenComposable(OnBackPressedDispatcher backPressedDispatcher, CoroutineScope scope, Context context, MutableState error, MutableState result) {
        this.variant = 1;
        this.viewModelOrDispatcher = backPressedDispatcher;
        this.onBackClickOrScope = scope;
        this.onDeeplinkClickOrContext = context;
        this.onSupportClickOrError = error;
        this.onRepeatClickOrResult = result;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (this.variant) {
            case 0:
                // Variant 0 ignores the int argument and calls ErrorOrderScreen without the
                // composer.r check that the toolbar branch makes.
                ErrorOrderCreationViewModel viewModel = (ErrorOrderCreationViewModel) this.viewModelOrDispatcher;
                Function0 onBackClick = (Function0) this.onBackClickOrScope;
                Function0 onDeeplinkClick = (Function0) this.onDeeplinkClickOrContext;
                Function0 onSupportClick = (Function0) this.onSupportClickOrError;
                Function0 onRepeatClick = (Function0) this.onRepeatClickOrResult;
                ErrorOrderCreationScreenRestyleKt.ErrorOrderScreen(viewModel, onBackClick, onDeeplinkClick, onSupportClick, onRepeatClick, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            default:
                OnBackPressedDispatcher backPressedDispatcher = (OnBackPressedDispatcher) this.viewModelOrDispatcher;
                CoroutineScope scope = (CoroutineScope) this.onBackClickOrScope;
                Context context = (Context) this.onDeeplinkClickOrContext;
                MutableState error = (MutableState) this.onSupportClickOrError;
                MutableState result = (MutableState) this.onRepeatClickOrResult;
                // The toolbar is drawn only when composer.r returns true for the low bits of
                // intValue; otherwise this branch calls composer.H instead of toolbar.
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    // The dispatcher goes only into ToolbarContentLambda (variant 2). The context,
                    // both states and the scope go only into DebugScreenComposable. Each is passed
                    // as a separate slot of toolbar, alongside a shared singleton lambda.
                    ToolbarComponentKt.toolbar(WindowInsetsPadding_androidKt.c(Modifier.q0), (Function2) ComposableSingletons$DebugScreenKt.debugScreenLambda, (Function2) ComposableLambdaKt.c(1700459237, composer, new ToolbarContentLambda(backPressedDispatcher, 2)), (Function3) ComposableLambdaKt.c(2114190158, composer, new DebugScreenComposable(context, error, result, scope)), false, composer, 3504, 16);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The trailing int is not stored; this constructor always sets variant 0.
     */
    public ErrorScreenComposable(ErrorOrderCreationViewModel errorOrderCreationViewModel, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.variant = 0;
        this.viewModelOrDispatcher = errorOrderCreationViewModel;
        this.onBackClickOrScope = function0;
        this.onDeeplinkClickOrContext = function02;
        this.onSupportClickOrError = function03;
        this.onRepeatClickOrResult = function04;
    }
}
