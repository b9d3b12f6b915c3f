package io.zalsarix.feature.token.impl
