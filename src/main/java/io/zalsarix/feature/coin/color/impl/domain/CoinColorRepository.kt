/*
 * Empty contract that CoinColorRepositoryImpl implements; it declares no methods.
 */
package io.zalsarix.feature.coin.color.impl.domain

interface CoinColorRepository
