/*
 * Declares no members; CurrenciesCollectionInteractorImpl implements it.
 */
package io.zalsarix.feature.currency.impl.domain.collection

interface CurrenciesCollectionInteractor
