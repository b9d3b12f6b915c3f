/*
 * Reacts to an AppUpdateInfo result by starting an update or reporting progress through the shared
 * AppUpdateInteractorImpl, and always returns Unit. Kinds 0 and 1 start an update of that same
 * type when a equals 2 and the info returns a non-null value for the options built for that type.
 * Any other kind restarts a critical or unset update type, or reports readiness for a flexible
 * one.
 */
package app.update;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import io.zalsarix.lib.bottom.navigation.domain.AppUpdateInteractorImpl;
import io.zalsarix.lib.bottom.navigation.models.ApplicationUpdateType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateInfoHandler implements Function1<AppUpdateInfo,Object> {
    public final int kind;
    public final AppUpdateInteractorImpl interactor;
    public final Activity activity;

    public UpdateInfoHandler(AppUpdateInteractorImpl interactor, Activity activity, int kind) {
        this.kind = kind;
        this.interactor = interactor;
        this.activity = activity;
    }


    @Override
    public final Object invoke(AppUpdateInfo object){

        switch(kind){
            case 0: {
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo)object;
                // Kind 0 passes installStateListener to appUpdateManager.d before calling
                // startUpdate, a step kind 1 skips.
                if (appUpdateInfo.a == 2 && appUpdateInfo.a(AppUpdateOptions.c(0).a()) != null) {
                    this.interactor.appUpdateManager.d(this.interactor.installStateListener);
                    this.interactor.startUpdate(appUpdateInfo, 0, this.activity);
                }
                return Unit.INSTANCE;
            }

            case 1:{
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo)object;
                if (appUpdateInfo.a == 2 && appUpdateInfo.a(AppUpdateOptions.c(1).a()) != null) {
                    this.interactor.startUpdate(appUpdateInfo, 1, this.activity);
                }
                return Unit.INSTANCE;
            }
            default :{
                AppUpdateInfo info = (AppUpdateInfo)object;
                // A null updateType is handled like CRITICAL_UPDATE: the update restarts with type
                // 1 only when a equals 3, and NONE matches neither branch, so it does nothing.
                if (this.interactor.updateType == ApplicationUpdateType.CRITICAL_UPDATE || this.interactor.updateType == null) {
                    if (info.a == 3) {
                        this.interactor.startUpdate(info, 1, this.activity);
                    }
                } else if (this.interactor.updateType == ApplicationUpdateType.FLEXIBLE_UPDATE) {
                    this.interactor.appUpdateManager.d(this.interactor.installStateListener);
                    // Emits true only when b equals 11, the same test InstallStateListener applies
                    // to installStatus.
                    this.interactor.updateAvailableSubject.onNext(info.b == 11);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
