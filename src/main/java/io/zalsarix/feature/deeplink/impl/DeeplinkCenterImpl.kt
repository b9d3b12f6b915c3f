/*
 * Resolves push or link payloads to runners by asking each listener from the lazily produced set,
 * in order, and taking the first non-null result. Before any target runner is run, launch opens a
 * base screen: it looks up the dashboard params when a session exists and the welcome params when
 * it does not, using the same findRunner lookup. A single runner callback is held at a time. A
 * pending-params map is stored and returned as is.
 */
package io.zalsarix.feature.deeplink.impl

import android.app.Activity
import android.content.Context
import io.zalsarix.feature.deeplink.api.DeeplinkCenter
import io.zalsarix.feature.deeplink.api.DeeplinkInstance
import io.zalsarix.feature.deeplink.api.DeeplinkRunner
import io.zalsarix.feature.deeplink.impl.models.DeeplinkListenerSetProducer
import io.zalsarix.feature.deeplink.impl.models.LazyDeeplinkListenerSet
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.lib.common.presentation.RunnerCallback
import timber.log.Timber

class DeeplinkCenterImpl(
    listenerSet: LazyDeeplinkListenerSet,
    val tokenStorage: TokenStorage
) : DeeplinkCenter {

    /**
     * The lazy set is used only through the producer interface, which it must implement for this
     * assignment to compile.
     */
    private val listenerSetProducer: DeeplinkListenerSetProducer = listenerSet
    /**
     * Only one callback is held, so a new registration replaces the previous one whatever its tag.
     */
    private var subscriber: ((DeeplinkRunner) -> Unit)? = null
    private var payload: Map<String, String> = emptyMap()

    override fun registerListener(
        tag: String,
        runnerCallback: RunnerCallback,
    ) {
        Timber.tag("sys_deeplink").i("DeeplinkCenterImpl.subscribe(tag=$tag)")
        subscriber = runnerCallback
    }

    override fun unregisterListener(
        tag: String,
        runnerCallback: RunnerCallback,
    ) {
        // The identity check keeps a stale owner from clearing a newer subscriber; the tag is only
        // logged.
        if (subscriber == runnerCallback) {
            Timber.tag("sys_deeplink").i("DeeplinkCenterImpl.unsubscribe(tag=$tag) himself")
            subscriber = null
        } else {
            Timber.tag("sys_deeplink").i("DeeplinkCenterImpl.unsubscribe(tag=$tag) skip")
        }
    }

    override fun getRunnerCallback(): ((DeeplinkRunner) -> Unit)? = subscriber

    override fun register(tag: String, activity: Activity, runner: DeeplinkRunner) {
        Timber.tag("sys_deeplink").i("launch(tag=$tag, deeplinkRunner=$runner)")

        launch(activity, tag) //Запускаем главный стеках стек

        // The target runner runs after launch, so it acts only once the base screen has been
        // started.
        runner.action(activity)
    }

    override fun findRunner(payload: Map<String, String>): DeeplinkRunner? {
        for (listener in listenerSetProducer.deeplinkListenerSet) {
            // Authorization is queried for every listener tried, and listener order sets priority.
            // An empty set yields null.
            listener.resolveRunner(payload, tokenStorage.isAuthorized()).let {
                if (it != null) {
                    return it
                }
            }
        }

        return null
    }

    override fun handle(activity: Activity, payload: Map<String, String>) {
        Timber.tag("sys_deeplink")
            .i("launch(tag=SimpleAmlVerificationScreen, payload=$payload)")

        // The fixed tag is only logged. If no runner matches, just the base screen is opened.
        launch(activity, "SimpleAmlVerificationScreen")
        findRunner(payload)?.let {
            it.action(activity)
        }
    }

    // Возвращает на базовый экран (дашборд или приветствие) в зависимости от наличия сессии
    override fun launch(context: Context, tag: String) {
        Timber.tag("sys_deeplink")
            .i("backToBaseScreen(tag=$tag) hasSession=${tokenStorage.isAuthorized()}")

        // For example, with an authorized token the dashboard params go through findRunner like
        // any payload. If nothing matches, only a log line results.
        val params = if (tokenStorage.isAuthorized()) {
            DeeplinkInstance.DASHBOARD_PARAMS
        } else DeeplinkInstance.WELCOME_PARAMS

        findRunner(params)?.let { stackRunner ->
            Timber.tag("sys_deeplink")
                .i("launcher найден, будет запущен")
            stackRunner.action(context)
        } ?: Timber.tag("sys_deeplink")
            .i("launcher не найден")
    }

    override fun setParams(map: Map<String, String>) {
        // The whole map is replaced, not merged. It stays until the next call, since
        // getPendingParams never clears it.
        payload = map
    }

    override fun getPendingParams(): Map<String, String> = payload

}
