// Stand-in for the push SDK's public API (not served by any registry here): an opened push
// message, as its data map.
package com.eltenix.push.external

data class DTDPushMessage(val data: Map<String, String>)
