/*
 * Permission whose status is observable Compose state, starting at Idle.
 */
package io.zalsarix.lib.common.presentation.compose

import androidx.compose.runtime.mutableStateOf

class StubPermission : Permission {

  val status = mutableStateOf<Permission.Status>(Permission.Status.Idle)
}
