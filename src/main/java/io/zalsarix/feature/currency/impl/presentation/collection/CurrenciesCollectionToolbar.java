/*
 * Builds the toolbar of the currencies collection screen from three composable levels held in one
 * class and chosen by page. Level 1 gives ToolbarComponentKt.toolbar a navigation icon that is a
 * composable lambda around a level-2 instance, which carries the same dispatcher and pin state.
 * Level 2 shows a back button only while the pin model allows back presses. Level 0 instead
 * renders a titled app bar with the conversion currency title. Every back action is a
 * BackPressedAction over the shared OnBackPressedDispatcher.
 */
package io.zalsarix.feature.currency.impl.presentation.collection;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.debug.actions.BackPressedAction;

import io.zalsarix.feature.pin.protection.impl.models.PinSetupModel;
import io.zalsarix.lib.design.system.presentation.compose.ToolbarComponentKt;
import io.zalsarix.lib.design.system.presentation.theme.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CurrenciesCollectionToolbar
        implements Function2 {
    // 0: titled app bar, 1: toolbar, otherwise: back button
    public final int page;
    public final State pinState;
    public final OnBackPressedDispatcher backDispatcher;

    public CurrenciesCollectionToolbar(OnBackPressedDispatcher backDispatcher, State pinState, int page) {
        this.page = page;
        this.backDispatcher = backDispatcher;
        this.pinState = pinState;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Composer composer;
        int flags;
        switch (page) {
            case 0: {
                composer = (Composer) o;
                flags = (Integer) o1;
                // Each level runs its body only under the same two bit tests on flags and
                // otherwise calls composer.H. For flags 2 the second test is false; for flags 3 or
                // 0 it is true.
                if (composer.r(flags & 1, (flags & 3) != 2)) {
                    String title = StringResources_androidKt.b(
                            composer,
                            com.casheron.R.string.conversion_currency_title
                    );
                    OnBackPressedDispatcher dispatcher =
                            backDispatcher;
                    boolean changed = composer.B(dispatcher);
                    Object val = composer.z();
                    // The menu action is rebuilt only when changed is true or the value from
                    // composer.z equals Composer.Companion.b. Otherwise the object from composer.z
                    // is passed on unchanged.
                    if (changed || val == Composer.Companion.b) {
                        val = new BackPressedAction(dispatcher, 1);
                        composer.s(val);
                    }
                    Function0 menuAction = (Function0) val;
                    // pinState goes to the app bar as given, and this level never reads its value
                    // itself.
                    ToolbarComponentKt.titledTopAppBar(
                            title,
                            menuAction,
                            null,
                            null,
                            pinState,
                            null,
                            0L,
                            composer,
                            0,
                            108
                    );
                }
                else {
                    composer.H();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                composer = (Composer) o;
                flags = (Integer) o1;
                if (composer.r(flags & 1, (flags & 3) != 2)) {
                    // The icon lambda captures a new page-2 instance, so the back button is drawn
                    // inside the toolbar's navigation icon with the same dispatcher and pin state.
                    Function2 navigationIcon = (Function2) ComposableLambdaKt.c(
                            1295831524,
                            composer,
                            new CurrenciesCollectionToolbar(backDispatcher, pinState, 2)
                    );
                    ToolbarComponentKt.toolbar(
                            null,
                            null,
                            navigationIcon,
                            null,
                            false,
                            composer,
                            384,
                            27
                    );
                }
                else {
                    composer.H();
                }
                return Unit.INSTANCE;
            }
            default: {
                composer = (Composer) o;
                flags = (Integer) o1;
                if (composer.r(flags & 1, (flags & 3) != 2)) {
                    // The back button exists only while isBackpressEnabled is true. The value must
                    // be a non-null PinSetupModel: a different type fails the cast, and null fails
                    // the call.
                    if (((PinSetupModel) pinState.getValue()).isBackpressEnabled()) {
                        // Each path calls composer.P with its own constant, and the single
                        // composer.J after the if runs on both paths, so the two paths are paired
                        // with it the same way.
                        composer.P(950935054);
                        OnBackPressedDispatcher dispatcher =
                                backDispatcher;
                        boolean changed = composer.B(dispatcher);
                        Object val = composer.z();
                        if (changed || val == Composer.Companion.b) {
                            // Follows the same rebuild rule as the menu action, but this action is
                            // constructed with 10 where that one uses 1.
                            val = new BackPressedAction(dispatcher, 10);
                            composer.s(val);
                        }
                        ToolbarComponentKt.backButton(
                                (Function0) val,
                                ColorKt.backIconColor,
                                composer,
                                0,
                                0
                        );
                    }
                    else {
                        composer.P(947109406);
                    }
                    composer.J();
                }
                else {
                    composer.H();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
