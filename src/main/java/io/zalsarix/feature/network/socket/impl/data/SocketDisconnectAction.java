/*
 * Resets the data source's ticket printer, then touches the STOMP client only when the flag read
 * from it is true. The printer drops its subscriptions and its ticket stream receives the empty
 * ticket.
 */
package io.zalsarix.feature.network.socket.impl.data;

import io.zalsarix.feature.network.socket.impl.models.TicketFactoryKt;
import io.reactivex.functions.Action;

import ui.naiksoftware.stomp.StompClient;

public final class SocketDisconnectAction implements Action {

    public final RemoteBrokerSocketDataSource dataSource;

    public SocketDisconnectAction(RemoteBrokerSocketDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public final void run() {
        TicketPrinter ticketPrinter = dataSource.ticketPrinter;
        // Subscriptions are cleared before the empty ticket is emitted, so they cannot push a
        // newer ticket after it.
        ticketPrinter.disposables.clear();
        ticketPrinter.tickets.onNext(TicketFactoryKt.getEMPTY_TICKET());

        final StompClient client = dataSource.stompClient;
        // A null value here would throw NullPointerException when unboxed in the check below.
        Boolean isConnected = client.b().getValue();
        if (isConnected) {
            // only disconnect connected socket
            client.a();
        }
    }
}
