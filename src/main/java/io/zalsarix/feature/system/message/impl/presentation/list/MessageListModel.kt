/*
 * Screen state with an optional error and a loading flag; by default there is no error and loading
 * is false.
 */
package io.zalsarix.feature.system.message.impl.presentation.list

data class MessageListModel(
  val throwable: Throwable? = null,
  val isLoading: Boolean = false
)
