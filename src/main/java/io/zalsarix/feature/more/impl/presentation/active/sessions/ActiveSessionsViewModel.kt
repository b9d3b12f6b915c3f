/*
 * Drives the active-sessions screen. Events from the UI reach obtainEvent, which either loads the
 * session list or sends a termination request through the broker repository on the I/O scheduler,
 * then publishes the result to uiState on the main scheduler. Loading, termination and list
 * building all share a local cache of ActiveSession values and the current session id, which is
 * read from the session token's claims. Every successful load or termination rebuilds the
 * displayed rows from that cache, so the cache and id must be set before the rows are built.
 */
package io.zalsarix.feature.more.impl.presentation.active.sessions

import android.util.Base64
import io.reactivex.Completable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.casheron.R

import io.zalsarix.feature.more.impl.presentation.moreComponent
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.feature.token.api.di.TokenApi
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.lib.common.presentation.compose.EventHandler
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.entity.models.ActiveSession
import io.zalsarix.lib.entity.models.DeviceType

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.text.Charsets

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

import org.json.JSONObject

internal class ActiveSessionsViewModel constructor(
    private val brokerRepository: BrokerRepository,
    private val schedulersProvider: RxSchedulersProvider,
    private val tokenStorage: TokenStorage,
) : AppViewModel(), EventHandler<ActiveSessionsEvent> {

    /**
     * The screen starts in the loading state with no rows and no error, so it shows progress until
     * the first load finishes.
     */
    val uiState: MutableState<ActiveSessionsModel> = mutableStateOf(
        ActiveSessionsModel(
            isLoading = true,
            throwable = null,
            sessions = null,
        )
    )

    /**
     * Holds the sessions from the last load. Termination events filter it to decide which rows
     * survive, and a failed termination redraws the rows from it unchanged.
     */
    private val sessionItems: MutableList<ActiveSession> = mutableListOf()
    private var currentSessionId: String

    init {
        // The id is read at construction, so a token whose claims cannot be parsed makes creating
        // the view model throw IllegalStateException.
        currentSessionId = readCurrentSessionId()
    }

    private fun ActiveSession.buildViewSessionItem(own: Boolean): ActiveSessionsListModel.Session {
        // Web sessions get one illustration and every other device type gets the phone one.
        val imageResId: Int = when (deviceType) {
            DeviceType.Web -> R.drawable.ill_active_session_28
            else -> R.drawable.ill_phone_28
        }
        // The pattern gives day, full month name, year, short weekday and 24-hour time, in the
        // device's default locale.
        val formatter = SimpleDateFormat("dd MMMM yyyy, E, HH:mm", Locale.getDefault())
        // The user's own session cannot be ended from its row, so terminate is enabled only for
        // other sessions.
        return ActiveSessionsListModel.Session(
            sessionId = this.id,
            deviceIconResId = imageResId,
            isSelf = own,
            lastActivityDate = formatter.format(this.lastActivity),
            deviceName = when (this.deviceType) {
                DeviceType.Android -> "Android"
                DeviceType.IOS -> "iOS"
                DeviceType.Web -> "Web"
                DeviceType.TelegramBot -> "Telegram bot"
                DeviceType.Merchant -> "Merchant"
                DeviceType.Unknown -> "Device"
            },
            isTerminateEnabled = !own,
        )
    }

    private fun buildSessionList(sessions: List<ActiveSession>) = sessions.mapItems()

    private fun List<ActiveSession>.mapItems(): ImmutableList<ActiveSessionsListModel> {
        // Throws NoSuchElementException when no session carries currentSessionId, so the list
        // passed in must contain the current session.
        val current = first { it.id == currentSessionId }
        val items = mutableListOf<ActiveSessionsListModel>()
        items.add(ActiveSessionsListModel.Group(R.string.more_sessions_current_session))
        items.add(current.buildViewSessionItem(own = true))
        // With three sessions the rows are the current-session header, the current row, the
        // other-sessions header, two rows and the terminate-others button. With two sessions the
        // button is left out, and with one session only the first header and row remain.
        if (size > 1) {
            items.add(ActiveSessionsListModel.Group(R.string.more_main_sessions))
            for (other in this) {
                if (other.id != currentSessionId) {
                    items.add(other.buildViewSessionItem(own = false))
                }
            }
            if (size > 2) {
                items.add(ActiveSessionsListModel.TerminateOtherButton)
            }
        }
        return items.toImmutableList()
    }

    override fun obtainEvent(event: ActiveSessionsEvent) {
        when (event) {
            ActiveSessionsEvent.LoadSessions -> loadSessions()
            // Only the error is cleared; the loading flag and the rows stay as they are.
            ActiveSessionsEvent.DismissErrorDialog -> uiState.value = uiState.value.copy(throwable = null)
            is ActiveSessionsEvent.TerminateSessionClick -> terminate(
                brokerRepository.terminateSession(event.sessionId),
                sessionItems.filter { it.id != event.sessionId },
            )
            // Both termination cases work out the surviving cache entries when the event arrives,
            // before the request runs. The single-session case keeps all but the chosen id; this
            // case keeps only the current session.
            ActiveSessionsEvent.TerminateOtherSessionsClick -> terminate(
                brokerRepository.terminateOtherSessions(),
                sessionItems.filter { it.id == currentSessionId },
            )
        }
    }

    /**
     * Loads the sessions and pairs them with the current session id as it stands when they
     * arrive; on failure the list is cleared and the error shown.
     */
    private fun loadSessions() {
        addDisposable(
            brokerRepository.getSecuritySettings()
                .map { response ->
                    val sessions = response.items.map {
                        // Raw device type values are converted to DeviceType by its factory.
                        ActiveSession(it.id, DeviceType.Factory.create(it.deviceType), it.lastActivity)
                    }
                    // The id is read again on the I/O thread together with the response, so a
                    // token replaced since construction is picked up.
                    Pair(sessions, readCurrentSessionId())
                }
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.mainScheduler)
                .doOnSubscribe { uiState.value = uiState.value.copy(isLoading = true, sessions = null) }
                .subscribe({ (sessions, currentSessionId) ->
                    // The cache is cleared first, so entries of an earlier load never stay behind.
                    sessionItems.clear()
                    sessionItems.addAll(sessions)
                    // The id is set before buildSessionList runs, because that call finds the
                    // current row by this id.
                    this.currentSessionId = currentSessionId
                    uiState.value = uiState.value.copy(isLoading = false, sessions = buildSessionList(sessions))
                }, {
                    // On failure the rows are null, so the screen shows the error without a list.
                    uiState.value = uiState.value.copy(isLoading = false, throwable = it, sessions = null)
                })
        )
    }

    /**
     * Runs a termination; on success the cache keeps only [remaining], and on failure the error
     * is shown next to the rows rebuilt from the cache.
     */
    private fun terminate(request: Completable, remaining: List<ActiveSession>) {
        addDisposable(
            request
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.mainScheduler)
                .doOnSubscribe { uiState.value = uiState.value.copy(isLoading = true, sessions = null) }
                .subscribe({
                    sessionItems.clear()
                    sessionItems.addAll(remaining)
                    // The rows are rebuilt from the trimmed cache; after terminating other
                    // sessions, only the current-session header and row remain.
                    uiState.value = uiState.value.copy(isLoading = false, sessions = buildSessionList(sessionItems))
                }, {
                    // The cache is untouched on failure, so the rows from before the request
                    // reappear under the error.
                    uiState.value = uiState.value.copy(isLoading = false, throwable = it, sessions = buildSessionList(sessionItems))
                })
        )
    }

    private fun readCurrentSessionId(): String {
        val jwt = tokenStorage.getSessionToken2()
        val claims: Map<String, Any> = try {
            // A token with fewer than three dot-separated parts fails here. This failure and any
            // decoding or JSON error are rethrown as IllegalStateException, with the original
            // exception as the cause.
            check(jwt.split("\\.".toRegex()).size >= 3) { "Not a JSON Web Token" }
            // The claims are the second, Base64url-encoded part of the token
            val body = String(Base64.decode(jwt.split("\\.".toRegex())[1], Base64.URL_SAFE), Charsets.UTF_8)
            val jsonObject = JSONObject(body)
            val map = mutableMapOf<String, Any>()
            // Copies every top-level claim into a plain map; nested objects stay as JSONObject
            // values.
            for (k: String in jsonObject.keys()) {
                val v: Any = jsonObject[k]
                map[k] = v
            }
            map
        }
        catch (exception: Exception) {
            throw IllegalStateException("Ошибка парсинга JWT", exception)
        }
        // A missing sessionUuid claim gives the string "null", since toString is called on a
        // nullable value.
        return claims["sessionUuid"].toString()
    }

    companion object {

        /**
         * Builds the view model from the more-feature component, taking the repository, token
         * storage and schedulers from their feature APIs.
         */
        val viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                ActiveSessionsViewModel(
                    brokerRepository = moreComponent().getFeature(RemoteServiceFeatureApi::class.java).brokerRepository,
                    tokenStorage = moreComponent().getFeature(TokenApi::class.java).getTokenStorage(),
                    schedulersProvider = moreComponent().getFeature(ReactiveApi::class.java).rxSchedulersProvider,
                )
            }
        }
    }
}
