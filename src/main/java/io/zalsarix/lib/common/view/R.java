package io.zalsarix.lib.common.view;

public final class R {
}
