/*
 * Composable content for the two-factor screen, built in two stages selected by type. Type 0 wraps
 * the content in ZalsarixTheme, passing a new instance of this class with type 1 as the theme's
 * content. Type 1 reads the activity's theme flow and passes its value, via LocalTheme, to
 * CompositionLocalProvider around the shared content lambda. Both stages skip their body when the
 * composer check fails.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainTwoFaContentLambda implements Function2 {
    // 0 wraps the screen in the app theme, any other value provides the theme state to the content
    public final int type;
    public final MainTwoFaActivity activity;

    public MainTwoFaContentLambda(MainTwoFaActivity mainTwoFaActivity, int type) {
        this.type = type;
        this.activity = mainTwoFaActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        boolean execute = false;
        MainTwoFaActivity mainTwoFaActivity = this.activity;
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        switch (this.type) {
            case 0: {
                MainTwoFaActivity.Companion companion = MainTwoFaActivity.Companion;
                // execute is true unless the low two bits of changed equal 2: changed 2 gives
                // false, while 0, 1 and 3 give true. Together with changed's low bit, it decides
                // whether the body runs or skipToGroupEnd skips it.
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer.r(changed & 1, execute)) {
                    // The nested type 1 instance holds the same activity, so both stages read one
                    // theme flow.
                    ThemeKt.ZalsarixTheme(null, null, null,
                            (Function2) ComposableLambdaKt.c(-347118156, composer,
                                    new MainTwoFaContentLambda(mainTwoFaActivity, 1)), composer, 3072, 7);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                MainTwoFaActivity.Companion companion = MainTwoFaActivity.Companion;
                // Same gate as the outer stage: execute is false only when the low two bits of
                // changed equal 2.
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer.r(changed & 1, execute)) {
                    ProvidedValue value = ThemeKt.LocalTheme.b(
                            FlowExtKt.c(mainTwoFaActivity.getThemeFlow(), composer).getValue());
                    ComposableSingletons$MainTwoFaActivityKt.INSTANCE.getClass();
                    CompositionLocalKt.CompositionLocalProvider(value,
                            (Function2) ComposableSingletons$MainTwoFaActivityKt.content, composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
