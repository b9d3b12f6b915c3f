/*
 * Packages a single cleanup step as an RxJava Action. The constructor stores a target object and a
 * kind number, and run() casts the target to the type that kind expects and makes one final update
 * to it. Most kinds clear a loading holder or replace a Compose screen model. Kind 3 closes the
 * WebSocket held by a ConnectionProvider and kind 6 clears a session. Any kind outside 0 to 11
 * treats the target as a StompClient and completes its streams. Nothing checks that kind and
 * target type match, so a mismatched pair fails with ClassCastException only when run() executes.
 */
package app.compose.screens;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import io.zalsarix.feature.coin.impl.presentation.asset.history.AssetHistoryViewModel;
import io.zalsarix.feature.coin.impl.presentation.send.outer.OuterTransferViewModel;
import io.zalsarix.feature.session.impl.domain.SessionInteractorImpl;
import io.zalsarix.feature.system.message.impl.presentation.list.SystemMessageListViewModel;
import io.zalsarix.feature.twofa.impl.presentation.more.compose.TwoFaEmailModel;
import io.zalsarix.feature.twofa.impl.presentation.more.compose.TwoFaEmailViewModel;
import io.zalsarix.feature.twofa.impl.presentation.more.confirmation.TwoFaSettingsConfirmationViewModel;
import io.zalsarix.feature.twofa.impl.presentation.more.google.TwoFADisableGAContract;
import io.zalsarix.feature.twofa.impl.presentation.more.google.compose.TwoFaGoogleModel;
import io.zalsarix.feature.twofa.impl.presentation.more.google.compose.TwoFaGoogleViewModel;
import io.zalsarix.feature.twofa.impl.presentation.more.google.presenter.TwoFADisableGAPresenter;
import io.zalsarix.feature.user.impl.presentation.recovery.RecoveryPasswordViewModel;
import io.zalsarix.feature.user.impl.presentation.registration.SignUpViewModel;
import io.reactivex.functions.Action;

import okhttp3.WebSocket;

import timber.log.Timber;

import ui.naiksoftware.stomp.StompClient;
import ui.naiksoftware.stomp.dto.LifecycleEvent;
import ui.naiksoftware.stomp.provider.ConnectionProvider;

public final class CleanupAction implements Action {
    // Selects which cleanup run() performs on the target.
    public final int kind;
    /**
     * Its runtime type must match the class that the chosen kind casts to, or run() throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * The arguments come target first, then kind, which is the reverse of the field order.
     */
    public CleanupAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                TwoFaEmailViewModel twoFaEmailViewModel = (TwoFaEmailViewModel) obj;
                SnapshotMutableStateImpl snapshotMutableStateImpl = (SnapshotMutableStateImpl) twoFaEmailViewModel.modelState;
                // The Compose state gets a new TwoFaEmailModel copied from the current value
                // rather than a mutated one, so readers of the state see one whole replacement.
                snapshotMutableStateImpl.setValue(TwoFaEmailModel.copy$default((TwoFaEmailModel) snapshotMutableStateImpl.getValue(), null, false, null, true, false, true, 55));
                return;
            case 1:
                ((TwoFADisableGAPresenter) obj).view.showProgress(false);
                return;
            case 2:
                ((TwoFADisableGAContract.View) obj).showDisabled();
                return;
            case 3:
                ConnectionProvider connectionProvider = (ConnectionProvider) obj;
                int i2 = ConnectionProvider.e;
                Timber.a.k("sys_ws_cp");
                Timber.Forest forest = Timber.a;
                forest.a("rawDisconnect", new Object[0]);
                WebSocket webSocket = connectionProvider.b;
                // A null socket is skipped without error. Otherwise the socket is closed with
                // 1000, the standard WebSocket normal-closure code.
                if (webSocket != null) {
                    webSocket.close(1000, "");
                    return;
                }
                return;
            // Kinds 4, 5, 7, 8 and 10 each hand Boolean.FALSE to a holder on the matching view
            // model. Kind 5 reaches its holder through a different method from the others.
            case 4:
                ((AssetHistoryViewModel) obj).loading.j(Boolean.FALSE);
                return;
            case 5:
                ((OuterTransferViewModel) obj).loading.l(Boolean.FALSE);
                return;
            case 6:
                ((SessionInteractorImpl) obj).clearSession();
                return;
            case 7:
                ((SystemMessageListViewModel) obj).loadingEvent.j(Boolean.FALSE);
                return;
            case 8:
                ((TwoFaSettingsConfirmationViewModel) obj).loadingState.j(Boolean.FALSE);
                return;
            case 9:
                TwoFaGoogleViewModel twoFaGoogleViewModel = (TwoFaGoogleViewModel) obj;
                SnapshotMutableStateImpl snapshotMutableStateImpl2 = (SnapshotMutableStateImpl) twoFaGoogleViewModel.state;
                // Follows the same pattern as kind 0 for the Google authenticator screen: the
                // state is replaced by a copy of its current TwoFaGoogleModel.
                snapshotMutableStateImpl2.setValue(TwoFaGoogleModel.copy$default((TwoFaGoogleModel) snapshotMutableStateImpl2.getValue(), null, false, true, false, 111));
                return;
            case 10:
                ((RecoveryPasswordViewModel) obj).loading.j(Boolean.FALSE);
                return;
            case 11:
                ((SignUpViewModel) obj).successEvent.j(Boolean.FALSE);
                return;
            default:
                // Reached for kind 12 and above and for any negative kind. Completion is signalled
                // on both streams returned by the client before the CLOSED lifecycle event is
                // emitted.
                StompClient stompClient = (StompClient) obj;
                Timber.Forest forest2 = Timber.a;
                forest2.k("StompClient");
                forest2.a("Stomp disconnected", new Object[0]);
                stompClient.b().onComplete();
                stompClient.c().onComplete();
                stompClient.i.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED));
                return;
        }
    }
}
