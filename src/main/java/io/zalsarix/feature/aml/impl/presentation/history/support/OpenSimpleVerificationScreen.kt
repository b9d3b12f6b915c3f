/*
 * Route without arguments, sent by the router when verification is started.
 */
package io.zalsarix.feature.aml.impl.presentation.history.support

internal data object OpenSimpleVerificationScreen : AmlHistoryRoute
