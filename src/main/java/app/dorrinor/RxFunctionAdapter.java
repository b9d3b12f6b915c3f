/*
 * One class serves as an RxJava Function, Predicate, Consumer or Function3 for several unrelated
 * callers. Each instance holds one target and an integer kind fixed at construction. The
 * single-argument apply and accept switch on kind to choose how target is cast and how the result
 * is cast. The three-argument apply and test ignore kind and always assume one fixed target type.
 * A mismatched kind and target shows up only as a ClassCastException when the callback first runs.
 */
package app.dorrinor;

import androidx.compose.foundation.gestures.d_2;

import io.zalsarix.feature.coin.impl.models.OuterTransferSourceModel;
import io.zalsarix.feature.coin.impl.presentation.exchange.error.ExchangeErrorContent;
import io.zalsarix.feature.kyc.impl.models.KycTokenResponse;
import io.zalsarix.feature.system.message.impl.presentation.item.NoticeViewModel;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

import kotlin.Pair;

import teldatix.ViewModelFactories;

import scanner.ActionDispatcher;

import timber.log.Timber;

import ui.naiksoftware.stomp.HeartBeatTask;
import ui.naiksoftware.stomp.dto.StompMessage;

public final class RxFunctionAdapter implements Function, Predicate, Consumer, Function3 {
    /**
     * In accept, 3 means a PublishSubject and any other value an ActionDispatcher. In the
     * one-argument apply, 0 and 1 mean ViewModelFactories, 4 a d_2 and anything else an
     * ActionDispatcher.
     */
    public final int kind;
    public final Object target;

    public RxFunctionAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object apply(Object obj, Object obj2, Object obj3) {
        return (OuterTransferSourceModel) ((ExchangeErrorContent) this.target).invoke(obj, obj2, obj3);
    }

    @Override
    public void accept(Object obj) {
        // Kind 3 pushes each frame into the subject, which re-emits it to the subject's own
        // subscribers.
        switch (this.kind) {
            case 3:
                ((PublishSubject) this.target).onNext((StompMessage) obj);
                return;
            default: {
                ActionDispatcher dispatcher = (ActionDispatcher) this.target;
                NoticeViewModel.Companion companion = NoticeViewModel.companion;
                dispatcher.invoke(obj);
                return;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 0 and 1 invoke the same kind of target and differ only in the cast applied to its
        // result.
        switch (this.kind) {
            case 0:
                return (KycTokenResponse) ((ViewModelFactories) this.target).invoke(obj);
            case 1:
                return (String) ((ViewModelFactories) this.target).invoke(obj);
            case 4:
                return (SingleSource) ((d_2) this.target).invoke(obj);
            default:
                return (Pair) ((ActionDispatcher) this.target).invoke(obj);
        }
    }

    @Override
    public boolean test(Object obj) {
        HeartBeatTask heartBeatTask = (HeartBeatTask) this.target;
        StompMessage stompMessage = (StompMessage) obj;
        heartBeatTask.getClass();
        String command = stompMessage.a;
        // A null value in a throws NullPointerException here, before the switch is reached.
        command.getClass();
        String str = "HeartBeatTask";
        switch (command) {
            case "CONNECTED": {
                String heartBeatHeader = stompMessage.b("heart-beat");
                if (heartBeatHeader != null) {
                    heartBeatHeader.split(",");
                }
                break;
            }
            case "UNKNOWN":
                // A frame whose payload is a single newline is the server's heart-beat.
                if ("\n".equals(stompMessage.c)) {
                    Timber.Forest forest = Timber.a;
                    forest.k(str);
                    forest.a("<<< PONG");
                    heartBeatTask.a();
                    return false;
                }
                break;
            case "MESSAGE":
                // MESSAGE frames stamp the heart-beat time, as a pong does, but they still pass
                // the filter.
                heartBeatTask.a();
                break;
            case "SEND":
            default:
                break;
        }
        // Every frame other than a one-newline UNKNOWN frame is kept.
        return true;
    }
}
