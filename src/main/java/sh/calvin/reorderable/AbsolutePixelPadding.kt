/*
 * Instances compare equal only to themselves; equals on another instance, hashCode and toString
 * all throw NullPointerException.
 */
package sh.calvin.reorderable

public class AbsolutePixelPadding {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is AbsolutePixelPadding) {
            throw NullPointerException()
        }
        return false
    }

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = throw NullPointerException()

    public companion object
}
