/*
 * Wraps a collection as a one-argument function that reports whether an element is in it, boxed as
 * a Boolean. All four branches of invoke end in the same collection.contains call. The result
 * therefore depends only on the collection and the element, never on kind. The branches differ
 * only in which static field they read first. A null collection throws NullPointerException on the
 * first invoke.
 */
package app.util;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;

/**
 * Function that tells whether the wrapped collection contains its argument.
 */
public final class ContainsPredicate implements Function1 {

    public final int kind;
    /**
     * Stored by reference and queried on every invoke; how null elements and equality are treated
     * is left to this collection's contains.
     */
    public final Collection collection;

    public ContainsPredicate(int kind, Collection collection) {
        this.kind = kind;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object element) {

        boolean contains;

        switch (this.kind) {

            case 0:
                int vectorBuilderValue = PersistentVectorBuilder.g;
                contains = collection.contains(element);
                return Boolean.valueOf(contains);

            case 1:
                contains = collection.contains(element);
                return Boolean.valueOf(contains);

            case 2:
                int listValue = AbstractPersistentList.b;
                contains = collection.contains(element);
                return Boolean.valueOf(contains);

            default:
                int composeVectorBuilderValue = androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder.i;
                contains = collection.contains(element);
                return Boolean.valueOf(contains);
        }

    }

}
