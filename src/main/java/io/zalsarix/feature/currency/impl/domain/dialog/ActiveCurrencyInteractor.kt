/*
 * Declares no members; ClassicActiveCurrencyInteractorImpl implements it.
 */
package io.zalsarix.feature.currency.impl.domain.dialog

interface ActiveCurrencyInteractor
