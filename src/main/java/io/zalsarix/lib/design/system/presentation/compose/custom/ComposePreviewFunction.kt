/*
 * Renders design system components with fixed sample data so they can be inspected in the Compose
 * preview pane. Each preview function is independent and composes one component or a small column
 * or row of its variants. The previews share no state and need no call order. Callbacks are empty
 * lambdas, so nothing reacts to input. Sample coin values come from previewCoinFormat, and texts
 * and icons come from app resources.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.casheron.R
import com.valentinilk.shimmer.LocalShimmerTheme
import com.valentinilk.shimmer.shimmer
import io.zalsarix.feature.format.api.previewCoinFormat
import io.zalsarix.lib.design.system.models.BackgroundState
import io.zalsarix.lib.design.system.models.StatusFieldIconModel
import io.zalsarix.lib.design.system.models.StatusViewModel
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme
import io.zalsarix.lib.design.system.presentation.theme.shimmerTheme

@Preview(showBackground = false)
@Composable
fun NumberInputTextPreview() {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        // The value is a plain digit string with no decimal point, while decimalPlaces is 2, so
        // this shows how the field renders an integer input under a two-place limit.
        NumberInputText(
            decimalPlaces = 2,
            value = "12345",
            placeholder = "Введите число",
            onValueChange = {}
        )
    }
}

@Preview(showBackground = false)
@Composable
fun PinInputShadowPreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // This builds a three-stop gradient that is faint at both ends (alpha 0.25) and opaque in
        // the middle (alpha 1.00). The shimmer band therefore reads as a bright streak that fades
        // at its edges. Each copy changes only the alpha of the same base color.
        val shadowColors = listOf(
            pinInputShimmerColor().copy(alpha = 0.25F),
            pinInputShimmerColor().copy(alpha = 1.00F),
            pinInputShimmerColor().copy(alpha = 0.25F)
        )
        // The override reaches only the content inside this block. Modifier.shimmer() below reads
        // LocalShimmerTheme, so these colors apply to this one PinInputComponent. copy keeps every
        // other shimmer setting unchanged.
        CompositionLocalProvider(
            LocalShimmerTheme provides shimmerTheme.copy(shaderColors = shadowColors)
        ) {
            PinInputComponent(
                clearError = {},
                errorValidation = true,
                pinCode = "12345",
                onPinTextChanged = {},
                modifier = Modifier.shimmer()
            )
        }
    }
}

@Preview(showBackground = false, showSystemUi = true)
@Composable
fun PinInputPreviewVariations() {
    // There are four states in one column, 20dp apart. The first three set errorValidation to true
    // with 0, 4 and 6 digits, and the last has 6 digits with no error. showSystemUi draws them
    // inside a device frame.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // Пустой пин с ошибкой
        PinInputComponent(
            clearError = {},
            errorValidation = true,
            pinCode = "",
            onPinTextChanged = {},
        )

        // 4 цифры с ошибкой
        PinInputComponent(
            clearError = {},
            errorValidation = true,
            pinCode = "1234",
            onPinTextChanged = {},
        )

        // 6 цифр с ошибкой
        PinInputComponent(
            clearError = {},
            errorValidation = true,
            pinCode = "123456",
            onPinTextChanged = {},
        )

        // 6 цифр без ошибки
        PinInputComponent(
            clearError = {},
            errorValidation = false,
            pinCode = "123456",
            onPinTextChanged = {},
        )
    }
}

@Preview(showBackground = false)
@Composable
fun NewStatusComponentPreviewList() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The first two entries differ in icon, text and backgroundState, so ATTENTION and DEFAULT
        // styling can be compared side by side.
        StatusFieldComponentRestyle(
            status = StatusViewModel.Status(
                fieldImage = StatusFieldIconModel.IconFill(R.drawable.ic_cross_20),
                statusText = R.string.more_main_2fa_negative,
                backgroundState = BackgroundState.ATTENTION
            ),
            onClick = {}
        )
        StatusFieldComponentRestyle(
            status = StatusViewModel.Status(
                fieldImage = StatusFieldIconModel.IconFill(R.drawable.ic_check_20),
                statusText = R.string.more_main_2fa_positive,
                backgroundState = BackgroundState.DEFAULT
            ),
            onClick = {}
        )
        // StatusViewModel.Shimmer carries no icon or text and is passed to cover the loading
        // variant of the same component.
        StatusFieldComponentRestyle(
            status = StatusViewModel.Shimmer,
            onClick = {}
        )
    }
}

@Preview(showBackground = false)
@Composable
fun NewStatusComponentPreview() {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The arguments are positional: two no-op lambdas followed by null.
        StatusIconRendererRestyle(
            {},
            {},
            null
        )
    }
}

@Composable
@Preview(showBackground = false, name = "wallet row")
fun WalletComponentPreview() {
    // with makes previewCoinFormat the receiver, so code and name below resolve to its properties.
    with(previewCoinFormat) {
        WalletComponent(
            coinNet = code,
            wallet = name,
            null,
            "1 ETH",
        )
    }
}

@Composable
@Preview(showBackground = false, name = "wallet shimmer row")
fun WalletComponentShimmerPreview() {
    ZalsarixTheme {
        // This is the only wallet preview wrapped in ZalsarixTheme.
        WalletComponent()
    }
}

@Composable
@Preview(showBackground = false, name = "wallet error row")
fun WalletComponentErrorPreview() {
    // A Box with no alignment stacks its children at the top start. The later child is drawn over
    // the earlier one, so the half-transparent row overlays the filled row.
    Box(
        modifier = Modifier
    ) {
        with(previewCoinFormat) {

            WalletComponent(
                coinNet = code,
                wallet = name,
                null,
                "1 ETH",
            )
        }

        // This passes only a modifier, with alpha 0.5, so the row's remaining parameters keep
        // their defaults.
        WalletComponent(
            Modifier.alpha(0.5F)
        )
    }
}

@Preview(showBackground = false)
@Composable
fun WarningComponentPreview() {
    // Проверка на один текст!
    // Это не многострочное сообщение!!!
    WarningComponent(
        text = stringResource(R.string.new_password_notification),
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * Despite its name, this uses the single-text WarningComponent and adds onClick to show the
 * clickable variant.
 */
@Preview(showBackground = false)
@Composable
fun WarningComponentPreviewMultiLine1() {
    WarningComponent(
        text = stringResource(R.string.new_password_notification),
        modifier = Modifier.fillMaxWidth(),
        onClick = {}
    )
}

@Preview(showBackground = false)
@Composable
fun WarningComponentPreviewMultiLine2() {
    // stringResource can only be called during composition, so the texts are read here and then
    // passed as plain strings.
    val title = stringResource(R.string.common_attention_sign)
    val message = stringResource(R.string.new_password_notification)

    WarningComponentMultiLine(
        title = title,
        message = message,
        modifier = Modifier.fillMaxWidth()
    )
}

@Preview
@Composable
fun WarningComponentPreviewMultiLine3() {
    val title = stringResource(R.string.common_attention_sign)
    val message = stringResource(R.string.new_password_notification)

    // This uses the same title and message as the previous preview, so WarningButton and
    // WarningComponentMultiLine can be compared with identical text.
    WarningButton(
        onClick = {},
        title = title,
        message = message,
        modifier = Modifier.fillMaxWidth(),
    )
}
