/*
 * Function1 draw callbacks that pass the GraphicsLayer stored in field a of a shared
 * CacheDrawScopeDragShadowCallback to GraphicsLayerKt.a along with the incoming scope. Mode 0
 * takes a ContentDrawScope. Any other mode takes a plain DrawScope and refuses to run until that
 * layer has been stored.
 */
package androidx.compose.foundation.draganddrop;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.graphics.layer.GraphicsLayerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a_2 implements Function1 {

    // Selects which draw action this instance runs.
    public final int a;
    public final CacheDrawScopeDragShadowCallback b;

    public a_2(CacheDrawScopeDragShadowCallback cacheDrawScopeDragShadowCallback, int i) {
        this.a = i;
        this.b = cacheDrawScopeDragShadowCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
                // Mode 0 passes field a on without a null check.
                GraphicsLayerKt.a(contentDrawScope, this.b.a);
                return Unit.INSTANCE;
            default:
                DrawScope drawScope = (DrawScope) obj;
                GraphicsLayer graphicsLayer = this.b.a;
                // A null layer here means no shadow has been cached yet, so the call fails with
                // IllegalArgumentException and nothing is passed on.
                if (graphicsLayer != null) {
                    GraphicsLayerKt.a(drawScope, graphicsLayer);
                    return Unit.INSTANCE;
                }
                throw new IllegalArgumentException("No cached drag shadow. Check if the drag source node was rendered first");
        }
    }
}
