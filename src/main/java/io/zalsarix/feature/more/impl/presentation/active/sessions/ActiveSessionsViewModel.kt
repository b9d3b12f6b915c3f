package io.zalsarix.feature.more.impl.presentation.active.sessions

import android.util.Base64

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.casheron.R

import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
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

    val uiState: MutableState<ActiveSessionsModel> = mutableStateOf(
        ActiveSessionsModel(
            loading = true,
            description = null,
            items = null,
        )
    )

    private val sessionItems: MutableList<ActiveSessionsListModel> = mutableListOf()
    private var currentSessionId: String

    init {
        // Read once at construction; a token that fails to parse throws IllegalStateException
        // here, so the view model is never created.
        currentSessionId = readCurrentSessionId()
    }

    /**
     * The current session is never offered for dropping; every other session is.
     */
    private fun ActiveSession.buildViewSessionItem(own: Boolean): ActiveSessionsListModel.Session {
        val imageResId: Int = when (deviceType) {
            DeviceType.Web -> R.drawable.ill_active_session_28
            else -> R.drawable.ill_phone_28
        }
        // Day, full month name, year, short weekday and 24-hour time, in the device's default
        // locale.
        val formatter = SimpleDateFormat("dd MMMM yyyy, E, HH:mm", Locale.getDefault())
        return ActiveSessionsListModel.Session(
            id = this.id,
            iconRes = imageResId,
            current = own,
            date = formatter.format(this.lastActivity),
            os = when (this.deviceType) {
                DeviceType.Android -> "Android"
                DeviceType.IOS -> "iOS"
                DeviceType.Web -> "Web"
                DeviceType.TelegramBot -> "Telegram bot"
                DeviceType.Merchant -> "Merchant"
                DeviceType.Unknown -> "Device"
            },
            dropable = !own,
        )
    }

    /**
     * Throws NoSuchElementException if no session has currentSessionId. Layout: current-session
     * header and item, then the other sessions under their own header. The terminate-others button
     * appears only when there are at least two other sessions, e.g. 3 sessions give 6 rows.
     */
    private fun List<ActiveSession>.mapItems(): ImmutableList<ActiveSessionsListModel> {
        val current = first { it.id == currentSessionId }
        val items = mutableListOf<ActiveSessionsListModel>()
        items.add(ActiveSessionsListModel.Group(R.string.more_sessions_current_session))
        items.add(current.buildViewSessionItem(own = true))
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

    private fun readCurrentSessionId(): String {
        val jwt = tokenStorage.getSessionToken2()
        val claims: Map<String, Any> = try {
            // A JWT has three dot-separated parts; a failed check is rewrapped by the catch below.
            check(jwt.split("\\.".toRegex()).size >= 3) { "Not a JSON Web Token" }
            // The claims are the second, Base64url-encoded part of the token
            val body = String(Base64.decode(jwt.split("\\.".toRegex())[1], Base64.URL_SAFE), Charsets.UTF_8)
            val jsonObject = JSONObject(body)
            val map = mutableMapOf<String, Any>()
            // Values are kept exactly as JSONObject returns them; nested objects stay JSONObject.
            for (k: String in jsonObject.keys()) {
                val v: Any = jsonObject[k]
                map[k] = v
            }
            map
        }
        catch (exception: Exception) {
            throw IllegalStateException("Ошибка парсинга JWT", exception)
        }
        // A missing claim yields the string "null", which then matches no session in mapItems.
        return claims["sessionUuid"].toString()
    }

    companion object {

        val viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                ActiveSessionsViewModel(
                    brokerRepository = ZalsarixApp.remoteComponent.brokerRepository,
                    tokenStorage = ZalsarixApp.tokenComponent.tokenStorage,
                    schedulersProvider = ZalsarixApp.schedulersProviderComponent.provider,
                )
            }
        }
    }
}
