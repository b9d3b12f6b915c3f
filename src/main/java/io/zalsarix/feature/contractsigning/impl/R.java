package io.zalsarix.feature.contractsigning.impl;

public final class R {
}
