package io.zalsarix.feature.twofa.impl.presentation.more.main

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.casheron.R
import io.zalsarix.feature.twofa.impl.presentation.more.phone.TwoFaPhoneDisableActivity
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorContent
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorDialog
import io.zalsarix.lib.design.system.presentation.compose.custom.BigIconField
import io.zalsarix.lib.design.system.presentation.compose.custom.FlowFieldRow
import io.zalsarix.lib.design.system.presentation.compose.custom.HeaderRowLabel
import io.zalsarix.lib.design.system.presentation.compose.progressContainer
import io.zalsarix.lib.design.system.presentation.theme.IconCheck

/**
 * The body of the 2FA hub (the Scaffold content of [mainTwoFaContent]): the method list, the load error and the
 * "another method is on" dialog. Kotlin form of mode 0 of MainTwoFaContentLambda2, which stays out of the build
 * because its other mode is the dashboard body built on R8-merged library classes.
 */
@Composable
internal fun MainTwoFaMethods(
    state: State<MainTwoFaModel>,
    context: Context,
    dialogState: MutableState<Boolean>,
    onAction: (MainTwoFaEvent) -> Unit,
    paddingValues: PaddingValues
) {
    val m = state.value
    if (m.isLoading) {
        progressContainer(paddingValues)
    } else if (m.type != null) {
        Column(
            modifier = Modifier.padding(paddingValues).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            BigIconField(R.drawable.ic_2_fa_24, Modifier.fillMaxWidth().padding(start = 16.dp, top = 20.dp, end = 16.dp))
            HeaderRowLabel(stringResource(R.string.two_fa_choose_method), Modifier.padding(top = 20.dp, bottom = 8.dp))
            // The SMS row shows only while SMS is the active method (it can only be turned off here).
            if (m.type == 1) {
                val onSms = remember(context) { { context.startActivity(Intent(context, TwoFaPhoneDisableActivity::class.java)) } }
                FlowFieldRow(R.drawable.ic_phone_28, stringResource(R.string.two_fa_sms), onSms, Modifier.fillMaxWidth(), activeMark(true))
            }
            val onEmail = remember(context) { NavigateTwoFaAction(context, state, dialogState, 0) }
            FlowFieldRow(R.drawable.ic_at_mark_24, stringResource(R.string.two_fa_email), { onEmail.invoke() }, Modifier.fillMaxWidth(), activeMark(m.type == 2))
            val onGoogle = remember(context) { NavigateTwoFaAction(context, state, dialogState, 1) }
            FlowFieldRow(R.drawable.ic_google_24, stringResource(R.string.two_fa_authenticator), { onGoogle.invoke() }, Modifier.fillMaxWidth(), activeMark(m.type == 3))
        }
    }
    val error = m.throwable
    if (error != null) {
        // Without a loaded type the error takes the whole area with a retry; otherwise it is a dialog over the list.
        if (m.type == null) ThrowableErrorContent(error, { onAction(MainTwoFaEvent.OnRepeatClick) })
        else ThrowableErrorDialog(error) { onAction(MainTwoFaEvent.DismissErrorDialog) }
    }
    if (dialogState.value) twoFaAlreadyActivatedDialog { dialogState.value = false }
}

/** The trailing mark of a method row: a check when that method is the active one. */
private fun activeMark(active: Boolean): (@Composable () -> Unit)? = if (active) ({ IconCheck() }) else null
