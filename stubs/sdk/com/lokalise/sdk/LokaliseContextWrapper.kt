// Stand-in for the Lokalise SDK (not served by any registry here): wraps a context so that its
// resources are a LokaliseResources over the app's own strings.
package com.lokalise.sdk

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

class LokaliseContextWrapper private constructor(base: Context) : ContextWrapper(base) {

    private val lokaliseResources by lazy(LazyThreadSafetyMode.NONE) { LokaliseResources(base) }

    override fun getResources(): Resources = lokaliseResources

    companion object {
        @JvmStatic
        fun wrap(base: Context): Context = LokaliseContextWrapper(base)
    }
}
