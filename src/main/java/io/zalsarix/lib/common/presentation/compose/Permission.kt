/*
 * Models a permission and the states its request can be in: granted, rationale needed, denied or
 * idle.
 */
package io.zalsarix.lib.common.presentation.compose

sealed interface Permission {

  sealed interface Status {

    data object Granted : Status

    data object ShouldShowRequestPermissionRationale : Status

    class Denied : Status {

      /**
       * Any two Denied instances compare equal, whatever their identity.
       */
      override fun equals(other: Any?): Boolean = this === other || other is Denied

      // Hashing is not supported.
      override fun hashCode(): Int = throw NullPointerException()

      override fun toString(): String = "Denied(resultSource=null)"
    }

    data object Idle : Status
  }
}
