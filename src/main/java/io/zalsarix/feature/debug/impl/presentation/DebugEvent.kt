/*
 * User events of the debug screen: Finish and Toggle.
 */
package io.zalsarix.feature.debug.impl.presentation

sealed interface DebugEvent {

    data object Finish : DebugEvent

    data object Toggle : DebugEvent

}
