/*
 * Parses a payment URI of the form scheme:address?name=value&... into an ordered map, checked
 * against the scheme given at construction. parse fills params and reports each rule break as a
 * URISyntaxException carrying the whole input. addParam is where repeated names are rejected.
 * Because params is never cleared, an instance supports one parse call: a second call fails on the
 * duplicate address.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.net.URISyntaxException
import java.net.URLDecoder
import java.util.LinkedHashMap
import java.util.Locale

class CoinURI(uri: String) {
    private val uri: String

    /**
     * Keeps insertion order, so address comes first, followed by query parameters in the order
     * they appear.
     */
    val params: LinkedHashMap<String, String> = LinkedHashMap()

    init {
        this.uri = uri
    }


    @Throws(URISyntaxException::class)
    fun parse(input: String) {
        val s = uri + ":"

        if (!input.startsWith(s)) {
            throw URISyntaxException(input, "Неподдерживаемая схема URI: $uri")
        }

        val str = input.substring(s.length)
        // Only the first ? splits. With scheme coin, for example, coin:abc?amount=1.5&label=a%20b
        // gives address abc, amount 1.5 and label "a b".
        val strings: List<String> = str.split("\\?".toRegex(), limit = 2)
        if (strings.isEmpty()) {
            throw URISyntaxException(input, "Нет данных, кроме схемы")
        }
        val address: String = strings[0]
        // The address must be non-empty and free of & and =, so input without a ?, such as
        // coin:amount=1, is rejected here.
        if (address.length <= 0 || address.indexOf("&") > -1 || address.indexOf('=') > -1) {
            throw URISyntaxException(input, "Некорректный адрес")
        }

        if (address.startsWith("//transfer/")) {
            addParam("address", address.substring("//transfer/".length), input)
        } else {
            addParam("address", address, input)
        }

        if (strings.size > 1) {
            val params: List<String> = strings.get(1).split("&")
            for (aParam in params) {
                val indexOfEquals = aParam.indexOf('=')
                // An empty query, as in coin:abc? or a query with a trailing &, yields an empty
                // part with no = and fails here.
                if (indexOfEquals == -1) {
                    throw URISyntaxException(input, "Нет разделителя параметра $aParam")
                }
                if (indexOfEquals == 0) {
                    throw URISyntaxException(input, "Пустое имя параметра $aParam")
                }
                // Names are lower-cased with a fixed locale, so Amount and AMOUNT both count as
                // amount and collide as duplicates.
                val name = aParam.substring(0, indexOfEquals).lowercase(Locale.ENGLISH)
                val value = aParam.substring(indexOfEquals + 1)
                // The amount is only checked to parse as a BigDecimal and is stored as written,
                // undecoded, so 1e3 stays 1e3. An empty amount fails the check.
                if ("amount" == name) {
                    try {
                        BigDecimal(value)
                    } catch (e: NumberFormatException) {
                        throw URISyntaxException(input, "Некорректное поле amount: $value")
                    }
                    addParam("amount", value, input)
                } else if ("address" == name) {
                    // A query address bypasses addParam and overwrites the path address with the
                    // raw, undecoded value.
                    this.params.put(name, value)
                } else {
                    try {
                        // Other values are URL-decoded as UTF-8, so + becomes a space, and empty
                        // values are skipped without an entry. A malformed % escape raises
                        // IllegalArgumentException from URLDecoder, not URISyntaxException.
                        if (value.isNotEmpty()) {
                            addParam(name, URLDecoder.decode(value, "UTF-8"), input)
                        }
                    } catch (e: UnsupportedEncodingException) {
                        throw URISyntaxException(
                            input,
                            "Не удалось распознать значение $value с именем $name"
                        )
                    }
                }
            }
        }
    }

    @Throws(URISyntaxException::class)
    fun addParam(param: String, value: String, input: String) {
        // A repeated name fails the whole parse but leaves the entries added before it in params.
        if (params.containsKey(param)) {
            throw URISyntaxException(input, "Параметр $param имеет дубликат")
        }
        params[param] = value
    }

}
