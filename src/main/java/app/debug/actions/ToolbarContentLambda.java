/*
 * Supplies Compose content for screen toolbars, chosen by a variant number fixed at construction.
 * Variants 0, 3, 6, 8 and 9 draw a toolbar with a screen-specific title. Each passes, as the
 * toolbar's third argument, a nested ToolbarContentLambda built with the same dispatcher and a
 * child variant. Variants 1, 2, 4, 5, 7 and every other value draw a back button whose action is a
 * remembered BackPressedAction. A toolbar and the back button it hosts therefore share one
 * OnBackPressedDispatcher, the one this lambda was created with.
 */
package app.debug.actions;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.more.impl.presentation.help.ComposableSingletons$HelpActivityKt;
import io.zalsarix.feature.more.impl.presentation.security.ComposableSingletons$SecurityScreenKt;
import io.zalsarix.feature.more.impl.presentation.settings.ComposableSingletons$SettingsScreenKt;
import io.zalsarix.feature.system.message.impl.presentation.item.ComposableSingletons$NoticeActivityKt;
import io.zalsarix.feature.twofa.impl.presentation.more.main.ComposableSingletons$MainTwoFaScreenKt;
import io.zalsarix.lib.design.system.presentation.compose.ToolbarComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Implements Function2 because the content is called with a Composer and an Integer of change
 * flags; the two casts at the top of every branch depend on that argument order.
 */
public final class ToolbarContentLambda implements Function2 {
    /**
     * Toolbar variants map to their child back-button variants as 0 to 1, 3 to 4, 6 to 5 and 8 to
     * 7, and 9 maps to 10, which the default branch serves.
     */
    public final int variant;
    /**
     * Not checked for null here. BackPressedAction tolerates a null dispatcher, so such a screen
     * still gets a back button whose action does nothing.
     */
    public final OnBackPressedDispatcher dispatcher;

