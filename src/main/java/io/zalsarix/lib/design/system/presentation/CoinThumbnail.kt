package io.zalsarix.lib.design.system.presentation

import io.zalsarix.lib.design.system.utils.CoinImageUtils

/**
 * The address of a coin's thumbnail on the backend's static image service.
 */
fun buildThumbnailUrl(code: String): String = CoinImageUtils.buildImageUrl(code, "%s/static/img/thumb?file=%s.png&w=%d")
