/*
 * Sorts Invalidation values in ascending order of their b field.
 */
package androidx.compose.runtime

class InvalidationComparator : Comparator<Invalidation> {
    override fun compare(a: Invalidation, b: Invalidation): Int = a.b compareTo b.b
}
