/*
 * Delivers a captured session id to a one-argument handler when invoked with no arguments. Kinds 0
 * through 3 call onSelect with sessionId and return Unit. Any other kind returns whatever
 * ChoicePillKt.b produces from the same id and handler, so the result is not always Unit.
 */
package io.zalsarix.feature.more.impl.presentation.active.sessions;

import io.intercom.android.sdk.survey.ui.questiontype.choice.ChoicePillKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SessionSelectAction implements Function0 {
    public final /* synthetic */ Function1 onSelect;
    public final /* synthetic */ String sessionId;
    public final /* synthetic */ int kind;

    /**
     * The constructor takes kind, id and handler in that order, which differs from the order the
     * fields are declared in, so callers must follow this signature.
     */
    public /* synthetic */ SessionSelectAction(int clazz, String sessionId, Function1 onSelect) {
        this.kind = clazz;
        this.onSelect = onSelect;
        this.sessionId = sessionId;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 behave identically, and the handler's own return value is dropped.
        switch (this.kind) {
            case 0:
        this.onSelect.invoke(this.sessionId);
        return Unit.INSTANCE;
            case 1:
        this.onSelect.invoke(this.sessionId);
        return Unit.INSTANCE;
            case 2:
        this.onSelect.invoke(this.sessionId);
        return Unit.INSTANCE;
            case 3:
        this.onSelect.invoke(this.sessionId);
        return Unit.INSTANCE;
            default:
                // The default branch passes the id first and the handler second, and returns b's
                // result as it is.
                Function1 onSelect = this.onSelect;
                return ChoicePillKt.b(this.sessionId, onSelect);
        }
    }
}
