package io.zalsarix.feature.coin.impl;

/**
 * feature-скоупный ресурсный класс. Содержит идентификаторы ресурсов, специфичных для данного
 * конкретного feature-модуля проекта
 */
public final class R {

    /** feature-скоупные идентификаторы разметок */
    public static final class layout {}

    /** feature-скоупные идентификаторы view */
    public static final class id {}
}
