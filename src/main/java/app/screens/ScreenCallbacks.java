/*
 * Holds several two-argument callbacks behind one class, chosen by the selector fixed at
 * construction. Kinds 0, 1, 2 and the default are toolbar content: they read the first argument as
 * a Composer and the second as Integer change flags, remember a click handler built from onEvent,
 * and draw a back button or a titled app bar. Kind 3 draws the security screen with onEvent. Kinds
 * 4, 5, 6 and 8 turn their two data arguments into a dashboard or AML order event for onEvent. The
 * public two-argument constructor always produces kind 3, so other kinds come only from the
 * three-argument constructor.
 */
package app.screens;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import io.zalsarix.feature.aml.impl.models.RiskLevelType;
import io.zalsarix.feature.aml.impl.presentation.order.AmlOrderEvent;
import io.zalsarix.feature.aml.impl.presentation.order.ComposableSingletons$AmlOrderScreenKt;
import io.zalsarix.feature.dashboard.impl.presentation.DashboardEvent;
import io.zalsarix.feature.more.impl.presentation.security.SecurityScreenKt;
import io.zalsarix.feature.twofa.impl.presentation.more.main.EventSenderAction;
import io.zalsarix.lib.design.system.presentation.compose.ToolbarComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument lambdas shared by several screens; {@code kind} selects which one an instance runs.
 */
public final class ScreenCallbacks implements Function2 {

    /**
     * Final selector read on every invoke; kind 7 has no live case and runs the default branch.
     */
    public final int kind;
    /**
     * Shared by every branch. The toolbar branches wrap it in a remembered click handler, and the
     * others call it directly with an event.
     */
    public final Function1 onEvent;

