package io.zalsarix.feature.aml.impl;

public final class R {
  public static final class id {}

  public static final class layout {}
}
