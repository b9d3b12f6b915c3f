/*
 * Declares an empty final class with no fields or methods.
 */
package io.zalsarix.lib.core.essential;

public final class StringUtils {
}
