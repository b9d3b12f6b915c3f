/*
 * Implements a one-argument function whose behaviour is chosen by mode. The modes offset a
 * placeable by a clamped scroll value, replace text in a TextFieldBuffer and move its cursor,
 * prune entries from a recompose scope's tracked map, or filter typed numeric text before handing
 * it to a callback. The values target, amount and extra are fixed at construction and cast inside
 * each branch, as is the invoke argument, so a mismatch between mode and argument types fails with
 * a cast exception.
 */
package androidx.compose.foundation

import androidx.collection.MutableObjectIntMap
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.DerivedState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.collection.ScopeMap
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextRangeKt
import io.zalsarix.lib.core.essential.PanicKt
import kotlin.jvm.internal.Ref
import kotlin.text.StringsKt

/**
 * Four numbered modes, 0 to 3, have their own branch; any other mode value, including the 4 set by
 * the Function1 constructor, takes the digits-only fallback branch.
 */
class MultiActionLambda(val target: Any?, val amount: Int, val mode: Int, val extra: Any?) :
    Function1<Any?, Any?> {

    /**
     * Fixes mode to 1, the text-buffer edit, with extra as the list passed to the buffer after the
     * replacement.
     */
    constructor(amount: Int, target: String, extra: ArrayList<*>) : this(target, amount, 1, extra)

    constructor(amount: Int, target: String, extra: Function1<*, *>) : this(target, amount, 4, extra)

    /**
     * Every branch ends at the single return of Unit, so callers can only observe side effects.
     */
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val target = target as ScrollNode
                val placeable = extra as Placeable
                val placementScope = value as Placeable.PlacementScope
                // The scroll value is clamped into 0..amount before it is used, so an out-of-range
                // state never moves the child past its extent.
                var scrollPixels = (target.o.a as SnapshotMutableIntStateImpl).e()
                if (scrollPixels < 0) scrollPixels = 0
                if (scrollPixels > amount) scrollPixels = amount
                // With amount 100 and a clamped scroll of 30, the offset is -70 when target.p is
                // set and -30 otherwise.
                val offset = if (target.p) scrollPixels - amount else -scrollPixels
                // target.q puts the offset on the vertical axis; the other axis always stays 0.
                val offsetX = if (target.q) 0 else offset
                val offsetY = if (target.q) offset else 0
                // The flag is raised only around this single placement call and reset straight
                // after it.
                placementScope.a = true
                Placeable.PlacementScope.p(placementScope, placeable, offsetX, offsetY, null, 12)
                placementScope.a = false
            }

            1 -> {
                val target = target as String
                val newNumbers = extra as List<Nothing>
                val buffer = value as TextFieldBuffer
                // When selection is present, its packed range is the one replaced; otherwise the
                // range in buffer.e is used.
                val selection = buffer.f
                if (selection != null) {
                    val packed = selection.a
                    val start = (packed shr 32).toInt()
                    // The high 32 bits give start and the low 32 bits are passed next, together
                    // with the target string that goes into that range.
                    ImeEditCommand_androidKt.b(
                        buffer,
                        start,
                        (packed and 0xffffffffL).toInt(),
                        target,
                    )
                    // The list is applied only when target is non-empty, over the span from start
                    // that target now fills.
                    if (target.length > 0) buffer.e(
                        start,
                        start + target.length,
                        newNumbers,
                    )
                } else {
                    val packed = buffer.e
                    val start = (packed shr 32).toInt()
                    ImeEditCommand_androidKt.b(
                        buffer,
                        start,
                        (packed and 0xffffffffL).toInt(),
                        target,
                    )
                    if (target.length > 0) buffer.e(
                        start,
                        start + target.length,
                        newNumbers,
                    )
                }

                // Start is read again because the edit above may have changed buffer.e.
                val start = (buffer.e shr 32).toInt()
                // With start 5 and amount 2, the cursor goes to 6; with amount 0 and target "abc",
                // it goes to 2.
                val newCursorPos = if (amount > 0) start + amount - 1 else start + amount - target.length
                // Clamping keeps the collapsed range inside the current text even when amount
                // pushes it below 0 or past the end.
                val safeCursorPos = newCursorPos.coerceIn(0, buffer.c.length)
                val rangeTorest = TextRangeKt.a(safeCursorPos, safeCursorPos)
                buffer.g(rangeTorest)
            }

            2 -> {
                val target = target as RecomposeScopeImpl
                val tracked = extra as MutableObjectIntMap<Any>
                val composition = value as Composition
                // Pruning runs only when the scope still has this token, still owns this same map,
                // and the composition is a CompositionImpl; otherwise the call does nothing.
                if (target.e == amount && tracked == target.f && composition is CompositionImpl) {
                    // Walk the map group by group and drop every entry whose token differs from amount
                    val metadata = tracked.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Every group before lastIndex yields 8 slots, and the group equal
                                // to lastIndex yields 7.
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (offset in 0 until count) {
                                    // Only slots whose current low byte is below 128 are read; the
                                    // word is shifted by 8 after each slot.
                                    if ((word and 0xffL) < 128L) {
                                        val index = (group shl 3) + offset
                                        val key = tracked.b[index]
                                        val remove = tracked.c[index] != amount
                                        if (remove) {
                                            val g = composition.g
                                            ScopeMap.b(g, key, target)
                                            if (key is DerivedState<*>) {
                                                // A derived state key is dropped from composition.j
                                                // only once g no longer holds it for any scope.
                                                if (!g.c(key)) {
                                                    ScopeMap.c(composition.j, key)
                                                }
                                                val derivedStateMap = target.g
                                                derivedStateMap?.l(key)
                                            }
                                        }
                                        if (remove) {
                                            // The slot is removed only after the key has been
                                            // unregistered from the composition's maps.
                                            tracked.g(index)
                                        }
                                    }
                                    word = word shr 8
                                }
                                // A short group means the last group was just handled, so the walk
                                // stops.
                                if (count != 8) break
                            }
                            if (group == lastIndex) break
                            group++
                        }
                    }
                }
            }

            3 -> {
                val ref = target as Ref.ObjectRef<String>
                val onValueChange = extra as Function1<String, Unit>
                val s = value as String
                var proposed: String
                // The first matching condition decides proposed, so the order of these checks
                // matters.
                when {
                    s.length == 0 -> proposed = ""
                    s == "-" -> proposed = ""
                    Regex("\\D").c(s) -> proposed = ""
                    Regex("0+").c(s) -> proposed = "0"
                    StringsKt.L(s, '.') -> proposed = "0$s"
                    StringsKt.s('.', 0, 6, s) >= 0 && Regex("0+").c(s.substring(0, StringsKt.s('.', 0, 6, s))) && s.length > StringsKt.s('.', 0, 6, s) && !StringsKt.k(
                        StringsKt.s('.', 0, 6, s).let { if (it == -1) s else s.substring(it + 1, s.length) },
                        '.'
                    ) -> {
                        proposed = "0." + s.substring(StringsKt.s('.', 0, 6, s) + 1)
                    }
                    StringsKt.s('.', 0, 6, s) < 0 && s.startsWith("0") && s.length > 1 -> {
                        proposed = StringsKt.c0(s, '0')
                    }
                    else -> {
                        // The fallback keeps digits and at most one dot, and only a dot that
                        // follows a digit: "a1.2.3" becomes "1.23" and ".5" becomes "5".
                        val clean = StringBuilder()
                        var dot = false
                        val s2 = s
                        for (i in 0 until s2.length) {
                            val c = s2[i]
                            if (Character.isDigit(c)) clean.append(c)
                            else if (c == '.' && !dot && clean.length > 0) {
                                clean.append(c)
                                dot = true
                            }
                        }
                        proposed = clean.toString()
                    }
                }

                // A negative amount reaches PanicKt.a before any decimal trimming is done.
                if (amount < 0) PanicKt.a()
                if (StringsKt.k(proposed, '.')) {
                    // decimalPart is the text after the first dot, and is rebuilt with amount by
                    // StringsKt.R.
                    val decimalPart = StringsKt.s('.', 0, 6, proposed).let { if (it == -1) proposed else proposed.substring(it + 1, proposed.length) }
                    proposed = StringsKt.O(proposed, '.') + "." + StringsKt.R(amount, decimalPart)
                }
                // The ref is updated before the callback runs, so the callback sees the same value
                // the ref holds.
                ref.element = proposed
                onValueChange.invoke(proposed)
            }

            else -> {
                val oldText = target as String
                val onValueChange = extra as Function1<String, Unit>
                val s = value as String
                val clean = StringBuilder()
                for (i in 0 until s.length) {
                    val c = s[i]
                    if (Character.isDigit(c)) clean.append(c)
                }
                val numbersOnly = clean.toString()

                // Report the digits only when the input fits into amount characters and has changed
                if (s.length <= amount && numbersOnly != oldText) {
                    // The length check uses the raw input, so with amount 4, "12a3" still reports
                    // "123" unless oldText is already "123".
                    onValueChange.invoke(numbersOnly)
                }
            }
        }
        return Unit
    }
}
