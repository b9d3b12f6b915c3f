/*
 * An argument-free serializable marker object that identifies one destination.
 */
package io.zalsarix.feature.more.impl.presentation

import kotlinx.serialization.Serializable

@Serializable
object ChangePasswordFlowRoute
