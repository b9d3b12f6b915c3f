// Stand-in for the Intercom SDK (its graph is not served here: it needs compose-bom 2025.11.01 and
// Ably): the user attributes the app hands to Intercom.
package io.intercom.android.sdk

class UserAttributes private constructor(val attributes: Map<String, String?>) {

    class Builder {
        private val attributes = linkedMapOf<String, String?>()

        fun withName(name: String?) = apply { attributes["name"] = name }
        fun withUserId(userId: String?) = apply { attributes["user_id"] = userId }
        fun withEmail(email: String?) = apply { attributes["email"] = email }
        fun withPhone(phone: String?) = apply { attributes["phone"] = phone }
        fun withLanguageOverride(language: String?) = apply { attributes["language_override"] = language }
        fun build() = UserAttributes(attributes.toMap())
    }

    override fun toString(): String = attributes.toString()
}
