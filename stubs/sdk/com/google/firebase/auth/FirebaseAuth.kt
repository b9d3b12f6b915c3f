// Stand-in for Firebase Auth (not served by any registry here). A provider sign-in shows a plain
// dialog asking for the account's e-mail instead of the provider's web page; OK signs that user in
// (see FirebaseUser for the token), Cancel fails the task as a cancelled web sign-in does.
package com.google.firebase.auth

import android.app.Activity
import android.app.AlertDialog
import android.text.InputType
import android.widget.EditText
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class FirebaseAuth private constructor() {

    /** The sign-in dialog belongs to its activity, so no sign-in outlives an activity restart. */
    val pendingAuthResult: Task<AuthResult>?
        get() = null

    fun startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> {
        val source = TaskCompletionSource<AuthResult>()
        val input = EditText(activity).apply { inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS }
        AlertDialog.Builder(activity)
            .setTitle(provider.providerId)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val email = input.text.toString().trim()
                source.trySetResult(AuthResult(FirebaseUser(email.lowercase(), email, provider.providerId)))
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                source.trySetException(FirebaseAuthWebException("ERROR_WEB_CONTEXT_CANCELED", "The sign-in was cancelled by the user."))
            }
            .setOnCancelListener {
                source.trySetException(FirebaseAuthWebException("ERROR_WEB_CONTEXT_CANCELED", "The sign-in was cancelled by the user."))
            }
            .show()
        return source.task
    }

    fun signOut() {
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
