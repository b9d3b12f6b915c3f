package io.zalsarix.feature.kyc.api;

public final class R {
}
