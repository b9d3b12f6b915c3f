/*
 * Forwards each Play Core install state change to the update interactor as one boolean.
 */
package app.update;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import io.zalsarix.lib.bottom.navigation.domain.AppUpdateInteractorImpl;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final AppUpdateInteractorImpl interactor;

    public InstallStateListener(AppUpdateInteractorImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        // Emits true only when installStatus is 11 and false for every other status, so each
        // update produces exactly one value.
        this.interactor.updateAvailableSubject.onNext(installState.installStatus() == 11);
    }
}
