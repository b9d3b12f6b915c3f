/*
 * Draws the TeldaTix activity's screen through two nested Compose bodies that share one
 * TeldaTixActivity. Id 0 applies the theme and embeds a remembered instance with id 1. Id 1 takes
 * the language state from the activity's view model once and reads the current ImmutableList from
 * it on every run. It hands that list to TeldaTixScreen together with a select callback and a
 * Function0 action, both keyed on the activity instance.
 */
package teldatix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.zalsarix.feature.splash.impl.presentation.language.TeldaTixActivity;
import io.zalsarix.feature.splash.impl.presentation.language.TeldaTixScreenKt;
import io.zalsarix.feature.splash.impl.presentation.language.TeldaTixViewModel;
import io.zalsarix.lib.design.system.presentation.compose.DispatchingAction;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import scanner.ActionDispatcher;

/**
 * This follows the same two-body pattern as the scanner content. Id 0 applies AppThemeWithDarkMode
 * with FALSE and nests id 1, which draws TeldaTixScreen.
 */
public final class TeldaTixContent implements Function2 {
    /**
     * 0 selects the themed wrapper; any other value selects the screen body.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ TeldaTixActivity this$0;

    public /* synthetic */ TeldaTixContent(TeldaTixActivity teldaTixActivity, int i) {
        this.$r8$classId = i;
        this.this$0 = teldaTixActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        boolean fallback = false;
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        int classId = this.$r8$classId;
        TeldaTixActivity this$0 = this.this$0;
        switch (classId) {
            case 0:
                TeldaTixActivity.Companion companion = TeldaTixActivity.Companion;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    // ZalsarixThemeWithNullableFlag receives Boolean.FALSE here, where the scanner
                    // content passes null.
                    ThemeKt.ZalsarixThemeWithNullableFlag(Boolean.FALSE, (Function2) ComposableLambdaKt.rememberComposableLambda(-1183182598, true, new TeldaTixContent(this$0, 1), composer, 54), composer, 48, 0);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                TeldaTixActivity.Companion companion2 = TeldaTixActivity.Companion;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Object rememberedState = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // Only the empty check guards this slot, so the MutableState from getLanguages
                    // is fetched once and kept even if changedInstance later reports a new
                    // activity; the view model is resolved through getViewModelLazy at that
                    // moment.
                    if (rememberedState == empty) {
                        rememberedState = ((TeldaTixViewModel) this$0.getViewModelLazy().getValue()).getLanguages();
                        composer.updateRememberedValue(rememberedState);
                    }
                    // Reading getValue during composition ties this body to the state, so
                    // assigning a new list makes the body run again with it.
                    ImmutableList immutableList = (ImmutableList) ((MutableState) rememberedState).getValue();
                    // The next two slots follow the scanner pattern: each callback is rebuilt
                    // whenever the activity instance differs or the slot is still empty.
                    boolean activityChanged = composer.changedInstance(this$0);
                    Object rememberedSelect = composer.rememberedValue();
                    if (activityChanged || rememberedSelect == empty) {
                        rememberedSelect = new ActionDispatcher(this$0, 2);
                        composer.updateRememberedValue(rememberedSelect);
                    }
                    Function1 function1 = (Function1) rememberedSelect;
                    boolean activityChanged2 = composer.changedInstance(this$0);
                    Object rememberedAction = composer.rememberedValue();
                    if (activityChanged2 || rememberedAction == empty) {
                        rememberedAction = new DispatchingAction(this$0, 19);
                        composer.updateRememberedValue(rememberedAction);
                    }
                    TeldaTixScreenKt.TeldaTixScreen(immutableList, function1, (Function0) rememberedAction, composer, 0);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
