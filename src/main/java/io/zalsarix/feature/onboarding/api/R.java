package io.zalsarix.feature.onboarding.api;

public final class R {
}
