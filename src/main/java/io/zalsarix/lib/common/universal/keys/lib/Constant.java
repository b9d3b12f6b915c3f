/*
 * Declares an empty public class with no fields or methods.
 */
package io.zalsarix.lib.common.universal.keys.lib;

public class Constant {
}
