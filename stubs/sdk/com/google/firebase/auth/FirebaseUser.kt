// Stand-in for Firebase Auth (not served by any registry here). The ID token is made from what the
// user entered: an unsigned JWT ("alg":"none") whose claims are the provider, the user id and the
// e-mail typed into the sign-in dialog. The backend stand-in reads these claims.
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class FirebaseUser(val uid: String, val email: String, val providerId: String) {

    @Suppress("UNUSED_PARAMETER")
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        val header = JSONObject().put("alg", "none").put("typ", "JWT")
        val claims = JSONObject().put("iss", "stand-in").put("provider", providerId)
            .put("sub", uid).put("email", email)
        return Tasks.forResult(GetTokenResult("${encode(header)}.${encode(claims)}."))
    }

    private fun encode(json: JSONObject): String =
        Base64.encodeToString(json.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
