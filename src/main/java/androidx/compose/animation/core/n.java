/*
 * Builds the dispose callback for a DisposableEffect tied to a Transition. Kind 0 returns the
 * handler from the rememberTransition path, and any other kind returns the one from the
 * updateTransition path. Both handlers wrap the captured transition.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

import app.mapping.TypeConverter;

public final class n implements Function1 {
    // Selects which dispose callback this instance creates
    public final int a;
    /**
     * Transition handed to whichever handler invoke creates.
     */
    public final Transition b;

    public n(Transition transition, int kind) {
        this.a = kind;
        this.b = transition;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object effectScope) {
        Object disposable;
        Transition transition = this.b;
        DisposableEffectScope scope = (DisposableEffectScope) effectScope;
        TypeConverter typeConverter = TransitionKt.a;
        switch (this.a) {
            case 0:
                disposable = new TransitionKt$rememberTransition$lambda$13$lambda$12$$inlined$onDispose$1(transition);
                break;
            default:
                disposable = new TransitionKt$updateTransition$lambda$3$lambda$2$$inlined$onDispose$1(transition);
                break;
        }
        return disposable;
    }
}
