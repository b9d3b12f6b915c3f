/*
 * Screen state with a loading flag, an optional error and a nullable row list; @Immutable lets
 * Compose treat equal instances as unchanged.
 */
package io.zalsarix.feature.more.impl.presentation.active.sessions

import androidx.compose.runtime.Immutable

import kotlinx.collections.immutable.ImmutableList

@Immutable
public data class ActiveSessionsModel(
    val isLoading: Boolean,
    val throwable: Throwable?,
    val sessions: ImmutableList<ActiveSessionsListModel>?,
)
