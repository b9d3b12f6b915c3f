/*
 * Declares Google and Apple sign-in, each taking one string and returning a SingleDoOnSuccess over
 * AuthenticationResponse.
 */
package io.zalsarix.feature.user.impl.domain

import io.zalsarix.lib.entity.models.temp.AuthenticationResponse
import io.reactivex.internal.operators.single.SingleDoOnSuccess

interface WelcomeInteractor {

    fun signInWithApple(arg: String): SingleDoOnSuccess<AuthenticationResponse>

    fun signInWithGoogle(arg: String): SingleDoOnSuccess<AuthenticationResponse>
}
