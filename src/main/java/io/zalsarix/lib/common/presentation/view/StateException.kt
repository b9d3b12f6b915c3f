package io.zalsarix.lib.common.presentation.view

/**
 * Wraps a failure to restore a screen's saved state; [name] tells which screen and step failed.
 */
class StateException(
    val name: String,
    cause: Throwable
) : RuntimeException(name, cause)
