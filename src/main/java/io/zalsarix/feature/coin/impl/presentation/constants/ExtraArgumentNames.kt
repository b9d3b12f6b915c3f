package io.zalsarix.feature.coin.impl.presentation.constants
