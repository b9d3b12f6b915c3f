/*
 * Hands the selected text to a process-text target through ProcessTextApi23Impl and then closes
 * the context-menu session passed in.
 */
package app.dashboard.bridge;

import android.content.Context;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.ui.text.TextRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProcessTextAction implements Function1 {

    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean readOnly;
    public final CharSequence text;
    /**
     * Holds the selection start and end packed into one long, passed on as the packed value of a
     * TextRange.
     */
    public final long packedRange;

    public ProcessTextAction(Context context, ResolveInfo resolveInfo, boolean readOnly, CharSequence text, long packedRange) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.readOnly = readOnly;
        this.text = text;
        this.packedRange = packedRange;
    }

    @Override
    public final Object invoke(Object obj) {
        TextContextMenuSession textContextMenuSession = (TextContextMenuSession) obj;
        ProcessTextApi23Impl.c.invoke(context, resolveInfo, readOnly, text, new TextRange(packedRange));
        // The session closes only after the call returns, so an exception from that call skips the
        // close.
        textContextMenuSession.close();
        return Unit.INSTANCE;
    }
}
