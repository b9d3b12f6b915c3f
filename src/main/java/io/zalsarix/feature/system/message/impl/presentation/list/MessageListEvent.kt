/*
 * Events a message list screen takes: a back press, or an error change with an optional throwable.
 */
package io.zalsarix.feature.system.message.impl.presentation.list

sealed interface MessageListEvent {
  data object OnBackPressed: MessageListEvent
  data class OnErrorChange(val throwable: Throwable?): MessageListEvent
}
