/*
 * Handles clicks on the inner transfer dialog's two copyable text views. The kind field chooses
 * which view's current text is copied to the clipboard through the fragment's context. After
 * copying, a toast that fills the copied text into a string resource is shown only when the
 * version check reports a release before Android 13 and the hosting activity is a BaseActivity.
 * The clicked view is cast from the argument, and Unit is returned.
 */
package app.asset.lambdas;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import io.zalsarix.feature.coin.impl.databinding.DialogOrderInnerTransferBinding;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.InnerTransferDialogFragment;
import io.zalsarix.lib.android.VersionUtils;
import io.zalsarix.lib.common.presentation.view.BaseActivity;
import io.zalsarix.lib.common.view.ClipboardUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CopyClickListener implements Function1 {
    /**
     * A value of 0 copies from firstTextView, and any other value copies from secondTextView.
     */
    public final int kind;
    public final DialogOrderInnerTransferBinding binding;
    public final InnerTransferDialogFragment fragment;

    public CopyClickListener(DialogOrderInnerTransferBinding dialogOrderInnerTransferBinding, InnerTransferDialogFragment innerTransferDialogFragment, int i) {
        this.kind = i;
        this.binding = dialogOrderInnerTransferBinding;
        this.fragment = innerTransferDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        switch (this.kind) {
            case 0:
                InnerTransferDialogFragment.Companion companion = InnerTransferDialogFragment.companion;
                // The text is read when the click happens, so it copies whatever the view shows at
                // that moment.
                CharSequence text = this.binding.firstTextView.getText();
                // requireContext and requireActivity are used, so the fragment must be attached
                // when the click arrives.
                ClipboardUtils.copyToClipboard(this.fragment.requireContext(), text);
                // From Android 13 the system shows its own confirmation when content is copied, so
                // the toast is limited to earlier versions.
                if (!VersionUtils.isAndroid13OrLater()) {
                    FragmentActivity requireActivity = this.fragment.requireActivity();
                    // If the activity is not a BaseActivity, this is null and no toast appears,
                    // but the text has still been copied.
                    BaseActivity baseActivity = requireActivity instanceof BaseActivity ? (BaseActivity) requireActivity : null;
                    if (baseActivity != null) {
                        // The copied text fills the mask resource, so the toast repeats exactly
                        // what went to the clipboard.
                        baseActivity.showToast(this.fragment.getString(com.casheron.R.string.common_copied_mask, text));
                    }
                }
                return Unit.INSTANCE;
            default:
                InnerTransferDialogFragment.Companion companion2 = InnerTransferDialogFragment.companion;
                // This branch is the same as kind 0 except that it reads secondTextView.
                CharSequence text2 = this.binding.secondTextView.getText();
                ClipboardUtils.copyToClipboard(this.fragment.requireContext(), text2);
                if (!VersionUtils.isAndroid13OrLater()) {
                    FragmentActivity requireActivity2 = this.fragment.requireActivity();
                    BaseActivity baseActivity2 = requireActivity2 instanceof BaseActivity ? (BaseActivity) requireActivity2 : null;
                    if (baseActivity2 != null) {
                        baseActivity2.showToast(this.fragment.getString(com.casheron.R.string.common_copied_mask, text2));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
