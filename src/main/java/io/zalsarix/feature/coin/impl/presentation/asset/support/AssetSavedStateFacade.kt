/*
 * Wraps the asset screen's saved state. The code is read once at construction and the name on
 * every access, and either throws if its key is absent. content is stored under KEY_CONTENT.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

import androidx.lifecycle.SavedStateHandle

import io.zalsarix.feature.coin.impl.models.AssetModel
import io.zalsarix.lib.common.presentation.mvvm.AbstractSavedStateFacade

class AssetSavedStateFacade(savedState: SavedStateHandle) :
    AbstractSavedStateFacade(savedState) {

    val assetCode: String = savedState.get<String>("EXTRA_ASSET_CODE")!!
    val assetName: String
        get() = savedState.get<String>("EXTRA_ASSET_NAME")!!
    var content: AssetModel?
        get() = savedState["KEY_CONTENT"]
        set(value) { savedState["KEY_CONTENT"] = value }

}
