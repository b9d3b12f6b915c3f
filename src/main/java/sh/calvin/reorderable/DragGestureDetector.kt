/*
 * Selects how a drag starts. The two objects of the sealed interface implement the same suspending
 * extension on PointerInputScope, and each passes its four callbacks unchanged to a Compose drag
 * detector. Callers pick Press or LongPress and run it inside a pointer input block.
 */
package sh.calvin.reorderable

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

public sealed interface DragGestureDetector {
    public suspend fun PointerInputScope.a(
        onDragStart: (Offset) -> Unit,
        onDragEnd: () -> Unit,
        onDragCancel: () -> Unit,
        onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit,
    )

    /**
     * Starts a drag as soon as the pointer moves past touch slop.
     */
    public object Press : DragGestureDetector {
        override suspend fun PointerInputScope.a(
            onDragStart: (Offset) -> Unit,
            onDragEnd: () -> Unit,
            onDragCancel: () -> Unit,
            onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit,
        ) {
            // Suspends while the pointer input scope is active, handling one gesture after
            // another.
            detectDragGestures(
                onDragStart = onDragStart,
                onDragEnd = onDragEnd,
                onDragCancel = onDragCancel,
                onDrag = onDrag,
            )
        }
    }

    /**
     * Starts a drag only after a long press, so plain swipes are left to other handlers such as
     * scrolling.
     */
    public object LongPress : DragGestureDetector {
        override suspend fun PointerInputScope.a(
            onDragStart: (Offset) -> Unit,
            onDragEnd: () -> Unit,
            onDragCancel: () -> Unit,
            onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit,
        ) {
            detectDragGesturesAfterLongPress(
                onDragStart = onDragStart,
                onDragEnd = onDragEnd,
                onDragCancel = onDragCancel,
                onDrag = onDrag,
            )
        }
    }
}
