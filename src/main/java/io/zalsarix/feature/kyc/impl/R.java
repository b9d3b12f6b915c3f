package io.zalsarix.feature.kyc.impl;

public final class R {
}