    // Always the security screen content lambda (kind 3); the int argument is ignored.
    public ScreenCallbacks(Function1 onEvent, int kind) {
        this.kind = 3;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int kind = this.kind;
        Function1 onEvent = this.onEvent;
        switch (kind) {
            case 0: { // date picker toolbar back button
                Composer composer = (Composer) a;
                int flags = (Integer) b;
                // The first argument to shouldExecute is true unless the low two bits of flags are
                // exactly 2; for example, flags 2 gives false, and flags 1 or 3 gives true. When
                // shouldExecute returns false, the else branch calls skipToGroupEnd instead of
                // drawing.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // changed is called before rememberedValue, so the handler is rebuilt when a
                    // different onEvent arrives. Without this check, a stale handler would keep
                    // sending to the old sink.
                    boolean changed = composer.changed(onEvent);
                    Object onBackClick = composer.rememberedValue();
                    if (changed
                            || onBackClick == Composer.Companion.getEmpty()) {
                        onBackClick = new EventDispatchAction(onEvent, 0);
                        composer.updateRememberedValue(onBackClick);
                    }
                    // The cast is needed because rememberedValue returns Object.
                    ToolbarComponentKt.backButton((Function0) onBackClick, 0L, composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: { // account details input toolbar with title
                Composer composer = (Composer) a;
                int flags = (Integer) b;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The title is read from resources on every executed pass, before the handler
                    // lookup. The handler is EventDispatchAction kind 3, the account-input back
                    // press.
                    String title = StringResources_androidKt.stringResource(com.casheron.R.string.fiat_account_input_title, composer, 0);
                    boolean changed = composer.changed(onEvent);
                    Object onBackClick = composer.rememberedValue();
                    if (changed
                            || onBackClick == Composer.Companion.getEmpty()) {
                        onBackClick = new EventDispatchAction(onEvent, 3);
                        composer.updateRememberedValue(onBackClick);
                    }
                    ToolbarComponentKt.titledTopAppBar(title, (Function0) onBackClick, null, null, null, null, 0L, composer, 0, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: { // fiat withdraw toolbar back button
                Composer composer = (Composer) a;
                int flags = (Integer) b;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    boolean changed = composer.changed(onEvent);
                    Object onBackClick = composer.rememberedValue();
                    if (changed
                            || onBackClick == Composer.Companion.getEmpty()) {
                        // Same pattern as kind 0, but EventDispatchAction kind 7 sends the
                        // withdrawal back press.
                        onBackClick = new EventDispatchAction(onEvent, 7);
                        composer.updateRememberedValue(onBackClick);
                    }
                    ToolbarComponentKt.backButton((Function0) onBackClick, 0L, composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: { // security screen content
                Composer composer = (Composer) a;
                // Kind 3 ignores the second argument and has no skip check here; it calls
                // SecurityScreen on every invocation and passes onEvent straight through.
                SecurityScreenKt.SecurityScreen(onEvent, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                String cryptoCode = (String) a;
                String cryptoName = (String) b;
                // Kinds 4 and 5 differ only in the third OnWalletClick argument, true for 4 and
                // false for 5. Both expect two Strings and throw ClassCastException otherwise.
                onEvent.invoke(new DashboardEvent.OnWalletClick(cryptoCode, cryptoName, true));
                return Unit.INSTANCE;
            }
            case 5: {
                String cryptoCode = (String) a;
                String cryptoName = (String) b;
                onEvent.invoke(new DashboardEvent.OnWalletClick(cryptoCode, cryptoName, false));
                return Unit.INSTANCE;
            }
            case 6: {
                int fromIndex = (Integer) a;
                int toIndex = (Integer) b;
                // Kind 6 unboxes two Integers, so a null argument throws NullPointerException. For
                // example, (2, 0) sends OnReorder(2, 0).
                onEvent.invoke(new DashboardEvent.OnReorder(fromIndex, toIndex));
                return Unit.INSTANCE;
            }
            /* Out of the build: the AML order toolbar (its back button is the default case below).
            case 7: { // AML order toolbar
                Composer composer = (Composer) a;
                int flags = (Integer) b;
                if (composer.r(flags & 1, (flags & 3) != 2)) {
                    Modifier modifier = WindowInsetsPadding_androidKt.c(Modifier.Companion);
                    // The navigation slot is a nested ScreenCallbacks of kind 9. That kind has no
                    // case, so it runs the default EventSenderAction back button with the same
                    // onEvent.
                    ToolbarComponentKt.toolbar(modifier, (Function2) ComposableSingletons$AmlOrderScreenKt.toolbarTitle,
                            (Function2) ComposableLambdaKt.c(-763886770, composer, new ScreenCallbacks(onEvent, 9, (byte) 0)), null,
                            false, composer, 432, 24);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            }
            */
            case 8: {
                // Kind 8 expects a RiskLevelType and a Boolean and forwards them unchanged in an
                // expand/collapse event.
                RiskLevelType riskLevelType = (RiskLevelType) a;
                boolean isExpanded = (Boolean) b;
                onEvent.invoke(new AmlOrderEvent.OnExpandCollapseChange(riskLevelType, isExpanded));
                return Unit.INSTANCE;
            }
            // Reached for kind 7, kind 9 and every other value without a case, because the case 7
            // block above sits inside a block comment. The remembered handler here is an
            // EventSenderAction of kind 22, not an EventDispatchAction.
            default: { // back button that dispatches through EventSenderAction
                Composer composer = (Composer) a;
                int flags = (Integer) b;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    boolean changed = composer.changed(onEvent);
                    Object onBackClick = composer.rememberedValue();
                    if (changed
                            || onBackClick == Composer.Companion.getEmpty()) {
                        onBackClick = new EventSenderAction(onEvent, 22);
                        composer.updateRememberedValue(onBackClick);
                    }
                    ToolbarComponentKt.backButton((Function0) onBackClick, 0L, composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The byte parameter only separates this overload from the public constructor, which overrides
     * its kind argument with 3. This one keeps the given kind; for example, new
     * ScreenCallbacks(onEvent, 6, (byte) 0) gives the reorder adapter.
     */
    public ScreenCallbacks(Function1 onEvent, int kind, byte unused) {
        this.kind = kind;
        this.onEvent = onEvent;
    }
}
