/*
 * Sealed marker type for the destinations the history screen can be sent to.
 */
package io.zalsarix.feature.aml.impl.presentation.history.support

internal sealed interface AmlHistoryRoute
