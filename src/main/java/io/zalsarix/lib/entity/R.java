package io.zalsarix.lib.entity;

public final class R {}
