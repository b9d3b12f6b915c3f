// Stand-in for Firebase Auth (not served by any registry here): the ID token of a signed-in user.
package com.google.firebase.auth

class GetTokenResult(val token: String?)