    public ToolbarContentLambda(OnBackPressedDispatcher onBackPressedDispatcher, int i) {
        this.variant = i;
        this.dispatcher = onBackPressedDispatcher;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch starts the same way. The content runs when composer.r returns true, given
        // the low bit of changed and whether its two low bits differ from 2; otherwise composer.H
        // is called instead. With changed = 2 the arguments are 0 and false; with changed = 3 they
        // are 1 and true.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    Modifier modifier = WindowInsetsPadding_androidKt.c(Modifier.Companion);
                    // Each toolbar variant passes its own integer constant and its nested lambda
                    // to ComposableLambdaKt.c, and the result is cast to Function2 for the
                    // toolbar's third parameter.
                    ToolbarComponentKt.toolbar(modifier, (Function2) ComposableSingletons$HelpActivityKt.toolbarTitle, (Function2) ComposableLambdaKt.c(692260297, composer, new ToolbarContentLambda(this.dispatcher, 1)), null, false, composer, 432, 24);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (composer2.r(changed2 & 1, (changed2 & 3) != 2)) {
                    // The remembered action is replaced only under the condition below, so
                    // recompositions with the same dispatcher reuse one BackPressedAction instead
                    // of allocating a new one on each pass.
                    boolean dispatcherChanged = composer2.B(this.dispatcher);
                    Object backAction = composer2.z();
                    // Recreate the remembered back action when the dispatcher changed or nothing is remembered yet
                    if (dispatcherChanged || backAction == Composer.Companion.b) {
                        // Back variant 1 builds BackPressedAction variant 0. The other back
                        // branches use 2, 8, 9, 11 and 12, and all of these behave identically.
                        backAction = new BackPressedAction(this.dispatcher, 0);
                        composer2.s(backAction);
                    }
                    // The button receives the remembered action, so invoking that action runs
                    // BackPressedAction.invoke, which reaches the dispatcher's onBackPressed when
                    // a dispatcher exists.
                    ToolbarComponentKt.backButton((Function0) backAction, 0L, composer2, 0, 2);
                } else {
                    composer2.H();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = (Integer) obj2;
                if (composer3.r(changed3 & 1, (changed3 & 3) != 2)) {
                    boolean dispatcherChanged2 = composer3.B(this.dispatcher);
                    Object backAction2 = composer3.z();
                    if (dispatcherChanged2 || backAction2 == Composer.Companion.b) {
                        // Variant 2 is the only back branch whose action variant equals its own
                        // number; the behaviour is the same as in the other back branches.
                        backAction2 = new BackPressedAction(this.dispatcher, 2);
                        composer3.s(backAction2);
                    }
                    ToolbarComponentKt.backButton((Function0) backAction2, 0L, composer3, 0, 2);
                } else {
                    composer3.H();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int changed4 = (Integer) obj2;
                if (composer4.r(changed4 & 1, (changed4 & 3) != 2)) {
                    // Unlike the other toolbar variants, this one applies SizeKt.g with 1.0f to
                    // the modifier before wrapping it with WindowInsetsPadding_androidKt.c.
                    Modifier modifier2 = WindowInsetsPadding_androidKt.c(SizeKt.g(Modifier.Companion, 1.0f));
                    ToolbarComponentKt.toolbar(modifier2, (Function2) ComposableSingletons$SecurityScreenKt.toolbarTitle, (Function2) ComposableLambdaKt.c(1188487446, composer4, new ToolbarContentLambda(this.dispatcher, 4)), null, false, composer4, 432, 24);
                } else {
                    composer4.H();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int changed5 = (Integer) obj2;
                if (composer5.r(changed5 & 1, (changed5 & 3) != 2)) {
                    boolean dispatcherChanged3 = composer5.B(this.dispatcher);
                    Object backAction3 = composer5.z();
                    if (dispatcherChanged3 || backAction3 == Composer.Companion.b) {
                        backAction3 = new BackPressedAction(this.dispatcher, 8);
                        composer5.s(backAction3);
                    }
                    ToolbarComponentKt.backButton((Function0) backAction3, 0L, composer5, 0, 2);
                } else {
                    composer5.H();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int changed6 = (Integer) obj2;
                if (composer6.r(changed6 & 1, (changed6 & 3) != 2)) {
                    boolean dispatcherChanged4 = composer6.B(this.dispatcher);
                    Object backAction4 = composer6.z();
                    if (dispatcherChanged4 || backAction4 == Composer.Companion.b) {
                        backAction4 = new BackPressedAction(this.dispatcher, 9);
                        composer6.s(backAction4);
                    }
                    ToolbarComponentKt.backButton((Function0) backAction4, 0L, composer6, 0, 2);
                } else {
                    composer6.H();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                int changed7 = (Integer) obj2;
                if (composer7.r(changed7 & 1, (changed7 & 3) != 2)) {
                    Modifier modifier3 = WindowInsetsPadding_androidKt.c(Modifier.Companion);
                    // Child variant 5 is numbered below its host 6. The mapping is by explicit
                    // number, so renumbering a back-button case also means updating the number
                    // passed here.
                    ToolbarComponentKt.toolbar(modifier3, (Function2) ComposableSingletons$SettingsScreenKt.toolbarTitle, (Function2) ComposableLambdaKt.c(160380134, composer7, new ToolbarContentLambda(this.dispatcher, 5)), null, false, composer7, 432, 24);
                } else {
                    composer7.H();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int changed8 = (Integer) obj2;
                if (composer8.r(changed8 & 1, (changed8 & 3) != 2)) {
                    boolean dispatcherChanged5 = composer8.B(this.dispatcher);
                    Object backAction5 = composer8.z();
                    if (dispatcherChanged5 || backAction5 == Composer.Companion.b) {
                        backAction5 = new BackPressedAction(this.dispatcher, 11);
                        composer8.s(backAction5);
                    }
                    ToolbarComponentKt.backButton((Function0) backAction5, 0L, composer8, 0, 2);
                } else {
                    composer8.H();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                int changed9 = (Integer) obj2;
                if (composer9.r(changed9 & 1, (changed9 & 3) != 2)) {
                    Modifier modifier4 = WindowInsetsPadding_androidKt.c(Modifier.Companion);
                    // Child variant 7 is numbered below its host 8, as with 6 and 5.
                    ToolbarComponentKt.toolbar(modifier4, (Function2) ComposableSingletons$MainTwoFaScreenKt.toolbarTitle, (Function2) ComposableLambdaKt.c(-1351495477, composer9, new ToolbarContentLambda(this.dispatcher, 7)), null, false, composer9, 432, 24);
                } else {
                    composer9.H();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                int changed10 = (Integer) obj2;
                if (composer10.r(changed10 & 1, (changed10 & 3) != 2)) {
                    Modifier modifier5 = WindowInsetsPadding_androidKt.c(Modifier.Companion);
                    // Child variant 10 has no case of its own and is handled by the default
                    // branch.
                    ToolbarComponentKt.toolbar(modifier5, (Function2) ComposableSingletons$NoticeActivityKt.toolbarTitle, (Function2) ComposableLambdaKt.c(-1569435752, composer10, new ToolbarContentLambda(this.dispatcher, 10)), null, false, composer10, 432, 24);
                } else {
                    composer10.H();
                }
                return Unit.INSTANCE;
            // Default serves 10 and any other value without a case, drawing a back button whose
            // action is BackPressedAction variant 12.
            default:
                Composer composer11 = (Composer) obj;
                int changed11 = (Integer) obj2;
                if (composer11.r(changed11 & 1, (changed11 & 3) != 2)) {
                    boolean dispatcherChanged6 = composer11.B(this.dispatcher);
                    Object backAction6 = composer11.z();
                    if (dispatcherChanged6 || backAction6 == Composer.Companion.b) {
                        backAction6 = new BackPressedAction(this.dispatcher, 12);
                        composer11.s(backAction6);
                    }
                    ToolbarComponentKt.backButton((Function0) backAction6, 0L, composer11, 0, 2);
                } else {
                    composer11.H();
                }
                return Unit.INSTANCE;
        }
    }
}
