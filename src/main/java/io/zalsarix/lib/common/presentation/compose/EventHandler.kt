package io.zalsarix.lib.common.presentation.compose

/**
 * Receives the UI events of a screen.
 */
interface EventHandler<T> {
    fun obtainEvent(event: T)
}
