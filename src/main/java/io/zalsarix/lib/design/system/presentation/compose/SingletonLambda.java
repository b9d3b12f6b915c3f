/*
 * No-argument callback whose invoke reads one static member of a ComposableSingletons holder,
 * chosen by index, and then returns Unit. The value read goes into a local that is never used
 * afterwards. For object-typed members such as INSTANCE or a ComposableLambdaImpl field, the read
 * is a static field access, which makes the JVM initialise the holder class the first time it is
 * touched. Indices 3 and 4 read nothing. Any index outside 0 to 28 falls to the warning holder.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import io.zalsarix.lib.design.system.presentation.compose.custom.ComposableSingletons$AmountTextFieldKt;
import io.zalsarix.lib.design.system.presentation.compose.custom.ComposableSingletons$ExpandableHeaderComponentKt;
import io.zalsarix.lib.design.system.presentation.compose.custom.ComposableSingletons$FlowFieldRowComponentKt;
import io.zalsarix.lib.design.system.presentation.compose.custom.ComposableSingletons$HeaderRowComponentKt;
import io.zalsarix.lib.design.system.presentation.compose.custom.ComposableSingletons$NegativeComponentKt;
import io.zalsarix.lib.design.system.presentation.compose.custom.ComposableSingletons$PinInputComponentKt;
import io.zalsarix.lib.design.system.presentation.compose.custom.ComposableSingletons$StatusFieldComponentRestyleKt;
import io.zalsarix.lib.design.system.presentation.compose.custom.ComposableSingletons$WarningComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SingletonLambda implements Function0 {
    public final int index;

    /**
     * The index is fixed at construction with no range check, so out-of-range values reach the
     * default branch rather than failing.
     */
    public SingletonLambda(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch yields Unit.INSTANCE, so callers cannot tell the indices apart by the
        // result. The index only decides which holder class is touched.
        return switch (this.index) {
            case 0 -> {
                // Cases 0 to 2 read the same INSTANCE of the toolbar holder. After the first read
                // has initialised that class, later reads have no further effect.
                ComposableSingletons$ToolbarComponentKt singleton = ComposableSingletons$ToolbarComponentKt.INSTANCE;
                yield Unit.INSTANCE;
            }
            case 1 -> {
                ComposableSingletons$ToolbarComponentKt singleton = ComposableSingletons$ToolbarComponentKt.INSTANCE;
                yield Unit.INSTANCE;
            }
            case 2 -> {
                ComposableSingletons$ToolbarComponentKt singleton = ComposableSingletons$ToolbarComponentKt.INSTANCE;
                yield Unit.INSTANCE;
            }
            // Indices 3 and 4 touch no class and just return Unit.
            case 3 -> Unit.INSTANCE;
            case 4 -> Unit.INSTANCE;
            case 5 -> {
                // Cases 5, 18, 19 and the default branch read an int keyIndex field, and the local
                // is discarded.
                int key = ComposableSingletons$AmountTextFieldKt.keyIndex;
                yield Unit.INSTANCE;
            }
            case 6 -> {
                // Case 6 reads headerLambda from the expandable-header holder.
                ComposableLambdaImpl lambda = ComposableSingletons$ExpandableHeaderComponentKt.headerLambda;
                yield Unit.INSTANCE;
            }
            case 7 -> {
                // Cases 7 through 14 all read the same fieldLambda1, so eight indices behave
                // identically.
                ComposableLambdaImpl lambda = ComposableSingletons$FlowFieldRowComponentKt.fieldLambda1;
                yield Unit.INSTANCE;
            }
            case 8 -> {
                ComposableLambdaImpl lambda = ComposableSingletons$FlowFieldRowComponentKt.fieldLambda1;
                yield Unit.INSTANCE;
            }
            case 9 -> {
                ComposableLambdaImpl lambda = ComposableSingletons$FlowFieldRowComponentKt.fieldLambda1;
                yield Unit.INSTANCE;
            }
            case 10 -> {
                ComposableLambdaImpl lambda = ComposableSingletons$FlowFieldRowComponentKt.fieldLambda1;
                yield Unit.INSTANCE;
            }
            case 11 -> {
                ComposableLambdaImpl lambda = ComposableSingletons$FlowFieldRowComponentKt.fieldLambda1;
                yield Unit.INSTANCE;
            }
            case 12 -> {
                ComposableLambdaImpl lambda = ComposableSingletons$FlowFieldRowComponentKt.fieldLambda1;
                yield Unit.INSTANCE;
            }
            case 13 -> {
                ComposableLambdaImpl lambda = ComposableSingletons$FlowFieldRowComponentKt.fieldLambda1;
                yield Unit.INSTANCE;
            }
            case 14 -> {
                ComposableLambdaImpl lambda = ComposableSingletons$FlowFieldRowComponentKt.fieldLambda1;
                yield Unit.INSTANCE;
            }
            case 15 -> {
                // Cases 15 to 17 read the INSTANCE of the header-row holder.
                ComposableSingletons$HeaderRowComponentKt singleton = ComposableSingletons$HeaderRowComponentKt.INSTANCE;
                yield Unit.INSTANCE;
            }
            case 16 -> {
                ComposableSingletons$HeaderRowComponentKt singleton = ComposableSingletons$HeaderRowComponentKt.INSTANCE;
                yield Unit.INSTANCE;
            }
            case 17 -> {
                ComposableSingletons$HeaderRowComponentKt singleton = ComposableSingletons$HeaderRowComponentKt.INSTANCE;
                yield Unit.INSTANCE;
            }
            case 18 -> {
                int key = ComposableSingletons$NegativeComponentKt.keyIndex;
                yield Unit.INSTANCE;
            }
            case 19 -> {
                int key = ComposableSingletons$NegativeComponentKt.keyIndex;
                yield Unit.INSTANCE;
            }
            case 20 -> {
                // Cases 20 to 24 read pinInputLambda from the PIN input holder.
                ComposableLambdaImpl lambda = ComposableSingletons$PinInputComponentKt.pinInputLambda;
                yield Unit.INSTANCE;
            }
            case 21 -> {
                ComposableLambdaImpl lambda = ComposableSingletons$PinInputComponentKt.pinInputLambda;
                yield Unit.INSTANCE;
            }
            case 22 -> {
                ComposableLambdaImpl lambda = ComposableSingletons$PinInputComponentKt.pinInputLambda;
                yield Unit.INSTANCE;
            }
            case 23 -> {
                ComposableLambdaImpl lambda = ComposableSingletons$PinInputComponentKt.pinInputLambda;
                yield Unit.INSTANCE;
            }
            case 24 -> {
                ComposableLambdaImpl lambda = ComposableSingletons$PinInputComponentKt.pinInputLambda;
                yield Unit.INSTANCE;
            }
            case 25 -> {
                // Cases 25 to 28 read statusLambda from the status-field holder.
                ComposableLambdaImpl lambda = ComposableSingletons$StatusFieldComponentRestyleKt.statusLambda;
                yield Unit.INSTANCE;
            }
            case 26 -> {
                ComposableLambdaImpl lambda = ComposableSingletons$StatusFieldComponentRestyleKt.statusLambda;
                yield Unit.INSTANCE;
            }
            case 27 -> {
                ComposableLambdaImpl lambda = ComposableSingletons$StatusFieldComponentRestyleKt.statusLambda;
                yield Unit.INSTANCE;
            }
            case 28 -> {
                ComposableLambdaImpl lambda = ComposableSingletons$StatusFieldComponentRestyleKt.statusLambda;
                yield Unit.INSTANCE;
            }
            // Index 29, negative indices and any larger value all land here and read the warning
            // holder's keyIndex.
            default -> {
                int key = ComposableSingletons$WarningComponentKt.keyIndex;
                yield Unit.INSTANCE;
            }
        };
    }
}
