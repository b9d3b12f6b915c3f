/*
 * Replays one of four composable calls with up to nine captured arguments. Each constructor fixes
 * classId at 0, 1, 2 or 3 and spreads its arguments over shared fields whose meaning depends on
 * that id. For example, content holds a composable lambda for id 0, a Function3 for id 1 and a
 * String for ids 2 and 3. invoke casts those fields back according to classId and makes the
 * matching call, forwarding both changed and defaults. Ids 0 and 1 return Unit.a, while id 2 and
 * the default branch return the callee's result and also forward the int unboxed from obj2.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import io.intercom.android.sdk.m5.conversation.states.GroupingPosition;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.views.compose.AttributeCollectorCardKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContextMenuComposeLambda implements Function2 {
    // Selects which composable invoke calls.
    public final int classId;
    /**
     * For ids 0 and 1 it is OR-ed with 1 and passed through RecomposeScopeImplKt.a. For ids 2 and
     * 3 it is forwarded unchanged.
     */
    public final int changed;
    /**
     * Forwarded unchanged in every branch, placed right after the changed value in each call.
     */
    public final int defaults;
    public final Modifier modifier;
    /**
     * Holds enabled, restoredFinAnswerRowAnswer, isLightMode or itemsAvailable, depending on the
     * constructor, and is passed as a plain boolean.
     */
    public final boolean flag;
    /**
     * Holds the ContextMenuState, Shape, Part or the first List, depending on classId.
     */
    public final Object subject;
    /**
     * Holds the dismiss callback, the click callback, a Function0 or the second List, depending on
     * classId.
     */
    public final Object callback;
    /**
     * Holds a Function1, PaddingValues or the onItemClick Function1, depending on classId.
     */
    public final Object handler;
    public final Object secondary;
    /**
     * Holds a composable lambda for id 0, a Function3 for id 1 and a String for ids 2 and 3.
     */
    public final Object content;

    /**
     * Fixes classId at 3, which no case label names, so invoke handles it in the default branch
     * with AttributeCollectorCardKt.c. The three lists go to subject, callback and secondary, in
     * that order.
     */
    public ContextMenuComposeLambda(Modifier modifier, List listUpToEveryN3, List listUpToEveryN2, List entryListDraws, String restoredAttributeCollectorCardAnswer, boolean isLightMode, Function1 onItemClick, int i, int i2) {
        this.classId = 3;
        this.modifier = modifier;
        this.subject = listUpToEveryN3;
        this.callback = listUpToEveryN2;
        this.secondary = entryListDraws;
        this.content = restoredAttributeCollectorCardAnswer;
        this.flag = isLightMode;
        this.handler = onItemClick;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes classId at 2. The String parameter onAnswerSelected is stored in content and passed to
     * FinAnswerRowKt.f in fourth position.
     */
    public ContextMenuComposeLambda(Part part, GroupingPosition position, Modifier modifier, String onAnswerSelected, Function1 onBlockClicked, boolean restoredFinAnswerRowAnswer, Function0 function0, int i, int i2) {
        this.classId = 2;
        this.subject = part;
        this.secondary = position;
        this.modifier = modifier;
        this.content = onAnswerSelected;
        this.handler = onBlockClicked;
        this.flag = restoredFinAnswerRowAnswer;
        this.callback = function0;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes classId at 1 and maps the button parameters onto the shared fields; for example,
     * PaddingValues goes to handler and Shape to subject.
     */
    public ContextMenuComposeLambda(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, PaddingValues contentPadding, Function3 content, int i, int i2) {
        this.classId = 1;
        this.callback = onClick;
        this.modifier = modifier;
        this.flag = enabled;
        this.subject = shape;
        this.secondary = colors;
        this.handler = contentPadding;
        this.content = content;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes classId at 0. onTouchDown is stored in secondary and the composable content in
     * content.
     */
    public ContextMenuComposeLambda(ContextMenuState state, Function0 onDismissRequest, Function1 selectionHandle, Modifier modifier, boolean itemsAvailable, Function0 onTouchDown, ComposableLambdaImpl content, int i, int i2) {
        this.classId = 0;
        this.subject = state;
        this.callback = onDismissRequest;
        this.handler = selectionHandle;
        this.modifier = modifier;
        this.flag = itemsAvailable;
        this.secondary = onTouchDown;
        this.content = content;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the four constructors set classId, so in practice it is 0 to 3. Any other value
        // would also fall to the default branch.
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedChanged = RecomposeScopeImplKt.a(this.changed | 1);
                // The call takes changed after passing it through RecomposeScopeImplKt.a with bit
                // 1 set, followed by defaults unmodified. For example, changed = 2 and defaults =
                // 8 arrive as a(3) and 8.
                ContextMenuArea_androidKt.b((ContextMenuState) this.subject, (Function0) this.callback, (Function1) this.handler, this.modifier, this.flag, (Function0) this.secondary, (ComposableLambdaImpl) this.content, composer, updatedChanged, this.defaults);
                return Unit.a;
            }
            case 1: {
                Function0 onClick = (Function0) this.callback;
                Shape shape = (Shape) this.subject;
                ButtonColors buttonColors = (ButtonColors) this.secondary;
                PaddingValues paddingValues = (PaddingValues) this.handler;
                Function3 function3 = (Function3) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedChanged = RecomposeScopeImplKt.a(this.changed | 1);
                // Same flag handling as case 0: the adjusted changed comes first, then defaults as
                // passed to the constructor.
                ButtonKt.c(onClick, this.modifier, this.flag, shape, buttonColors, paddingValues, function3, composer, updatedChanged, this.defaults);
                return Unit.a;
            }
            case 2: {
                Part part = (Part) this.subject;
                GroupingPosition groupingPosition = (GroupingPosition) this.secondary;
                String str = (String) this.content;
                Function1 function1 = (Function1) this.handler;
                Function0 function0 = (Function0) this.callback;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // changed and defaults are passed unchanged ahead of the composer and the unboxed
                // int, and the callee's result is returned instead of Unit.a.
                return FinAnswerRowKt.f(part, groupingPosition, this.modifier, str, function1, this.flag, function0, this.changed, this.defaults, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Handles classId 3. Its argument order is modifier, the three lists from subject,
                // callback and secondary, then the String, flag and handler.
                return AttributeCollectorCardKt.c(this.modifier, (List) this.subject, (List) this.callback, (List) this.secondary, (String) this.content, this.flag, (Function1) this.handler, this.changed, this.defaults, composer, intValue);
            }
        }
    }
}
