/*
 * Groups one risk level with its signal list and whether it is expanded, as a parcelable value.
 */
package io.zalsarix.feature.aml.impl.models

import android.os.Parcelable

import io.zalsarix.lib.design.system.models.ImmutableParcelableList

import kotlinx.parcelize.Parcelize

@Parcelize
data class RiskModel(
    val riskLevelType: RiskLevelType,
    val signalModelList:ImmutableParcelableList<SignalModel>,
    val isExpanded:Boolean,
):Parcelable
