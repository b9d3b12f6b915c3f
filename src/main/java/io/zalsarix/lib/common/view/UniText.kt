package io.zalsarix.lib.common.view

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList

@Immutable
sealed class UniText {

    // 🔥 обычная строка
    data class Value(val value: String) : UniText()

    // 🔥 строка из ресурсов
    data class Resource(@StringRes val resId: Int) : UniText()

    // 🔥 строка из ресурсов с аргументами (с подстановками)
    data class ResourceParams(
        @StringRes val resId: Int,
        val args: ImmutableList<String>
    ) : UniText()

    // 🔥 пустое значение (null-object)
    data object EmptyText : UniText()

    /**
     * Neither resolveText nor bindText renders Composite. Both throw when given one.
     */
    data class Composite(
        val args: PersistentList<UniText>
    ) : UniText()
}
