/*
 * Editor-action listener whose result does not depend on type: it returns false in every case, so
 * the action is never consumed and the platform's default handling for that action still runs.
 */
package io.zalsarix.lib.design.system.presentation.custom.view;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int type;

    public EditorActionListener(int type) {
        this.type = type;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Both paths return false, so type only matters for telling instances apart.
        int i = this.type;
        if (i == 0) {
            return false;
        }
        return false;
    }
}
