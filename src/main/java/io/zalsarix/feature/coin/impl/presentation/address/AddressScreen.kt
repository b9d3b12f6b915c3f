/*
 * Lays out the address screen in a Scaffold. The toolbar fades out while `screenState` reports the
 * KYC info as shown. The bottom bar and body read the first `addressState` kept by `remember`, and
 * each part forwards user actions through `onEvent`. Only the body also receives the router.
 */
package io.zalsarix.feature.coin.impl.presentation.address

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import io.zalsarix.feature.coin.impl.models.AddressModel

@ExperimentalMaterial3Api
@Composable
fun AddressScreen(
    addressState: State<AddressModel>,
    screenState: State<AddressModel>,
    onEvent: (AddressEvent) -> Unit,
    router: AddressRouter,
) {

    // Keeps the state instance passed on the first composition
    val model = remember { addressState }

    // AddressContent2 returns a function, which is then called with the Scaffold's inner padding
    // so the body is laid out clear of the top and bottom bars.
    Scaffold(
        topBar = {
            AnimatedVisibility(
                visible = !screenState.value.isShowKycSansaInfo,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The toolbar gets the State object rather than its value, so it reads the current
                // model when it recomposes.
                AddressToolBar(onEvent = onEvent, model = screenState)
            }

        },
        bottomBar = {

            AddressBottomBarScreen(onEvent = onEvent, model)

        },
        content = { innerPadding ->
            AddressContent2(
                onEvent = onEvent,
                addressState = model,
                router = router,
            )(innerPadding)
        },
    )
}
