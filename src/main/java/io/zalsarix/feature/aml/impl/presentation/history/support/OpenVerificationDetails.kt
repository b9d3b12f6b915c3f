/*
 * Route carrying the id of the verification whose details are opened.
 */
package io.zalsarix.feature.aml.impl.presentation.history.support

internal data class OpenVerificationDetails(
    val verificationId: String
) : AmlHistoryRoute
