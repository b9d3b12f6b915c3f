package io.zalsarix.feature.coin.impl
