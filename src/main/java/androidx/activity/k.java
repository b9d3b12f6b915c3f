/*
 * Registers view-inspector properties for tint, background tint, check mark tint, drawable tint,
 * auto-size text and baseline alignment with a PropertyMapper; each method returns the property id
 * the mapper assigns. It also builds the inspector's uninitialized-map exception and turns off
 * status bar contrast enforcement on a Window. No method keeps state, and the returned ids are
 * what an InspectionCompanion later reads properties against.
 */
package androidx.activity;

import android.view.Window;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public final class k {
    public static int A(PropertyMapper propertyMapper) {
        // Maps attributes from the app's own R rather than android.R, under the same names the
        // platform uses; only r below uses android.R.
        return propertyMapper.mapObject("buttonTint", com.casheron.R.attr.buttonTint);
    }

    public static int B(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("buttonTintMode", com.casheron.R.attr.buttonTintMode);
    }

    public static int C(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("checkMarkTint", com.casheron.R.attr.checkMarkTint);
    }

    public static int b(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("backgroundTint", com.casheron.R.attr.backgroundTint);
    }

    public static int c(PropertyMapper propertyMapper, IntFunction intFunction) {
        // Unlike the object mappings, this maps an int enum, with intFunction turning each stored
        // int into its display name.
        return propertyMapper.mapIntEnum("autoSizeTextType", com.casheron.R.attr.autoSizeTextType, intFunction);
    }

    public static InspectionCompanion.UninitializedPropertyMapException e() {
        // This is the platform exception an InspectionCompanion throws when properties are read
        // before their ids are mapped.
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static void f(Window window) {
        // false stops the system from adding a contrast scrim behind a transparent status bar.
        window.setStatusBarContrastEnforced(false);
    }

    public static int m(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("backgroundTintMode", com.casheron.R.attr.backgroundTintMode);
    }

    public static int o(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("checkMarkTintMode", com.casheron.R.attr.checkMarkTintMode);
    }

    public static int p(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("tint", com.casheron.R.attr.tint);
    }

    public static int q(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("tintMode", com.casheron.R.attr.tintMode);
    }

    public static int r(PropertyMapper propertyMapper) {
        return propertyMapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int t(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("drawableTint", com.casheron.R.attr.drawableTint);
    }

    public static int w(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("drawableTintMode", com.casheron.R.attr.drawableTintMode);
    }

    public static int x(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("autoSizeMaxTextSize", com.casheron.R.attr.autoSizeMaxTextSize);
    }

    public static int y(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("autoSizeMinTextSize", com.casheron.R.attr.autoSizeMinTextSize);
    }

    public static int z(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("autoSizeStepGranularity", com.casheron.R.attr.autoSizeStepGranularity);
    }
}
