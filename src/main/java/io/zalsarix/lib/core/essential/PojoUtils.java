/*
 * Offers two null-tolerant helpers. isNotEmpty treats null, or an empty Collection or Map, as
 * empty and anything else as present. parseDecimal turns text into a BigDecimal and falls back to
 * ZERO instead of throwing.
 */
package io.zalsarix.lib.core.essential;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

public final class PojoUtils {

    public static boolean isNotEmpty(@Nullable JsonElement element) {
        if (element instanceof Collection) {
            return !((Collection) element).isEmpty();
        }
        if (element instanceof Map) {
            return !((Map) element).isEmpty();
        }
        return element != null;
    }

    @NonNull
    public static BigDecimal parseDecimal(@Nullable String string) {
        // Null, "" and unparseable text such as "1,5" all return BigDecimal.ZERO, while "1.50"
        // returns 1.50 with its scale kept.
        try {
            if (string != null && string.length() != 0) {
                return new BigDecimal(string);
            }
        } catch (Exception ignored) {
        }
        return BigDecimal.ZERO;
    }
}
