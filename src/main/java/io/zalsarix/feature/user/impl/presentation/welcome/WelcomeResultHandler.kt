/*
 * Adapts Play services Task listeners and an RxJava Consumer to one wrapped target. The success
 * and accept callbacks cast target to a function of Any? and call it with the result, and every
 * kind value in both methods leads to that same call. The failure callback instead needs target to
 * be a WelcomeViewModel. It stores that view model's current state, copied with the exception, in
 * savedState under KEY_STATE. An instance used for failures must therefore wrap the view model,
 * and one used for results must wrap a function.
 */
package io.zalsarix.feature.user.impl.presentation.welcome

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.FirebaseAuthWebException
import io.reactivex.functions.Consumer

/**
 * Forwards Task and Rx callbacks of the welcome screen to the wrapped target.
 * [kind] selects the callback variant.
 */
class WelcomeResultHandler<T> constructor(
    val target: T,
    val kind: Int
) :
    OnSuccessListener<Any>, OnFailureListener, Consumer<Any> {

    override fun onSuccess(result: Any) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                with(WelcomeViewModel.Companion) { (target as (Any?) -> Unit).invoke(result) }
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                with(WelcomeViewModel.Companion) { (target as (Any?) -> Unit).invoke(result) }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                with(WelcomeViewModel.Companion) { (target as (Any?) -> Unit).invoke(result) }
            }

        }
    }

    override fun onFailure(ex: Exception) {
        // Throws ClassCastException if target is not a WelcomeViewModel, for example a handler
        // built around a lambda for onSuccess.
        val viewModel = (target as WelcomeViewModel)
        val stateFlow = viewModel.stateFlow
        val savedStateHandler = viewModel.savedState
        if (ex is FirebaseAuthWebException) {
            with(WelcomeViewModel.Companion) {
                // A web sign-in cancelled by the user is dropped, so the state records no error;
                // any other web auth error code is stored like other exceptions.
                if (ex.errorCode != "ERROR_WEB_CONTEXT_CANCELED") {
                    savedStateHandler["KEY_STATE"] = stateFlow.value.copy(ex)
                }
            }
        } else {
            savedStateHandler["KEY_STATE"] = stateFlow.value.copy(ex)
        }
    }

    override fun accept(result: Any) {
        when (kind) {
            4 -> {
                @Suppress("UNCHECKED_CAST")
                with(WelcomeViewModel.Companion) { (target as (Any?) -> Unit).invoke(result) }
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                with(WelcomeViewModel.Companion) { (target as (Any?) -> Unit).invoke(result) }
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(result)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(result)
            }

        }
    }
}
