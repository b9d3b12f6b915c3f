/*
 * Adapts a four-argument Kotlin function into an AssetContent builder. invoke casts its untyped
 * arguments to a Crypto, a List, an Asset and an OrderLimit, in that order, and adds the two
 * booleans fixed at construction.
 */
package io.zalsarix.feature.coin.impl.domain.asset;

import io.zalsarix.feature.coin.impl.models.AssetContent;
import io.zalsarix.lib.entity.models.parcelable.Asset;
import io.zalsarix.lib.entity.models.parcelable.OrderLimit;
import io.zalsarix.lib.entity.models.parcelable.affected.Crypto;

import java.util.List;

import kotlin.jvm.functions.Function4;

public final class AssetContentFactory implements Function4 {
    public final boolean isDarkTheme;
    public final boolean isAmlVerificationAvailable;

    public AssetContentFactory(boolean isDarkTheme, boolean isAmlVerificationAvailable) {
        this.isDarkTheme = isDarkTheme;
        this.isAmlVerificationAvailable = isAmlVerificationAvailable;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        // These casts depend on the caller's argument order, and any other order throws
        // ClassCastException. Null arguments pass the casts and reach AssetContent unchanged.
        Crypto crypto = (Crypto) o;
        List list = (List) o1;
        Asset asset = (Asset) o2;
        OrderLimit orderLimit = (OrderLimit) o3;
        // Both flags come from construction: the first one is the caller's expanded-history flag,
        // the second whether the AML check covers this coin.
        return new AssetContent(crypto, list, asset, orderLimit, isDarkTheme, isAmlVerificationAvailable);
    }
}
