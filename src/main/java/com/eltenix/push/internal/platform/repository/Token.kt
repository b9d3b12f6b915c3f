/*
 * Registration result carrying the token string that Platform reports as a success.
 */
package com.eltenix.push.internal.platform.repository

data class Token(val token: String) : RegistrationResult()
