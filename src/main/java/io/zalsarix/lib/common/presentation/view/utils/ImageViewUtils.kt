/*
 * Loads coin images into an ImageView, using the coin placeholder drawable when there is nothing
 * to load, while loading, and on failure. Both extensions pass through loadImage: one with a URL
 * built from a coin id and a thumbnail template, the other with a remote image's URL.
 */
@file:JvmName("ImageViewUtils")

package io.zalsarix.lib.common.presentation.view.utils

import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.casheron.R
import com.squareup.picasso.Picasso
import io.zalsarix.lib.design.system.models.CoinImage
import io.zalsarix.lib.design.system.utils.CoinImageUtils

@SuppressLint("CheckResult")
fun loadImage(imageView: ImageView, url: String) {
    // An empty URL skips Picasso and sets the placeholder at once.
    if (url.isEmpty()) {
        imageView.setImageDrawable(
            AppCompatResources.getDrawable(
                imageView.context,
                R.drawable.ic_coin_placeholder_17
            )
        )
    } else {
        // The same drawable serves as placeholder and error image, and noFade swaps images in
        // without a cross-fade.
        Picasso.get().load(url)
            .noFade()
            .placeholder(
                AppCompatResources.getDrawable(
                    imageView.context,
                    R.drawable.ic_coin_placeholder_17
                )!!
            )
            .error(
                AppCompatResources.getDrawable(
                    imageView.context,
                    R.drawable.ic_coin_placeholder_17
                )!!
            )
            .into(imageView)
    }
}

fun ImageView.loadCoinThumbnail(coinId: String) {
    val url = CoinImageUtils.buildImageUrl(coinId, "%s/static/img/thumb?file=%s.png&w=%d")
    loadImage(this, url)
}

fun ImageView.loadRemoteCoinImage(medium: CoinImage.Remote){
   loadImage(this, medium.url)
}
