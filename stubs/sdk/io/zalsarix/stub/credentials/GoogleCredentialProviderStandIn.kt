// Stand-in for Google sign-in through Play services' credential provider (not served by any registry here); the
// manifest names it as the app's credential provider. A Google ID request shows a plain dialog asking for the Google
// account's e-mail instead of the account picker: OK hands back a Google ID token credential (an unsigned JWT,
// "alg":"none", whose claims name the account; the backend stand-in reads them), Cancel ends as a cancelled picker does.
package io.zalsarix.stub.credentials

import android.app.AlertDialog
import android.content.Context
import android.os.CancellationSignal
import android.text.InputType
import android.util.Base64
import android.widget.EditText
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.Executor
import org.json.JSONObject

@Suppress("UNUSED_PARAMETER")
class GoogleCredentialProviderStandIn(context: Context) : CredentialProvider {

    /**
     * Always true in this stub, while Play services' credential provider reports availability by
     * whether a recent enough Google Play services is on the device.
     */
    override fun isAvailableOnDevice(): Boolean = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        // Only the first GetGoogleIdOption is served, and any other request ends in
        // NoCredentialException; Play services' provider also serves password and passkey options.
        val option = request.credentialOptions.filterIsInstance<GetGoogleIdOption>().firstOrNull()
            ?: return executor.execute { callback.onError(NoCredentialException()) }
        val input = EditText(context).apply { inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS }
        AlertDialog.Builder(context)
            .setTitle("accounts.google.com")
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val email = input.text.toString().trim().lowercase()
                val credential = GoogleIdTokenCredential.Builder().setId(email).setIdToken(idToken(email, option.serverClientId)).build()
                executor.execute { callback.onResult(GetCredentialResponse(credential)) }
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }
            .setOnCancelListener { executor.execute { callback.onError(GetCredentialCancellationException()) } }
            .show()
    }

    /**
     * Always fails as unsupported here, unlike Play services' provider, which can save passwords
     * and create passkeys.
     */
    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) = executor.execute { callback.onError(CreateCredentialUnsupportedException()) }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) = executor.execute { callback.onResult(null) }

    private fun idToken(email: String, audience: String): String {
        val header = JSONObject().put("alg", "none").put("typ", "JWT")
        val claims = JSONObject().put("iss", "stand-in").put("aud", audience).put("sub", email).put("email", email)
        return "${encode(header)}.${encode(claims)}."
    }

    private fun encode(json: JSONObject): String =
        Base64.encodeToString(json.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
