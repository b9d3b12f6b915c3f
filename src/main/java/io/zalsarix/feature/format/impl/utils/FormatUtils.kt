package io.zalsarix.feature.format.impl.utils
