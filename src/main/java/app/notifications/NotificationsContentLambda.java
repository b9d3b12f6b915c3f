/*
 * Supplies the composable content of the notifications screen as a lambda that takes a Composer
 * and an int flags value. Kind 0 wraps the content in the app theme, nesting a kind-1 instance of
 * this class keyed -790146659 that shares the same activity. Kind 1 builds the screen with an
 * ActionDispatcher bound to the activity and held in the composer. Both kinds skip their body and
 * call composer.H() when composer.r returns false.
 */
package app.notifications;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.zalsarix.feature.splash.impl.presentation.notifications.NotificationsActivity;
import io.zalsarix.feature.splash.impl.presentation.notifications.NotificationsActivityKt;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import scanner.ActionDispatcher;

public final class NotificationsContentLambda implements Function2 {
    public final int kind;
    public final NotificationsActivity activity;

    public NotificationsContentLambda(NotificationsActivity notificationsActivity, int i) {
        this.kind = i;
        this.activity = notificationsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) i;
        switch (this.kind) {
            case 0: {
                NotificationsActivity.Companion companion = NotificationsActivity.companion;
                // The low bit and the test (intValue & 3) != 2 are passed together. For example,
                // flags 2 give false for both, and flags 3 give true for both.
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    ThemeKt.ZalsarixThemeWithNullableFlag(null, (Function2) ComposableLambdaKt.c(-790146659, composer, new NotificationsContentLambda(this.activity, 1)), composer, 48, 1);
                } else {
                    composer.H();
                }
                return Unit.a;
            }
            default: {
                NotificationsActivity.Companion companion2 = NotificationsActivity.companion;
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    NotificationsActivity notificationsActivity = this.activity;
                    boolean changed = composer.B(notificationsActivity);
                    Object x = composer.z();
                    // Reuse the remembered handler unless the activity changed or nothing is stored yet.
                    if (changed || x == Composer.Companion.b) {
                        // The dispatcher is built with kind 3 and passed to composer.s before the
                        // screen receives it as its Function1 callback.
                        x = new ActionDispatcher(notificationsActivity, 3);
                        composer.s(x);
                    }
                    NotificationsActivityKt.NotificationsScreen((Function1) x, composer, 0);
                } else {
                    composer.H();
                }
                return Unit.a;
            }
        }
    }
}
