package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Ordering uses name only: equal names compare as 0 even with different ids, so sorted sets keep
 * one.
 */
@Parcelize
data class Country(
        val id:Int, // id страны
        val name:String, // полное название
        val nameRussian:String, // полное название на русском языке
        val nameEnglish:String, // полное название на английском языке
        val phoneCode:String, // телефонный код страны
        val countryCode:String // код страны
):Parcelable,Comparable<Country>{

    /**
     * Сравнение по имени страны
     */
    override fun compareTo(other: Country): Int = name.compareTo(other.name)
}
