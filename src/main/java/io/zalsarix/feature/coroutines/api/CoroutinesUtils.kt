package io.zalsarix.feature.coroutines.api
