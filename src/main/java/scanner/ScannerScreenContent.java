/*
 * Draws the scanner activity's screen through two nested Compose bodies that share one
 * ScannerActivity reference. Id 0 wraps the content in ZalsarixThemeWithNullableFlag with a null
 * flag and passes it a remembered lambda that is another instance with id 1. Id 1 builds the
 * select and back callbacks and calls ScannerScreen.
 */
package scanner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.zalsarix.feature.scanner.impl.presentation.ScannerActivity;
import io.zalsarix.feature.scanner.impl.presentation.ScannerActivityKt;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScannerScreenContent implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ScannerActivity this$0;

    public /* synthetic */ ScannerScreenContent(ScannerActivity scannerActivity, int i) {
        this.$r8$classId = i;
        this.this$0 = scannerActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ScannerActivity this$0 = this.this$0;
        boolean fallback = false;
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        switch (this.$r8$classId) {
            case 0:
                int stable = ScannerActivity.$stable;
                // Runs when the low two bits of changed are not 2, with bit 0 passed alongside; if
                // shouldExecute returns false, skipToGroupEnd keeps the earlier content.
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    // rememberComposableLambda keeps the inner id-1 body under its fixed key, so
                    // the theme sees the same lambda across recompositions.
                    ThemeKt.ZalsarixThemeWithNullableFlag(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-278293273, true, new ScannerScreenContent(this$0, 1), composer, 54), composer, 48, 0);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                int stable2 = ScannerActivity.$stable;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Object empty = Composer.Companion.getEmpty();
                    boolean activityChanged = composer.changedInstance(this$0);
                    Object rememberedSelect = composer.rememberedValue();
                    // Rebuilt whenever changedInstance reports a different activity instance or
                    // the slot is still empty, so the callback follows the current activity.
                    if (activityChanged || rememberedSelect == empty) {
                        rememberedSelect = new ActionDispatcher(this$0, 0);
                        composer.updateRememberedValue(rememberedSelect);
                    }
                    Function1 onSelect = (Function1) rememberedSelect;
                    boolean activityChanged2 = composer.changedInstance(this$0);
                    Object rememberedBack = composer.rememberedValue();
                    if (activityChanged2 || rememberedBack == empty) {
                        // Back goes through the activity's OnBackPressedDispatcher, so registered
                        // back callbacks handle it before any default behaviour.
                        rememberedBack = (Function0<Unit>) () -> { this$0.getOnBackPressedDispatcher().onBackPressed(); return Unit.INSTANCE; };
                        composer.updateRememberedValue(rememberedBack);
                    }
                    Function0 onBack = (Function0) rememberedBack;
                    ScannerActivityKt.ScannerScreen(onSelect, onBack, composer, 0);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
