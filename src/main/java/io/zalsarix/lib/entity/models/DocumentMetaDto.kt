/*
 * Gson binds the JSON keys title, url and cat to properties with different names.
 */
package io.zalsarix.lib.entity.models

import com.google.gson.annotations.SerializedName

class DocumentMetaDto(
    @SerializedName("title") val name: String,
    @SerializedName("url") val downloadUrl: String,
    @SerializedName("cat") val documentKey: String
)
