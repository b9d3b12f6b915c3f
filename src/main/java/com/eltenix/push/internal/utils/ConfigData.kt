/*
 * Shared string constants: a tag, two keys named for bundles, and two channel names.
 */
package com.eltenix.push.internal.utils

class ConfigData {
    companion object {
        internal val ElteNixTag = "|ElteNix messaging|"
        internal val MESSAGE_BUNDLE = "com.eltenix.android.MESSAGE_BUNDLE"
        internal val BUTTON_ID_BUNDLE = "com.eltenix.android.BUTTON_ID"
        internal val DEFAULT_CHANNEL = "_eltenix"
        internal val MUTE_CHANNEL = "_eltenix_mute"
    }
}
