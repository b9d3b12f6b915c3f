/*
 * Enumerates three named risk levels plus OTHER.
 */
package io.zalsarix.feature.aml.impl.models

enum class RiskLevelType {
    ML_100,
    ML_50,
    ML_0,
    OTHER
}
