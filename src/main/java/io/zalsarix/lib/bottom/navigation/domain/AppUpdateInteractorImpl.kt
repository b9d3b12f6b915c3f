package io.zalsarix.lib.bottom.navigation.domain

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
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
                // A flexible update already downloaded is offered for install (later downloads
                // come through the install-state listener). A failed check changes nothing.
                if (updateType == ApplicationUpdateType.FLEXIBLE_UPDATE) updateAvailableSubject.onNext(it.installStatus() == InstallStatus.DOWNLOADED)
                updateTypeSubject.onNext(offeredUpdateType(it))
            }
    }

    /**
     * An immediate update already started (and left) goes on behind the critical gate. A store
     * update is critical for a build older than the remote config's critical version; otherwise
     * it is offered once it is two days old, not within a week of a declined offer, and not while
     * a flexible one runs.
     */
    private fun offeredUpdateType(info: AppUpdateInfo): ApplicationUpdateType {
        val lastOfferShownTime = preferencesContainer.applicationPreferences.lastAppUpdateOfferShownTime
        return when {
            info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS && updateType != ApplicationUpdateType.FLEXIBLE_UPDATE -> ApplicationUpdateType.CRITICAL_UPDATE
            info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE -> ApplicationUpdateType.NONE
            requestCode < remoteConfigInteractor.getUpdateCritical() -> ApplicationUpdateType.CRITICAL_UPDATE
            (info.clientVersionStalenessDays() ?: -1) < 2 || updateType == ApplicationUpdateType.FLEXIBLE_UPDATE -> ApplicationUpdateType.NONE
            lastOfferShownTime == 0L || System.currentTimeMillis() - lastOfferShownTime > OFFER_INTERVAL_MILLIS -> ApplicationUpdateType.FLEXIBLE_UPDATE
            else -> ApplicationUpdateType.NONE
        }
    }

    override fun observeUpdateType(): ObservableHide<ApplicationUpdateType> {
        return ObservableHide(updateTypeSubject)
    }
    override fun startImmediateUpdate(activity: Activity) {
        // The update starts only after the info task succeeds, and only if the store allows it.
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) startUpdate(
                info = it,
                updateOption = AppUpdateType.IMMEDIATE,
                activity = activity
            )
        }
    }

    override fun startFlexibleUpdate(activity: Activity) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && it.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // The install-state listener tells when the download is done.
                appUpdateManager.registerListener(installStateListener)
                startUpdate(
                info = it,
                updateOption = AppUpdateType.FLEXIBLE,
                activity = activity
            ) }
        }
    }

    override fun onStop() {
        // Удаление слушателя процесса обновления
        appUpdateManager.unregisterListener(installStateListener)
    }

    /**
     * Uses the same IMMEDIATE option as startImmediateUpdate, and resumes an immediate update
     * already in progress.
     */
    override fun startCriticalUpdate(activity: Activity) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            if (it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS || it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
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

        /** A declined update offer comes back after a week. */
        private const val OFFER_INTERVAL_MILLIS = 604800000L
    }
}
