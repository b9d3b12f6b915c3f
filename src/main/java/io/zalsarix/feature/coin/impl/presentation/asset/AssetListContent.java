/*
 * Provides the composable content for the asset screen's action buttons, chosen by variant.
 * Variant 0 applies the app theme and nests a variant-1 copy with the same actions and activity.
 * Variant 1 draws ActionButtons with a modifier from PaddingKt.j and a click handler that passes
 * each Action to the activity's view model through AssetActionHandler variant 5.
 * AssetActionHandler case 7 installs variant 0 into the actions view whenever its list is
 * non-empty.
 */
package io.zalsarix.feature.coin.impl.presentation.asset;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import io.zalsarix.lib.design.system.models.Action;
import io.zalsarix.lib.design.system.presentation.compose.ButtonComponentKt;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class AssetListContent implements Function2 {
    public final int variant;
    public final ImmutableList actions;
    public final AssetActivity activity;

    public AssetListContent(ImmutableList actions, AssetActivity activity, int variant) {
        this.variant = variant;
        this.actions = actions;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        AssetActivity activity = this.activity;
        switch (variant) {
            case 0:
                {
                    // Wraps the action buttons in the app theme
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    int stable = AssetActivity.$stable;
                    // When composer.r returns false, skipToGroupEnd keeps the earlier output. For
                    // changed = 2, its arguments are 0 and false; for changed = 3, they are 1 and
                    // true.
                    if (composer.r(changed & 1, (changed & 3) != 2)) {
                        ThemeKt.ZalsarixTheme(null, null, null,
                                (Function2) ComposableLambdaKt.c(-271927191, composer,
                                        new AssetListContent(this.actions, activity, 1)),
                                composer, 3072, 7);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    int stable = AssetActivity.$stable;
                    if (composer.r(changed & 1, (changed & 3) != 2)) {
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        Dp.Companion dpCompanion = Dp.Companion;
                        Modifier modifier = PaddingKt.j(modifierCompanion, 0.0F, 0.0F, 0.0F, 8, 7);
                        boolean activityChanged = composer.B(activity);
                        Object onAction = composer.rememberedValue();
                        // The handler is rebuilt only when composer.B flags the activity or the
                        // remembered value is Composer.Companion.b. Otherwise the stored
                        // AssetActionHandler is reused, so ActionButtons sees the same callback
                        // between recompositions.
                        remember: {
                            if (!activityChanged) {
                                Composer.Companion.getClass();
                                if (onAction != Composer.Companion.b) {
                                    break remember;
                                }
                            }
                            onAction = new AssetActionHandler(activity, 5);
                            composer.updateRememberedValue(onAction);
                        }
                        Function1 function = (Function1) onAction;
                        // The actions list is not remembered. A changed list arrives through a new
                        // AssetListContent, which AssetActionHandler case 7 builds on each
                        // non-empty update.
                        ButtonComponentKt.ActionButtons(Action.$stable | 0x30, 0, composer, modifier, function,
                                this.actions);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
