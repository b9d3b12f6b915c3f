package io.zalsarix.lib.bottom.navigation;

public final class R {
}
