package io.zalsarix.lib.design.system;

public final class BuildConfig {
}
