/*
 * Merges lifecycle strings and coin id sets into Ticket values, emitting one whenever either input
 * changes once both have emitted. Tickets are cached in ticketProcessor, so late subscribers get
 * the latest one. start wires this up.
 */
package io.zalsarix.feature.network.socket.impl.data

import io.zalsarix.feature.network.socket.impl.models.Ticket
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class TicketPrinter(
    val coinIdsProcessor: BehaviorProcessor<Set<String>>,
    private val schedulersProvider: RxSchedulersProvider,
) {
    val ticketProcessor = BehaviorProcessor.create<Ticket>()
    private val disposables = CompositeDisposable()

    fun start(lifecycles: Flowable<String>) {
        // Only the first call subscribes. Any later call returns here without using its flowable.
        if (disposables.size() > 0) return

        disposables.clear()
        // combineLatest waits for both inputs. The distinct filters mean the same coin set sent
        // twice yields no new ticket.
        val listener = Flowable.combineLatest(
            lifecycles.distinctUntilChanged(),
            coinIdsProcessor.distinctUntilChanged()
        ) { lifecycle, coinSet -> Ticket(lifecycle, coinSet) }
        disposables.add(
            listener.subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.ioScheduler)
                .subscribe(ticketProcessor::onNext)
        )
    }
}
