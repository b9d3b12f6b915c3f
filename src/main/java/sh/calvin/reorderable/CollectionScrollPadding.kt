/*
 * Every instance equals every other, shares one constant hash and prints a fixed text with zero
 * start and end.
 */
package sh.calvin.reorderable

public class CollectionScrollPadding {

    override fun equals(other: Any?): Boolean =
        this === other || other is CollectionScrollPadding

    /**
     * 0.0f.hashCode() is 0, so the hash is always 0, consistent with every instance being equal.
     */
    override fun hashCode(): Int = 0.0f.hashCode() * 31 + 0.0f.hashCode()

    override fun toString(): String = "CollectionScrollPadding(start=0.0, end=0.0)"

    public companion object
}
