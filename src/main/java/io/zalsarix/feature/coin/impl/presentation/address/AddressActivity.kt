/*
 * Shows the address screen in Compose. `start` puts the coin code, name, optional recipient and
 * amount, details type and a false return-result flag into an Intent, then launches it from the
 * calling activity. `onCreate` registers the view model for lifecycle callbacks, enables
 * edge-to-edge and gives the model to the base activity. It then sets content where both state
 * arguments collect the same `viewModel.state`, alongside an event handler and a router that both
 * take this activity.
 */
package io.zalsarix.feature.coin.impl.presentation.address

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme
import io.zalsarix.lib.entity.models.DetailsType
import java.math.BigDecimal

@OptIn(ExperimentalMaterial3Api::class)
internal class AddressActivity : BaseComposeActivity() {

    companion object {

        fun start(
            activity: FragmentActivity,
            coinCode: String,
            coinName: String,
            recipient: String?,
            amount: BigDecimal?,
            detailsType: DetailsType,
        ) {
            Intent(activity, AddressActivity::class.java).apply {

                putExtra("EXTRA_COIN_CODE", coinCode)
                putExtra("EXTRA_COIN_NAME", coinName)
                putExtra("EXTRA_RECIPIENT", recipient)
                // A null recipient or amount is stored as a null extra rather than omitted.
                putExtra("EXTRA_AMOUNT", amount)
                putExtra("EXTRA_DETAILS_TYPE", detailsType)
                // Every launch through `start` passes false here.
                putExtra("EXTRA_RETURN_RESULT", false)

            }.also(activity::startActivity)
        }
    }

    /**
     * Created lazily on first access through the shared Factory and kept across configuration
     * changes by the viewModels delegate.
     */
    val viewModel: AddressViewModel by viewModels { AddressViewModel.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before content is set, so the view model gets this activity's lifecycle
        // events from creation onward.
        lifecycle.addObserver(viewModel)

        enableEdgeToEdge()

        setCurrentModel(viewModel)
        setContent {
            // The recipe of AddressContent: the screen inside the app theme, its handler remembered.
            ZalsarixTheme { AddressScreen(viewModel.state.collectAsState(), viewModel.state.collectAsState(), remember { AddressEventHandler(this) }, AddressRouter(this)) }
        }

    }
}
