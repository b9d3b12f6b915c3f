/*
 * Defers one of five pieces of work until Rx calls run. The kind field picks the branch, and x and
 * y carry that branch's two arguments, which are cast to the types it expects. Kind 0 decides
 * which app update to offer and publishes the choice on the interactor's subject. Kind 1 opens a
 * web socket for a URL, kind 2 feeds a string into a view model's relay, kind 3 logs and publishes
 * a STOMP lifecycle event, and every other kind subscribes to a completable from the STOMP client.
 */
package app.update;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import io.zalsarix.feature.remote.config.api.domain.FirebaseRemoteConfigInteractor;
import io.zalsarix.feature.user.impl.presentation.recovery.RecoveryPasswordViewModel;
import io.zalsarix.lib.bottom.navigation.domain.AppUpdateInteractorImpl;
import io.zalsarix.lib.bottom.navigation.models.ApplicationUpdateType;
import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.subjects.BehaviorSubject;

import okhttp3.Request;

import timber.log.Timber;

import ui.naiksoftware.stomp.StompClient;
import ui.naiksoftware.stomp.dto.LifecycleEvent;
import ui.naiksoftware.stomp.provider.ConnectionProvider;
import ui.naiksoftware.stomp.provider.ConnectionProvider$createWebSocketConnection$2;

public final class DeferredAction implements Action {
    /**
     * Any value other than 0 to 3 takes the default branch, so x and y must then be a StompClient
     * and a String, or the casts throw ClassCastException when run executes.
     */
    public final int kind;
    public final Object x;
    public final Object y;

    public DeferredAction(int kind, Object x, Object y) {
        this.kind = kind;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run() {

        switch (kind){
            case 0:
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo)x;
                AppUpdateInteractorImpl appUpdateInteractor = (AppUpdateInteractorImpl)y;
                int updateCode = AppUpdateInteractorImpl.DEFAULT_CODE;
                // A null c counts as -1, which is below the threshold of 2 and so yields NONE
                // unless the critical check fires first.
                int priority = appUpdateInfo.c != null ? appUpdateInfo.c : -1;
                FirebaseRemoteConfigInteractor firebaseRemoteConfigInteractor = appUpdateInteractor.remoteConfigInteractor;
                BehaviorSubject<ApplicationUpdateType> updateTypeSubject = appUpdateInteractor.updateTypeSubject;
                // The remote critical value is checked before priority or timing, so a critical
                // update wins even for low-priority info; for example, 12 against a requestCode of
                // 10 emits CRITICAL_UPDATE.
                if (firebaseRemoteConfigInteractor.getUpdateCritical() > appUpdateInteractor.requestCode) {
                    updateTypeSubject.onNext(ApplicationUpdateType.CRITICAL_UPDATE);
                } else {
                    long lastOfferShownTime = appUpdateInteractor.preferencesContainer.getPreferences().getLastAppUpdateOfferShownTime();
                    long currentTime = System.currentTimeMillis();
                    if (priority < 2) {
                        updateTypeSubject.onNext(ApplicationUpdateType.NONE);
                        return;
                    }
                    // offer a flexible update again only after a week (604800000 ms)
                    if (lastOfferShownTime == 0 || currentTime - lastOfferShownTime > 604800000) {
                        // With priority 3 and the offer last shown eight days ago, 691200000 ms
                        // exceeds the week, so FLEXIBLE_UPDATE is emitted, unless updateType
                        // already holds it, in which case NONE is sent.
                        if (appUpdateInteractor.updateType != ApplicationUpdateType.FLEXIBLE_UPDATE) {
                            updateTypeSubject.onNext(ApplicationUpdateType.FLEXIBLE_UPDATE);
                            return;
                        } else {
                            updateTypeSubject.onNext(ApplicationUpdateType.NONE);
                            return;
                        }
                    }
                    // Reached when the week has not yet passed; every path through case 0 emits
                    // exactly one value.
                    updateTypeSubject.onNext(ApplicationUpdateType.NONE);
                }
                return;
            case 1: {
                ConnectionProvider connectionProvider = (ConnectionProvider) x;
                String url = (String) y;
                int value = ConnectionProvider.e;

                Request.Builder builder = new Request.Builder().url(url);
                // newWebSocket is called only while field b is null, and its result is stored
                // there, so a later run with b set opens nothing.
                if (connectionProvider.b == null) {
                    connectionProvider.b = connectionProvider.a.newWebSocket(builder.build(), new ConnectionProvider$createWebSocketConnection$2(connectionProvider));
                }
                return;
            }
            case 2: {
                RecoveryPasswordViewModel recoveryPasswordViewModel = (RecoveryPasswordViewModel) x;
                String string = (String) y;
                recoveryPasswordViewModel.inputRelay.j(string);
                return;
            }
            case 3:{
                StompClient stompClient = (StompClient) x;
                LifecycleEvent topMessage = (LifecycleEvent) y;
                Timber.Forest forest = Timber.Forest;
                forest.tag("StompClient");
                forest.a("Publish open");
                // The tag is set just before the log call so that this line carries it; the event
                // is pushed to stompClient.i only after logging.
                stompClient.i.onNext(topMessage);
                return;
            }
            default: {
                StompClient stompClient = (StompClient) x;
                String destHeader = (String) y;
                Completable completable = stompClient.e(destHeader);
                EmptyCompletableObserver emptyCompletableObserver = new EmptyCompletableObserver();
                // Subscribing an EmptyCompletableObserver starts the completable returned by e for
                // this header, and its completion is ignored.
                completable.b(emptyCompletableObserver);
            }
        }

    }
}
