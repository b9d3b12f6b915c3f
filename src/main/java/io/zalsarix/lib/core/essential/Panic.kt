package io.zalsarix.lib.core.essential

/**
 * Marks a branch that must never be reached.
 */
fun panic(): Nothing = throw IllegalStateException("Unreachable branch reached.")
