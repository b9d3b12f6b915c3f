/*
 * Opens the details screen for an asset: a fiat code goes to the fiat wallet details activity
 * through an explicit intent, and any other code goes to the restyled asset activity's own start
 * helper.
 */
package io.zalsarix.feature.coin.impl.launcher

import android.content.Context
import android.content.Intent
import io.zalsarix.feature.coin.api.launcher.AssetFeatureLauncher
import io.zalsarix.feature.coin.impl.presentation.asset.AssetActivityRestyle
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.FiatWalletDetailsActivity

class AssetFeatureLauncherImpl : AssetFeatureLauncher {

    override fun launch(context: Context, code: String, name: String, isFiat: Boolean) {
        if (isFiat) {
            context.startActivity(
                Intent(context, FiatWalletDetailsActivity::class.java).apply {
                    // These extras are keyed by plain string literals, so the fiat details
                    // activity must read exactly these keys.
                    putExtra("EXTRA_FIAT_CODE", code)
                    putExtra("EXTRA_FIAT_NAME", name)
                },
            )
        } else {
            AssetActivityRestyle.start(context, code, name)
        }
    }

}
