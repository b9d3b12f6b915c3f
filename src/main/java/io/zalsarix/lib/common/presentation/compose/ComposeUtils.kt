/*
 * Compose helpers that show errors as a dialog or as an inline error state and log them with
 * Timber. Throwables become an ErrorDescription through ErrorUtils.toErrorDescription, and
 * getDescriptionMessage turns that into text. Logging happens in SideEffect, which runs after
 * every successful composition, so the warning repeats on each recomposition. remember only keeps
 * the logging lambda the same while its keys are unchanged.
 */
package io.zalsarix.lib.common.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties

import io.zalsarix.lib.common.presentation.ErrorUtils
import io.zalsarix.lib.core.error.models.ErrorDescription
import io.zalsarix.lib.design.system.dialog.ErrorDialog
import io.zalsarix.lib.design.system.presentation.compose.custom.ErrorState

import timber.log.Timber

@Composable
fun ErrorDescriptionDialog(
    description: ErrorDescription?,
    title: String,
    onClose: () -> Unit
) {
    // Back press does not request dismissal, so closing depends on how ErrorDialog uses onClose.
    val propertie = DialogProperties(dismissOnBackPress = false)
    val message = ErrorUtils.getDescriptionMessage(LocalContext.current, description)
    // The caller's title is used as the log tag, while the other helpers tag by the context's
    // class name.
    val onShown = remember(description,message) {
        { Timber.tag(title).w("%s: %s", description, message) }
    }
    SideEffect(onShown)
    ErrorDialog(message, onClose, propertie)

}

@Composable
fun ThrowableErrorDialog(
    throwable: Throwable?,
    properties: DialogProperties = DialogProperties(dismissOnBackPress = false),
    onClose: () -> Unit
) {
    // With a null throwable nothing is composed or logged, so callers hide the dialog by passing
    // null.
    if (throwable == null)
        return

    val context = LocalContext.current
    // Recomputed on every recomposition because the result is not remembered.
    val description = ErrorUtils.toErrorDescription(throwable)
    val message = ErrorUtils.getDescriptionMessage(context, description)
    val onShown =  remember(context,description,message) {{
        Timber.tag(context.javaClass.simpleName).w("%s: %s", description, message)
    }}
    SideEffect(onShown)
    ErrorDialog(message, onClose, properties)

}

@Composable
fun ErrorNegativeComponent(
    description: ErrorDescription,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Logs only the description, because no message text is resolved for the inline state.
    val onShown = remember(context, description) {
        { Timber.tag(context.javaClass.simpleName).w("%s", description) }
    }
    SideEffect(onShown)
    ErrorState(onClose, modifier)

}


@Composable
fun ThrowableErrorContent(
    throwable: Throwable,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {

    // The conversion runs on every recomposition, so the description key of the remember call
    // inside changes only if toErrorDescription returns an unequal value.
    ErrorNegativeComponent(ErrorUtils.toErrorDescription(throwable),
        onClose,
        modifier
    )


}

/**
 * Возвращает lambda, которая всегда вызывает последнюю переданную функцию,
 * при этом ссылка на lambda остается стабильной.
 */
@Composable
fun rememberFunctionWithRef(
    function: Function0<Unit>
): (Function0<Unit>) {
    // Храним последнюю версию функции в State, чтобы при изменении она обновлялась
    val currentFunc by rememberUpdatedState(function)
    // remember без ключей - возвращает одну и ту же функцию при рекомпозиции
    return remember {
        // время последнего вызова
        var lastCallTime = 0L
        {
            lastCallTime = System.currentTimeMillis()
            currentFunc() // всегда вызываем актуальную версию
        }
    }
}
