// Stand-in for Firebase Auth (not served by any registry here): the outcome of a sign-in.
package com.google.firebase.auth

class AuthResult(val user: FirebaseUser?)
