package io.zalsarix.feature.contractsigning.impl.presentation.signing.support
