/*
 * On long press, shows a popup menu anchored to the pin field with a single localized paste entry.
 * Choosing that entry hands the field and its current pin length to ClipboardUtils.
 */
package io.zalsarix.lib.design.system.presentation.custom.view;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.casheron.R;

import io.zalsarix.lib.common.view.ClipboardUtils;

public final class PasteMenuLongClickListener implements View.OnLongClickListener {

    public final PinEditText pinEditText;

    /**
     * Instantiates a new  paste menu long click listener.
     *
     * @param pinEditText the pin edit text
     */
    public PasteMenuLongClickListener(PinEditText pinEditText) {
        this.pinEditText = pinEditText;
    }


    @Override
    public final boolean onLongClick(View v) {
        PopupMenu popupMenu = new PopupMenu(pinEditText.getContext(), pinEditText);
        popupMenu.getMenu().add(0, 0, 0, pinEditText.resources.getString(R.string.common_paste));
        // pinLength is read when the item is clicked, not when the menu is built, so a length
        // changed while the menu is open is still picked up. Returning true marks the click as
        // handled.
        popupMenu.setOnMenuItemClickListener(item -> { ClipboardUtils.INSTANCE.pasteFromClipboard(pinEditText, pinEditText.pinLength); return true; });
        popupMenu.show();
        // Returning true consumes the long press, so the platform's own long-press behaviour on
        // the EditText does not run as well.
        return true;
    }
}
