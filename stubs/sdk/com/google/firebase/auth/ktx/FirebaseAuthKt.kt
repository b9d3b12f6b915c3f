// Stand-in for Firebase Auth's Kotlin extension (not served by any registry here).
@file:JvmName("FirebaseAuthKt")
package com.google.firebase.auth.ktx

import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
