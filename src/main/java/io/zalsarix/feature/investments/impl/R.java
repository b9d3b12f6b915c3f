package io.zalsarix.feature.investments.impl;

public final class R {
  public static final class drawable {
  }
}
