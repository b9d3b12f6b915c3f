/*
 * Renders the help screen as a Compose lambda that takes a Composer and change flags, with kind
 * choosing between two nested steps. Kind 0 wraps its content in ZalsarixTheme, and that content
 * is a new instance of this class with kind 1. Kind 1 collects the activity's loading-state flow
 * and passes its current value to localBrandColors.b. The resulting ProvidedValue goes, together
 * with the singleton helpLambda1, to CompositionLocalKt.a. Both kinds call composer.r with the
 * flag bits first and take the else path with composer.H when it returns false.
 */
package app.debug.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

import io.zalsarix.feature.more.impl.presentation.help.ComposableSingletons$HelpActivityKt;
import io.zalsarix.feature.more.impl.presentation.help.HelpActivity;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 帮助屏幕内容
 * 功能：为帮助屏幕套上主题，并向内容提供从活动状态流收集的主题值
 *
 * @param activity 帮助活动实例
 */
public final class HelpScreenContent implements Function2 {

    /**
     * Any value other than 0 runs the provider branch, so only 0 and 1 are built here: 0 for the
     * outer call and 1 for the nested content.
     */
    public final int kind;  // 屏幕类型：0=带主题包装、其他=帮助屏幕内容
    public final HelpActivity activity;  // 帮助活动实例

    public HelpScreenContent(HelpActivity helpActivity, int i) {
        this.kind = i;
        this.activity = helpActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {

        switch (this.kind) {
            case 0:
                // 块作用：用应用主题包裹帮助屏幕内容
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                HelpActivity.Companion companion = HelpActivity.Companion;
                int i = intValue & 1;
                boolean z = false;
                // z is false only when the low two flag bits equal 2. For example, flags 6 give 6
                // & 3 = 2, so z is false, while flags 3 give z true.
                if ((intValue & 3) != 2) {
                    z = true;
                }
                if (composer2.r(i, z)) {
                    // The theme's content is a fresh instance with kind 1 and the same activity,
                    // so the provider branch below always runs inside this theme.
                    ThemeKt.ZalsarixTheme(null, null, null, (Function2) ComposableLambdaKt.c(-18093333, composer2, new HelpScreenContent(this.activity, 1)), composer2, 3072, 7);
                } else {
                    composer2.H();
                }
                break;
            default:
                // 块作用：从活动的状态流收集当前值，作为本地主题值提供给帮助屏幕内容
                Composer composer3 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                HelpActivity.Companion companion2 = HelpActivity.Companion;
                int i2 = intValue2 & 1;
                boolean z2 = false;
                if ((intValue2 & 3) != 2) {
                    z2 = true;
                }
                if (composer3.r(i2, z2)) {
                    // The flow is collected against composer3, and the value it holds on this pass
                    // is what localBrandColors.b receives.
                    ProvidedValue providedValue = ThemeKt.localBrandColors.b(FlowExtKt.c(this.activity.getLoadingState(), composer3).getValue());  // 收集状态并创建本地值提供

                    ComposableSingletons$HelpActivityKt.INSTANCE.getClass();  // 获取单例

                    // helpLambda1 is read from the singleton holder, whose class is forced to load
                    // by the getClass call on the line above.
                    CompositionLocalKt.a(providedValue, (Function2) ComposableSingletons$HelpActivityKt.helpLambda1, composer3, 56);
                } else {
                    composer3.H();
                }
                break;
        }
        // Both kinds return Unit whether or not the composer skipped the body.
        return Unit.a;
    }
}
