/*
 * Declares the session operations: ending a session, clearing it, and sending a DTD token.
 */
package io.zalsarix.feature.session.api.domain

interface SessionInteractor {

	suspend fun destroySessionCo()

	fun clearSession()

	fun sendDtdToken(token: String)

}
