/*
 * Carries a login and password under the JSON names "login" and "password". Both getters return an
 * empty string rather than a null field.
 */
package io.zalsarix.lib.entity.models.temp;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Login and password of a new account, handed on to its activation.
 */
public class Credentials {
    @SerializedName("login")
    private final String mLogin;
    @SerializedName("password")
    private final String mPassword;

    public Credentials(@NonNull String login, @NonNull String password) {
        mLogin = login;
        mPassword = password;
    }

    @NonNull
    public String getLogin() {
        // Gson can fill fields without calling this constructor, so a key absent from the JSON
        // leaves the field null.
        return mLogin == null ? "" : mLogin;
    }

    @NonNull
    public String getPassword() {
        return mPassword == null ? "" : mPassword;
    }
}
