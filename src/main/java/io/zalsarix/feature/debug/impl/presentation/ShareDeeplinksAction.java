/*
 * Holds two no-argument actions for the deeplink examples, with kind chosen by constructor, and
 * the two constructors differ only in parameter order. Kind 0 passes its inputs to BuildersKt.c
 * inside a new DebugScreenKt$DebugScreen$2$1$2$1$1 object. Kind 1 builds one text from all
 * examples and offers it through the system share chooser. When no app can take the chooser, kind
 * 1 instead copies the text to the clipboard, shows a toast and stores an error value in state.
 */
package io.zalsarix.feature.debug.impl.presentation;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.Clipboard;

import io.zalsarix.lib.common.presentation.ResException;
import io.zalsarix.lib.common.presentation.view.utils.ToastExtKt;
import io.zalsarix.lib.common.view.ClipboardUtils;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ShareDeeplinksAction implements Function0 {
    public final int kind;
    public final Context context;
    public final CoroutineScope scope;
    public final Clipboard clipboard;
    public final MutableState state;

    /**
     * A Context as the first argument selects kind 1, while a CoroutineScope first selects kind 0,
     * so swapping the first two arguments changes which branch invoke runs.
     */
    public ShareDeeplinksAction(Context context, CoroutineScope coroutineScope, Clipboard clipboard, MutableState mutableState) {
        this.kind = 1;
        this.context = context;
        this.scope = coroutineScope;
        this.clipboard = clipboard;
        this.state = mutableState;
    }

    public ShareDeeplinksAction(CoroutineScope $scope, Context $context, Clipboard $clipboard, MutableState $isLoading$delegate) {
        this.kind = 0;
        this.scope = $scope;
        this.context = $context;
        this.clipboard = $clipboard;
        this.state = $isLoading$delegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return switch (kind) {
            case 0 -> DebugScreenKt(context, scope, clipboard, state);
            default -> DeeplinkExamplesKt(context, scope, clipboard, state);
        };
    }

    private static final Unit DebugScreenKt(Context $context, CoroutineScope $scope, Clipboard $clipboard, MutableState $stateKyc) {
        BuildersKt.c($scope, null, null, new DebugScreenKt$DebugScreen$2$1$2$1$1($context, $scope, $clipboard, $stateKyc, null), 3);
        return Unit.INSTANCE;
    }

    private static final Unit DeeplinkExamplesKt(Context $context, CoroutineScope $scope, Clipboard $clipboard, final MutableState $stateKyc) {
        StringBuilder shareText = new StringBuilder();
        Iterator it = DeeplinkExamplesKt.examples.iterator();
        while (it.hasNext()) {
            Pair example = (Pair) it.next();
            // Each pair adds its first value, a newline, its second value and a blank line; pairs
            // (a, x) and (b, y) give "a\nx\n\nb\ny\n\n", and an empty list gives an empty string
            // that is still shared.
            shareText.append(example.getFirst()).append('\n').append(example.getSecond()).append("\n\n");
        }
        String finalShareText = shareText.toString();
        Intent sendIntent = new Intent();
        sendIntent.setAction("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        sendIntent.putExtra("android.intent.extra.TEXT", finalShareText);
        Context $context2 = $context;
        Intent chooser = Intent.createChooser(sendIntent, $context2.getString(com.casheron.R.string.asset_share_address_share_address));
        // A null from resolveActivity means no activity can handle the chooser, so instead of
        // starting anything the text goes to the clipboard and state receives a ResException
        // carrying the intent-not-application error string.
        if (chooser.resolveActivity($context2.getPackageManager()) != null) {
            $context2.startActivity(chooser);
        } else {
            ClipboardUtils.copyToClipboardCompose($scope, $clipboard, finalShareText);
            ToastExtKt.showCopiedToast($context2, "Диплинки скопированы");
            final ResException resException = new ResException(com.casheron.R.string.error_intent_not_application);
            $stateKyc.setValue(resException);
        }
        return Unit.INSTANCE;
    }
}
