package io.zalsarix.lib.bottom.navigation.domain

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.remote.config.api.domain.FirebaseRemoteConfigInteractor
import io.zalsarix.lib.bottom.navigation.models.ApplicationUpdateType
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.internal.operators.observable.ObservableHide
import io.reactivex.subjects.BehaviorSubject
import app.update.InstallStateListener

/**
 * Availability and the chosen update type are held in BehaviorSubjects, so each new observer gets
 * the latest value at once.
 */
class AppUpdateInteractorImpl(
    private val appUpdateManager: AppUpdateManager,
    private val requestCode: Int,
    private val remoteConfigInteractor: FirebaseRemoteConfigInteractor,
    private val preferencesContainer: PreferencesContainer,
    private val schedulersProvider: RxSchedulersProvider,
) : AppUpdateInteractor {

    /**
     * Тип запущенного обновления
     */
    private var updateType: ApplicationUpdateType? = null

    /**
     * Подписка на обновление приложения
     */
    private val updateTypeSubject: BehaviorSubject<ApplicationUpdateType> = BehaviorSubject.createDefault(ApplicationUpdateType.NONE)

    /**
     * Доступность обновления в сторе
     */
    @JvmField val updateAvailableSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private var disposables: Disposable = Disposables.empty()

    /**
     * Слушатель состояния обновления
     */
    private val installStateListener = InstallStateListener(this)

    override fun observeUpdateAvailable(): ObservableHide<Boolean> {
        // ObservableHide stops callers from casting back to the subject and pushing their own
        // values.
        return ObservableHide(updateAvailableSubject)
    }

    override fun checkForUpdate() {
        appUpdateManager.registerListener(installStateListener)
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener {
                // Only UPDATE_AVAILABLE counts as available, and any other state publishes false.
                // A failed check adds no listener, so the previous value stays.
                updateAvailableSubject.onNext(it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
                // A build older than the remote config's critical version must update; others get the offer.
                if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) updateTypeSubject.onNext(
                    if (requestCode < remoteConfigInteractor.getUpdateCritical()) ApplicationUpdateType.CRITICAL_UPDATE else ApplicationUpdateType.FLEXIBLE_UPDATE)
            }
    }

    override fun observeUpdateType(): ObservableHide<ApplicationUpdateType> {
        return ObservableHide(updateTypeSubject)
    }
    override fun startImmediateUpdate(activity: Activity) {
        // The update starts only after the info task succeeds. A failure starts nothing.
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            startUpdate(
                info = it,
                updateOption = AppUpdateType.IMMEDIATE,
                activity = activity
            )
        }
    }

    override fun startFlexibleUpdate(activity: Activity) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            startUpdate(
                info = it,
                updateOption = AppUpdateType.FLEXIBLE,
                activity = activity
            )
        }
    }

    override fun onStop() {
        // Удаление слушателя процесса обновления
        appUpdateManager.unregisterListener(installStateListener)
    }

    /**
     * Uses the same IMMEDIATE option as startImmediateUpdate.
     */
    override fun startCriticalUpdate(activity: Activity) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            startUpdate(info = it, updateOption = AppUpdateType.IMMEDIATE, activity = activity)
        }
    }

    override fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    override fun dismissUpdateOffer() {
        // Hides the offer for observers before the dismissal is recorded.
        updateTypeSubject.onNext(ApplicationUpdateType.NONE)
        // Stores the dismissal time in epoch milliseconds. The next line saves it.
        preferencesContainer.applicationPreferences.lastAppUpdateOfferShownTime = System.currentTimeMillis()
        preferencesContainer.savePreferences()
    }

    fun startUpdate(info: AppUpdateInfo, updateOption: Int, activity: Activity) {
        // Clears any offer being shown before the update flow starts.
        updateTypeSubject.onNext(ApplicationUpdateType.NONE)
        // IMMEDIATE maps to CRITICAL_UPDATE. Any other option, FLEXIBLE included, maps to
        // FLEXIBLE_UPDATE.
        updateType = if (updateOption == AppUpdateType.IMMEDIATE) {
            ApplicationUpdateType.CRITICAL_UPDATE
        } else {
            ApplicationUpdateType.FLEXIBLE_UPDATE
        }

        // Start an update.
        appUpdateManager.startUpdateFlowForResult(
            info,
            // Тип обновления
            updateOption,

            // Текущая активити приложения
            activity, requestCode,
        )
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
