/*
 * Looks up feature APIs through the application context, which must implement FeatureContainer or
 * getFeature throws ClassCastException.
 */
package io.zalsarix.lib.android;

import android.content.Context;

import androidx.annotation.NonNull;

import io.zalsarix.lib.core.di.FeatureContainer;

public class FeatureUtils {
    @NonNull
    public static <T> T getFeature(@NonNull Context context, @NonNull Class<T> featureClass) {
        return ((FeatureContainer) context.getApplicationContext()).getFeature(featureClass);
    }

    @NonNull
    public static <T> T getFeatureChecked(@NonNull Context context, Class featureClass, Class<T> expectedType) {
        Object feature = getFeature(context, featureClass);
        if (expectedType.isInstance(feature)) {
            return expectedType.cast(feature);
        }
        throw new IllegalStateException("Feature with key " + featureClass + " should be instance of " + expectedType);
    }
}
