/*
 * Declares a suspending login with an optional third argument and a second login call returning an
 * untyped Single.
 */
package io.zalsarix.feature.user.impl.domain

import io.zalsarix.lib.entity.models.temp.AuthenticationResponse
import io.reactivex.Single

interface AuthenticationInteractor {

    suspend fun login(arg1: String, arg2: String, arg3: String?): AuthenticationResponse

    fun loginSingle(arg1: String, arg2: String): Single<*>
}
