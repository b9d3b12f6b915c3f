package io.zalsarix.lib.common.local.currency.data
