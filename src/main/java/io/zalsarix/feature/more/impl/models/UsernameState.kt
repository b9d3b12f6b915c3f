/*
 * Either the loaded login text or a loading placeholder with no data.
 */
package io.zalsarix.feature.more.impl.models

public sealed interface UsernameState {
    public data class Value(val loginText: String) : UsernameState
    public data object Loading : UsernameState
}
