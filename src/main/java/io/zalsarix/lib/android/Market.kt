package io.zalsarix.lib.android
