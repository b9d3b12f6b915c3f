/*
 * Gives a new random UUID string every time customUDID is read.
 */
package com.eltenix.analytics.internal.platform.repository.utils

import java.util.UUID

class ElteNixUdid {
    val customUDID: String
        get() = UUID.randomUUID().toString()
}
