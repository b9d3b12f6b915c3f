/*
 * Compares dotted version strings and returns a negative, zero or positive Int, or null when they
 * cannot be compared. compare splits both strings on '.' and pads the shorter list with "0" parts.
 * compareVersionArrays then walks the parts in pairs. prepareNumAndLetters splits each differing
 * pair into its digits and its other characters, which are compared first as integers and then by
 * letters.
 */
package com.eltenix.analytics.internal.helpfultools

import java.util.Locale
import kotlin.math.abs

class VersionCompare {
    companion object {
        private fun addZerosIfNeeded(
            firstString: String,
            secondString: String
        ): Pair<String, String> {
            var firstStringFin = firstString
            var secondStringFin = secondString
            val diffLength = firstStringFin.length - secondStringFin.length
            var line = ""

            repeat(diffLength) {
                line += "0"
            }

            if (diffLength != 0) {
                if (diffLength > 0)
                    firstStringFin = firstStringFin.plus(line)
                else
                    secondStringFin = secondStringFin.plus(line)
            }

            return Pair(firstStringFin, secondStringFin)
        }

        private fun compareVersionArrays(
            firstArray: List<String>,
            secondArray: List<String>
        ): Int? {
            // Only pairs that differ are parsed, so matching parts without digits do not cause
            // null; the first differing pair decides the result.
            firstArray.zip(secondArray).forEach {
                if (it.first != it.second) {
                    val first = prepareNumAndLetters(it.first) ?: return null
                    var (firstNum, firstLetters) = first
                    val second = prepareNumAndLetters(it.second) ?: return null
                    var (secondNum, secondLetters) = second
                    if (firstNum != secondNum) {
                        return firstNum.toInt() compareTo secondNum.toInt()
                    }

                    if (firstLetters != secondLetters) {
                        // When the numbers tie, a part with no letters sorts before one with
                        // letters; "1.2" vs "1.2a" gives -1.
                        if (firstLetters.isEmpty()) {
                            return -1
                        }

                        if (secondLetters.isEmpty()) {
                            return 1
                        }

                        // Letters are compared without regard to case, one character at a time.
                        val (res1, res2) = addZerosIfNeeded(
                            firstLetters.lowercase(Locale.ROOT),
                            secondLetters.lowercase(Locale.ROOT)
                        )
                        res1.zip(res2).forEach { pair ->
                            if (pair.first != pair.second) {
                                return pair.first compareTo pair.second
                            }
                        }
                    }
                }
            }

            return 0
        }

        /**
         * Digits are gathered from anywhere in the part, so "1a2" becomes "12" and "a"; null means
         * the part has no digit.
         */
        private fun prepareNumAndLetters(rawString: String): Pair<String, String>? {
            var pNum = ""
            var pLetters = ""

            rawString.forEach {
                when (it.isDigit()) {
                    true -> pNum += it
                    false -> pLetters += it
                }
            }

            if (pNum.isEmpty())
                return null

            return Pair(pNum, pLetters)
        }

        fun compare(first: String, second: String): Int? {
            var firstArray = first.split('.').toMutableList()
            var secondArray = second.split('.').toMutableList()

            // Identical part lists return 0 at once, without parsing.
            if (firstArray == secondArray)
                return 0

            // For "1.2" vs "1.2.1", diffLength is -1, so firstArray becomes [1, 2, 0] and the last
            // pair, 0 vs 1, gives a negative result.
            val diffLength = firstArray.size - secondArray.size

            if (diffLength == 0) {
                return compareVersionArrays(firstArray, secondArray)
            } else {
                // Pad the shorter version with "0" parts so both have the same length
                val zeroList = mutableListOf<String>().apply {
                    repeat(abs(diffLength)) {
                        add("0")
                    }
                }

                when (diffLength > 0) {
                    true -> secondArray.addAll(zeroList)
                    else -> firstArray.addAll(zeroList)
                }

                return compareVersionArrays(firstArray, secondArray)
            }
        }
    }
}
