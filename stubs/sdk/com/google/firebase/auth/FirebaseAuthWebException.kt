// Stand-in for Firebase Auth (not served by any registry here): a provider sign-in that ended in
// the sign-in page, e.g. cancelled by the user.
package com.google.firebase.auth

class FirebaseAuthWebException(val errorCode: String, message: String) : Exception(message)
