/*
 * Implements ViewBinding with a getRoot() that returns null, so it supplies no root view.
 */
package io.zalsarix.lib.design.system.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetCloseButtonBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }

}
