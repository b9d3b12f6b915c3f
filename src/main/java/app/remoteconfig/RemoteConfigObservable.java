/*
 * Exposes a Firebase Remote Config fetch as an ObservableSource. Each subscription starts a new
 * request with MIN_FETCH_INTERVAL_SECONDS, chains a follow-up task on success, and reports the
 * finished task to the subscriber through a completion listener built from the interactor and the
 * observer.
 */
package app.remoteconfig;

import androidx.camera.core.streamsharing.c_2;

import com.google.android.gms.internal.mlkit_vision_barcode.b_2;
import com.google.firebase.concurrent.FirebaseExecutors;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.zalsarix.feature.remote.config.impl.domain.FirebaseRemoteConfigInteractorImpl;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class RemoteConfigObservable implements ObservableSource {

    /**
     * Supplies the remote config instance and is also handed to the completion listener.
     */
    public final FirebaseRemoteConfigInteractorImpl interactor;

    public RemoteConfigObservable(FirebaseRemoteConfigInteractorImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void subscribe(Observer observer) {
        FirebaseRemoteConfigInteractorImpl interactor = this.interactor;
        FirebaseRemoteConfig remoteConfig = interactor.remoteConfig;
        long interval = FirebaseRemoteConfigInteractorImpl.MIN_FETCH_INTERVAL_SECONDS;

        // Fetch with the minimum interval, then report the completed task to the observer.
        remoteConfig.g.a(interval).onSuccessTask(FirebaseExecutors.directExecutor(), new b_2(24)).addOnCompleteListener(new c_2(20, interactor, observer));
    }
}
