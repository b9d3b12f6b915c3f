/*
 * Bundles many Compose UI bodies behind one Function3 object. Each instance is built with an
 * index, and every call to invoke runs the branch for that index. Most branches draw one fixed
 * element, such as a placeholder bar, an icon or a button label. Branches 10 and 18 read the first
 * argument as PaddingValues, and no branch reads the second or third argument. Branch 18 builds an
 * interactive showcase whose remembered states feed values back into the buttons and fields it
 * shows.
 */
package io.zalsarix.lib.design.system.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.casheron.R

import io.zalsarix.feature.format.api.DefaultCoin
import io.zalsarix.lib.design.system.models.InputAmountState
import io.zalsarix.lib.design.system.models.InputAmountStateFactory
import io.zalsarix.lib.design.system.models.StatusFieldIconModel
import io.zalsarix.lib.design.system.presentation.vectorPainterResource
import io.zalsarix.lib.design.system.presentation.compose.custom.AmountTextField
import io.zalsarix.lib.design.system.presentation.compose.custom.ErrorState
import io.zalsarix.lib.design.system.presentation.compose.custom.MoneyTextField
import io.zalsarix.lib.design.system.presentation.compose.custom.StatusFieldIcon
import io.zalsarix.lib.design.system.presentation.compose.custom.numberInputText
import io.zalsarix.lib.design.system.presentation.theme.BigIcon
import io.zalsarix.lib.design.system.presentation.theme.ButtonContentColor
import io.zalsarix.lib.design.system.presentation.theme.CloseIconTint
import io.zalsarix.lib.design.system.presentation.theme.PlaceholderColor
import io.zalsarix.lib.design.system.presentation.theme.ReorderIconTint
import io.zalsarix.lib.design.system.presentation.theme.close
import io.zalsarix.lib.design.system.presentation.theme.placeholderIcon
import io.zalsarix.lib.design.system.presentation.theme.placeholderIconWithColors

import java.math.BigDecimal

/**
 * Content lambdas of several components and previews, selected by [index].
 */
