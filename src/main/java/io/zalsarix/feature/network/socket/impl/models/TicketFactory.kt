/*
 * Builds tickets from a fiat code and coin codes, upper-cased with the English locale and
 * deduplicated.
 */
package io.zalsarix.feature.network.socket.impl.models

import java.util.Locale

val EMPTY_TICKET = Ticket("" , emptySet())

fun newTicket(fiatCode:String , coinsCodesSet : Set<String>) =
   Ticket(fiatCode , coinsCodesSet.map { it.uppercase(Locale.ENGLISH) }.toSet())
