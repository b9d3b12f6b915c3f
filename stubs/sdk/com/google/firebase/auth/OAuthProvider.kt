// Stand-in for Firebase Auth (not served by any registry here): a sign-in provider (e.g.
// "apple.com") with its extra parameters and scopes.
package com.google.firebase.auth

class OAuthProvider private constructor(
    val providerId: String,
    val customParameters: Map<String, String>,
    val scopes: List<String>
) {
    class Builder internal constructor(private val providerId: String) {
        private val customParameters = linkedMapOf<String, String>()
        private var scopes: List<String> = emptyList()

        fun addCustomParameter(key: String, value: String) = apply { customParameters[key] = value }

        fun setScopes(scopes: List<String>) = apply { this.scopes = scopes.toList() }

        fun build() = OAuthProvider(providerId, customParameters.toMap(), scopes)
    }

    companion object {
        @JvmStatic
        fun newBuilder(providerId: String) = Builder(providerId)
    }
}
