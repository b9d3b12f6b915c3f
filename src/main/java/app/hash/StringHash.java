/*
 * Derives an int from a seed and a string by delegating to e.f, with 31 as the middle argument.
 */
package app.hash;

import androidx.compose.foundation.text.modifiers.e;

public abstract class StringHash {

    public static int hashString(int i, String other) {
        int lhs = e.f(i, 31, other);
        return lhs;
    }
}
