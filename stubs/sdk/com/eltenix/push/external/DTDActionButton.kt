// Stand-in for the push SDK's public API (not served by any registry here): the action button a
// push was opened with.
package com.eltenix.push.external

data class DTDActionButton(val id: String, val text: String?)
