/*
 * Wraps a clipboard copy as a no-argument Kotlin function. On invoke it passes the captured scope,
 * clipboard and text to ClipboardUtils' Compose copy helper, then shows a copied toast for the
 * same text in the captured context, and returns Unit.
 */
package io.zalsarix.feature.more.impl.presentation.affiliate;

import android.content.Context;

import androidx.compose.ui.platform.Clipboard;

import io.zalsarix.lib.common.presentation.view.utils.ToastExtKt;
import io.zalsarix.lib.common.view.ClipboardUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ClipboardCopyAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final Clipboard clipboard;
    public final String text;
    public final Context context;

    public ClipboardCopyAction(CoroutineScope scope, Clipboard clipboard, String text, Context context, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.clipboard = clipboard;
        this.text = text;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same copy-then-toast sequence, so the kind value does not change
        // the outcome. The toast is requested only after the copy call returns.
        switch (this.kind) {
            case 0:
                ClipboardUtils.INSTANCE.copyToClipboardCompose(this.scope, this.clipboard, this.text);
                ToastExtKt.showCopiedToast(this.context, this.text);
                return Unit.INSTANCE;
            default:
                ClipboardUtils.INSTANCE.copyToClipboardCompose(this.scope, this.clipboard, this.text);
                ToastExtKt.showCopiedToast(this.context, this.text);
                return Unit.INSTANCE;
        }
    }
}
