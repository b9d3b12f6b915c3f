package io.zalsarix.feature.splash.impl;

public final class R {
  public static final class drawable {
  }

  public static final class style {
  }
}
