/*
 * A ViewBinding that keeps no view references and whose getRoot returns null.
 */
package io.zalsarix.feature.twofa.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityTwofaDisableGaBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
