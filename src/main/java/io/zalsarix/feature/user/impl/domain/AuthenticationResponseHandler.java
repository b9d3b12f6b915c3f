/*
 * Kotlin function object that takes an AuthenticationResponse, stores its login, auth token and
 * session token in the token storage held by a WelcomeInteractorImpl, and returns Unit.
 */
package io.zalsarix.feature.user.impl.domain;

import io.zalsarix.lib.entity.models.temp.AuthenticationResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthenticationResponseHandler implements Function1 {

    public AuthenticationResponseHandler(WelcomeInteractorImpl interactor, int kind) {
        this.kind = kind;
        this.interactor = interactor;
    }

    public final int kind;

    public final WelcomeInteractorImpl interactor;

    @Override
    public Object invoke(Object o) {
        AuthenticationResponse response = (AuthenticationResponse) o;
        // Both branches make the same saveSession call, so every kind value gives the same result.
        switch (kind) {
            case 0:
                interactor.tokenStorage.saveSession(response.getLogin(), response.getAuthToken(), response.getSessionToken());
                return Unit.INSTANCE;
            default:
                interactor.tokenStorage.saveSession(response.getLogin(), response.getAuthToken(), response.getSessionToken());
                return Unit.INSTANCE;
        }
    }
}
