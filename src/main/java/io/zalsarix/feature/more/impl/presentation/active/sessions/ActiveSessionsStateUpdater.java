/*
 * Supplies the steps of the active-sessions view model's reactive chains, chosen by kind, and
 * writes its results into the model's snapshot uiState. Kind 0 pairs a fetched session list with
 * the current session id read from the model. Kind 4 consumes that pair: it refills the cached
 * sessionItems, records currentSessionId and publishes a state built from the new list. Kind 3
 * runs when a subscription is made and publishes a loading state. Kinds 1, 2 and the default
 * record a Throwable.
 */
package io.zalsarix.feature.more.impl.presentation.active.sessions;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActiveSessionsStateUpdater implements Function1 {
    /**
     * The view model whose cache and uiState these steps read and replace. One instance serves
     * every kind.
     */
    public final /* synthetic */ ActiveSessionsViewModel model;
    public final /* synthetic */ int kind;

	public /* synthetic */ ActiveSessionsStateUpdater(ActiveSessionsViewModel clo_model, int clazz) {
		this.kind = clazz;
        this.model = clo_model;
    }

	@Override
	public final Object invoke(Object obj) {
        int kind = this.kind;
        ActiveSessionsViewModel model = this.model;
        switch (kind) {
            case 0:
        // The incoming list is passed on untouched. The current id is read at this moment, so it
        // reflects the model at the time the list arrives.
        List sessions = (List) obj;
        ActiveSessionsViewModel.Companion companion = ActiveSessionsViewModel.Companion;
        return new Pair(sessions, model.readCurrentSessionId());
            case 1:
        Throwable it = (Throwable) obj;
        // Kinds 1 and 2 are identical. Each passes false, the Throwable and a list rebuilt from
        // the cached sessionItems, so after an error the screen still shows the last sessions it
        // loaded.
        SnapshotMutableStateImpl snapshotMutableStateImpl = (SnapshotMutableStateImpl) model.uiState;
        snapshotMutableStateImpl.setValue(ActiveSessionsModel.copy$default((ActiveSessionsModel) snapshotMutableStateImpl.getValue(), false, it, model.buildSessionList(model.sessionItems), 1));
        return Unit.INSTANCE;
            case 2:
        Throwable it2 = (Throwable) obj;
        SnapshotMutableStateImpl snapshotMutableStateImpl2 = (SnapshotMutableStateImpl) model.uiState;
        snapshotMutableStateImpl2.setValue(ActiveSessionsModel.copy$default((ActiveSessionsModel) snapshotMutableStateImpl2.getValue(), false, it2, model.buildSessionList(model.sessionItems), 1));
        return Unit.INSTANCE;
            case 3:
        // The Disposable itself is unused; only the fact that a subscription was made matters
        // here.
        Disposable it3 = (Disposable) obj;
        SnapshotMutableStateImpl snapshotMutableStateImpl3 = (SnapshotMutableStateImpl) model.uiState;
        snapshotMutableStateImpl3.setValue(ActiveSessionsModel.copy$default((ActiveSessionsModel) snapshotMutableStateImpl3.getValue(), true, null, null, 2));
        return Unit.INSTANCE;
            case 4:
        Pair pair = (Pair) obj;
        ActiveSessionsViewModel.Companion companion2 = ActiveSessionsViewModel.Companion;
        List sessions2 = (List) pair.getFirst();
        String currentSessionId = (String) pair.getSecond();
        // The cache is cleared before addAll, so it ends up holding exactly the new sessions and
        // no earlier entries.
        model.sessionItems.clear();
        model.sessionItems.addAll(sessions2);
        model.currentSessionId = currentSessionId;
        SnapshotMutableStateImpl snapshotMutableStateImpl4 = (SnapshotMutableStateImpl) model.uiState;
        // The state is built from the incoming list, which by now equals the cache.
        snapshotMutableStateImpl4.setValue(ActiveSessionsModel.copy$default((ActiveSessionsModel) snapshotMutableStateImpl4.getValue(), false, null, model.buildSessionList(sessions2), 2));
        return Unit.INSTANCE;
            default:
        Throwable it4 = (Throwable) obj;
        SnapshotMutableStateImpl snapshotMutableStateImpl5 = (SnapshotMutableStateImpl) model.uiState;
        // Unlike kinds 1 and 2, this branch builds no list and passes null with a different
        // trailing mask.
        snapshotMutableStateImpl5.setValue(ActiveSessionsModel.copy$default((ActiveSessionsModel) snapshotMutableStateImpl5.getValue(), false, it4, null, 4));
        return Unit.INSTANCE;
        }
	}
}