class ComposableContentLambda(private val index: Int) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Dispatches on index each time it is called and returns Unit, so its only output is the
     * composables the chosen branch emits. Indexes 0, 1, 4, 8 and 15 emit nothing.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?) {
        when (index) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
                // Draws a full-width bar 26 dp tall, filled with PlaceholderColor on a plain
                // rectangle; branch 3 draws the same bar.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(26.dp)
                    .background(color = PlaceholderColor, shape = RectangleShape))
            }
            3 -> {
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(26.dp)
                    .background(color = PlaceholderColor, shape = RectangleShape))
            }
            4 -> {
            }
            5 -> {
                // Same call as branch 9: close with a null first argument and the CloseIconTint
                // colour.
                close(null, CloseIconTint)
            }
            6 -> {
                // The 4 dp end padding comes before the circular clip and clickable, so it stays
                // outside the clipped, tappable area; the click handler does nothing.
                Icon(painter = painterResource(R.drawable.ic_reorder), contentDescription = null, modifier = Modifier
                    .padding(end = 4.dp)
                    .clip(CircleShape)
                    .clickable {
                    }, tint = ReorderIconTint)
            }
            7 -> {
                // Two icon buttons drawn one after the other, both with empty click handlers.
                IconButton(R.drawable.ill_qr_code_28, {
                })
                IconButton(R.drawable.ic_history_chevron_down, {
                })
            }
            8 -> {
            }
            9 -> {
                close(null, CloseIconTint)
            }
            10 -> {
                // The as cast throws if arg1 is null or anything other than PaddingValues; branch
                // 18 has the same requirement.
                val values = arg1 as PaddingValues
                ErrorState({
                }, Modifier.padding(values))
            }
            11 -> {
                // Shows three StatusFieldIcon variants across branches 11 to 13: a filled icon, a
                // counter showing 1 and a plain icon.
                StatusFieldIcon(StatusFieldIconModel.IconFill(R.drawable.ill_status_positive_36))
            }
            12 -> {
                StatusFieldIcon(StatusFieldIconModel.Counter(1))
            }
            13 -> {
                StatusFieldIcon(StatusFieldIconModel.Icon(R.drawable.ill_me_28))
            }
            14 -> {
                // Color.Unspecified makes Icon skip tinting, so the drawable keeps its own colours
                // at a 16 dp size.
                Icon(painter = painterResource(R.drawable.ill_active_session_28), contentDescription = null, tint = Color.Unspecified, modifier = Modifier.size(16.dp))
            }
            15 -> {
            }
            16 -> {
                Text(text = "BaseZalsarixButton", color = ButtonContentColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            }
            17 -> {
                // The 8 dp end padding puts space between the icon and the label text that follows
                // it.
                Icon(painter = vectorPainterResource(R.drawable.ic_apple_28), contentDescription = null, tint = ButtonContentColor, modifier = Modifier.padding(end = 8.dp))
                Text(text = "BaseZalsarixButton", color = ButtonContentColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            }
            18 -> {
                val values = arg1 as PaddingValues
                // The incoming padding is applied first and a fixed 16 dp inset inside it, so the
                // children sit 16 dp in from the padded area and 16 dp apart from each other.
                Column(modifier = Modifier
                    .padding(values)
                    .padding(horizontal = 16.dp, vertical = 16.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    Text(text = "BaseZalsarixButton")
                    // remember keeps this flag across recompositions. It starts false, and the
                    // second button toggles it. After one tap the first button recomposes with
                    // splashOnPressed = true.
                    var disableState: MutableState<Boolean> = remember {
                        mutableStateOf(false)
                    }
                    ColoredButton({
                    }, splashOnPressed = disableState.value) {
                        Text(text = "BaseZalsarixButton", color = ButtonContentColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                    }
                    ColoredButton({
                        disableState.value = !disableState.value
                    }) {
                        Icon(painter = vectorPainterResource(R.drawable.ic_apple_28), contentDescription = null, tint = ButtonContentColor, modifier = Modifier.padding(end = 8.dp))
                        Text(text = "BaseZalsarixButton", color = ButtonContentColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                    }
                    // The amount field starts from a coin-to-fiat state with a balance of 10. Each
                    // state AmountTextField emits through onAction replaces this value, so the
                    // field always shows the state it last reported.
                    var amountState: MutableState<InputAmountState> = remember {
                        mutableStateOf(InputAmountStateFactory.createCoinToFiat(coin = DefaultCoin.code, fiat = "RUB", balance = BigDecimal.TEN))
                    }
                    Text(text = "AmountTextField")
                    // The half-transparent red background marks the bounds of the field.
                    AmountTextField(value = amountState.value, modifier = Modifier
                        .fillMaxWidth()
                        .background(color = Color.Red.copy(0.5f), shape = RectangleShape), onAction = {
                        amountState.value = it
                    })
                    Text(text = "MoneyTextField")
                    // Its callback is empty, so nothing the user enters is stored here, unlike the
                    // amount and number fields around it.
                    MoneyTextField(2, true, {
                    }, Modifier
                        .fillMaxWidth()
                        .background(color = Color.Yellow.copy(0.5f), shape = RectangleShape)
                        .padding(horizontal = 16.dp), "")
                    // Holds the text for the number field below. It starts empty and is rewritten
                    // by the field's callback on every change.
                    var textState: MutableState<String> = remember {
                        mutableStateOf("")
                    }
                    Text(text = "NumberInputText")
                    // Controlled input: the field shows textState.value, with "0" passed after it,
                    // and the trailing lambda writes each new string back into textState.
                    numberInputText(2, Modifier
                        .fillMaxWidth()
                        .background(color = Color.White.copy(0.5f), shape = RectangleShape), textState.value, "0") {
                        textState.value = it
                    }
                }
            }
            // There is no branch 19, so index 19, negative indexes and indexes above 20 all fall
            // through to the else branch.
            20 -> {
                BigIcon(Modifier.background(color = PlaceholderColor.copy(0.3f), shape = RectangleShape), 0L)
            }
            else -> {
                // Draws the default placeholder icon and two recoloured versions of it, all
                // untinted so their own colours show.
                Icon(painter = rememberVectorPainter(placeholderIcon()), contentDescription = null, tint = Color.Unspecified)
                Icon(painter = rememberVectorPainter(placeholderIconWithColors(primaryColor = Color.Green, secondaryColor = PlaceholderColor)), contentDescription = null, tint = Color.Unspecified)
                Icon(painter = rememberVectorPainter(placeholderIconWithColors(primaryColor = Color.Black, secondaryColor = Color.LightGray)), contentDescription = null, tint = Color.Unspecified)
            }
        }
    }
}
