/*
 * Streams Crypto updates over STOMP by subscribing to one topic per coin id and parsing each JSON
 * payload into a Crypto pushed to cryptoProcessor. Coin ids from setCoinIds and lifecycle strings
 * go into TicketPrinter, which emits a Ticket whenever either changes. Each ticket replaces every
 * topic subscription. startFetching must run before any data flows. scheduleReconnect drops the
 * subscriptions and, after a delay, calls startFetching again, fed by the client's OPENED
 * lifecycle events.
 */
package io.zalsarix.feature.network.socket.impl.data

import com.google.gson.Gson
import io.zalsarix.feature.network.socket.api.data.SocketDataSource
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.reactive.api.utils.RxUtils
import io.zalsarix.lib.entity.models.parcelable.affected.Crypto
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest
import io.reactivex.processors.BehaviorProcessor
import java.util.Locale
import java.util.concurrent.TimeUnit
import ui.naiksoftware.stomp.StompClient
import ui.naiksoftware.stomp.dto.LifecycleEvent

class RemoteBrokerSocketDataSource(
    private val stompClient: StompClient,
    private val gson: Gson,
    private val schedulersProvider: RxSchedulersProvider
) : SocketDataSource {

    private val disposables = CompositeDisposable()
    private val coinIdsProcessor = BehaviorProcessor.create<Set<String>>()
    private val cryptoProcessor = BehaviorProcessor.create<Crypto>()
    private val ticketPrinter = TicketPrinter(coinIdsProcessor, schedulersProvider)
    private var ticketSubscription = Disposables.empty()
    private var reconnectTimer = Disposables.empty()

    override fun setCoinIds(coinIds: LinkedHashSet<String>) {
        // toSet takes a snapshot, so later changes to the caller's set go unseen and
        // TicketPrinter's distinctUntilChanged compares fixed sets.
        coinIdsProcessor.onNext(coinIds.toSet())
    }

    /**
     * A new subscriber is first handed the cached latest Crypto, if one has arrived, and that
     * value is dropped.
     */
    override fun observeCrypto(): FlowableOnBackpressureLatest<Crypto> =
        FlowableOnBackpressureLatest(
            cryptoProcessor
                .skip(1) // skip initial value
        )

    override fun startFetching(lifecycle: Flowable<String>) {

        // Cancels any pending reconnect, so the timer cannot start a second fetch on top of this
        // one.
        reconnectTimer.dispose()

        ticketPrinter.start(lifecycle)

        // Old ticket and topic subscriptions are removed first, so repeated starts don't duplicate
        // topic streams.
        ticketSubscription.dispose()
        disposables.clear()

        // ticketProcessor replays its latest ticket, so topics are rebuilt at once. A ticket with
        // an empty coin set is filtered out, which leaves the previous topic subscriptions in
        // place.
        ticketSubscription = ticketPrinter.ticketProcessor
            .filter { (_, coinSet) -> coinSet.isNotEmpty() }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.ioScheduler)
            .subscribe { (lifecycle, coinSet) ->

                disposables.clear()

                // For lifecycle "x" and coins {a, b}, this subscribes to
                // "/market/ANDROID/x/coins.a" and "/market/ANDROID/x/coins.b".
                coinSet.forEach { currentSubscribed ->

                    val topic = String.format(
                        Locale.ENGLISH, "/market/ANDROID/%s/coins.%s",
                        lifecycle, currentSubscribed
                    )

                    // Errors from a topic go to RxUtils.retryHandler. Other topics keep emitting
                    // into the shared cryptoProcessor.
                    disposables.add(stompClient.topic(topic)
                        .map { gson.fromJson(it.payload, Crypto::class.java) as Crypto }
                        .subscribeOn(schedulersProvider.ioScheduler)
                        .observeOn(schedulersProvider.ioScheduler)
                        .subscribe(cryptoProcessor::onNext, RxUtils.retryHandler)
                    )
                }
            }

        // Connects only after the ticket subscription exists, so the first ticket can subscribe
        // its topics.
        stompClient.connect()
    }

    override fun scheduleReconnect() {

        // Drops everything at once, so no stale topic keeps emitting during the wait.
        ticketSubscription.dispose()
        disposables.clear() // удаляем все подписки на eventы

        reconnectTimer.dispose()
        // After RECONNECT_TIMEOUT_SECONDS, restarts with a lifecycle stream that emits a fixed
        // string on each OPENED event.
        reconnectTimer = Single.timer(RECONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .toCompletable()
            .subscribe {
                startFetching(
                    stompClient
                        .lifecycle()
                        .filter { it.type == LifecycleEvent.Type.OPENED }
                        .map { "cp" }
                )
            }
    }

    companion object {
        private const val RECONNECT_TIMEOUT_SECONDS = 10L
    }
}
