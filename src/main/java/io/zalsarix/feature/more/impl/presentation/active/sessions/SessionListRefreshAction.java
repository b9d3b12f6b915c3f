/*
 * An RxJava Action that, when run, replaces the view model's cached sessionItems with the captured
 * list, clearing the cache first so no earlier entries remain.
 */
package io.zalsarix.feature.more.impl.presentation.active.sessions;

import io.reactivex.functions.Action;

import java.util.ArrayList;

public final class SessionListRefreshAction implements Action {
    public final /* synthetic */ ArrayList sessions;
    public final /* synthetic */ ActiveSessionsViewModel model;
    public final /* synthetic */ int kind;

	public /* synthetic */ SessionListRefreshAction(ActiveSessionsViewModel clo_model, ArrayList list, int clazz) {
		this.kind = clazz;
        this.model = clo_model;
        this.sessions = list;
    }

	@Override
	public final void run() {
        // Both kinds behave the same, so the kind given to the constructor does not change the
        // result.
        switch (this.kind) {
            case 0:
        ActiveSessionsViewModel model = this.model;
        model.sessionItems.clear();
        // The captured list is read when run executes, not when the action is created, so it must
        // already hold its final contents by then.
        model.sessionItems.addAll(this.sessions);
        return;
            default:
        ActiveSessionsViewModel model2 = this.model;
        model2.sessionItems.clear();
        model2.sessionItems.addAll(this.sessions);
        return;
        }
    }
}
