/*
 * Registration result holding the error text that Platform reports as a failed token.
 */
package com.eltenix.push.internal.platform.repository

data class ExceptionMessage(val message: String) : RegistrationResult()
