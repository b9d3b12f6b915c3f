/*
 * Supplies the Compose content of the debug activity as a two-argument composable lambda whose
 * kind selects the layer. Kind 0 calls the theme and passes it a remembered lambda that is a kind
 * 1 instance over the same activity. Kind 1 draws DebugScreen with a remembered action that
 * finishes the activity. Both layers skip their body when shouldExecute returns false.
 */
package io.zalsarix.feature.debug.impl.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// kind 0 wraps the screen in the theme, kind 1 renders the debug screen itself.
public final class DebugActivityComposable implements Function2 {
    public final int kind;
    public final DebugActivity activity;

    public DebugActivityComposable(DebugActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        boolean value;
        return switch (kind) {
            case 0 -> {
                Composer it = (Composer) o1;
                int changed = ((Number) o2).intValue();
                int stable = DebugActivity.$stable;
                // shouldExecute receives whether the low two bits of changed differ from 2, along
                // with the lowest bit; when it returns false the group is skipped instead of run.
                if (it.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The theme's content slot is a kind 1 instance built over the same activity.
                    ThemeKt.ZalsarixTheme(
                            null,
                            null,
                            null,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(776479516, true, new DebugActivityComposable(activity, 1), it, 54),
                            it,
                            3072,
                            7
                    );
                } else {
                    it.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            default -> {
                Composer composer2 = (Composer) o1;
                int changed = ((Number) o2).intValue();
                int stable = DebugActivity.$stable;
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    value = false | composer2.changedInstance(activity);
                    Object remembered = composer2.rememberedValue();
                    // The finish lambda is rebuilt only when changedInstance reports a different
                    // activity or nothing was remembered yet; otherwise recompositions pass
                    // DebugScreen the same object.
                    if (value || remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> { activity.finish(); return Unit.INSTANCE; };

                        composer2.updateRememberedValue(remembered);
                    }
                    DebugScreenKt.DebugScreen((Function0) remembered, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
        };
    }
}
