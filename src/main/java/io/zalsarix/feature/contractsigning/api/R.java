package io.zalsarix.feature.contractsigning.api;

public final class R {
}
