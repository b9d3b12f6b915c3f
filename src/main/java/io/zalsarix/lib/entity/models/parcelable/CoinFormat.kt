package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data class equality compares all four fields, scale included.
 */
@Parcelize
data class CoinFormat(
        val code:String, // сокращение валюты
        val displayCode:String, // как показывать валюту
        val name:String, // полное название валюты
        val scale: Int // количество знаков после запятой
): Parcelable
