package io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer
