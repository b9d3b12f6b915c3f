package io.zalsarix.feature.support.api.domain

/**
 * Interactor for support-related operations.
 */
interface SupportInteractor {

    /**
     * Sets the preferred support language.
     */
    fun setLanguage(languageCode: String)

    /**
     * Identifies a user for support.
     */
    fun loginIdentifiedUser(contact: String, hash: String)

    /**
     * Updates the contact information for the currently logged-in support user.
     */
    fun updateUserContact(contact: String, name: String?)
    /**
     * Identifies an anonymous user for support.
     */
    fun loginUnidentifiedUser()

    /**
     * Resets the current support session (logout).
     */
    fun logout()
}
