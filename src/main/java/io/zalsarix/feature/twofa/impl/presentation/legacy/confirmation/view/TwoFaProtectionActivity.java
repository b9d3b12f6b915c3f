/*
 * Shows a PIN entry screen and returns the entered code to the calling activity. onCreate inflates
 * the layout, finds each view by id, builds the binding and sizes the PIN field from the
 * EXTRA_TYPE extra: type 3 uses the authenticator code length, and any other type uses the remote
 * PIN length. The action button stays disabled until the trimmed input has exactly that length.
 * Pressing it returns RESULT_OK with the code under TWO_FA_PIN_FEATURE_RESULT and finishes.
 * Toolbar, paste and lost-authenticator clicks go through TwoFaProtectionClickListener, which
 * reads binding and pinLength from this activity.
 */
package io.zalsarix.feature.twofa.impl.presentation.legacy.confirmation.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import io.zalsarix.feature.twofa.impl.databinding.ActivityTwoFaProtectionBinding;
import io.zalsarix.feature.twofa.impl.presentation.legacy.confirmation.TwoFaConfirmationContract;
import io.zalsarix.feature.twofa.impl.presentation.legacy.confirmation.presenter.TwoFaConfirmationPresenter;
import io.zalsarix.lib.android.ManualTextWatcher;
import io.zalsarix.lib.common.presentation.view.BaseActivity;
import io.zalsarix.lib.common.presentation.view.models.EdgeBottomPadding;
import io.zalsarix.lib.common.view.InputUtils;
import io.zalsarix.lib.common.view.click.SafeOnClickListener;
import io.zalsarix.lib.design.system.presentation.custom.view.PinEditText;

public class TwoFaProtectionActivity extends BaseActivity implements TwoFaConfirmationContract.View {

    public static final int DEFAULT_TYPE = 0;
    /**
     * Set in onCreate from the type and read by the click listener when pasting, so it is fixed
     * before any click can happen.
     */
    public int pinLength;

    public TwoFaConfirmationPresenter presenter;
    public ActivityTwoFaProtectionBinding binding;

    /**
     * Holds the EXTRA_TYPE extra, or 0 when it is absent; the value 3 turns on the authenticator
     * length and the lost-authenticator link.
     */
    public int type;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(com.casheron.R.layout.activity_two_fa_protection, null, false);
        int id;
        // Views are looked up in turn, and id always holds the last one tried, so a break out of
        // this block leaves it naming the missing view for the error below.
        missingId: {
            id = com.casheron.R.id.actionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = com.casheron.R.id.headerHintTextView;
            TextView headerHintTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerHintTextView == null) {
                break missingId;
            }

            id = com.casheron.R.id.lostAuthenticatorTextView;
            TextView lostAuthenticatorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lostAuthenticatorTextView == null) {
                break missingId;
            }

            id = com.casheron.R.id.pasteButton;
            Button pasteButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (pasteButton == null) {
                break missingId;
            }

            id = com.casheron.R.id.pinEditText;
            PinEditText pinEditText = (PinEditText) ViewBindings.findChildViewById(rootView, id);
            if (pinEditText == null) {
                break missingId;
            }

            id = com.casheron.R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            binding = new ActivityTwoFaProtectionBinding((LinearLayout) rootView, actionButton,
                    headerHintTextView, lostAuthenticatorTextView, pasteButton, pinEditText, toolbar);
            setContentView(binding.getRoot());
            applyEdgeBottomPadding(EdgeBottomPadding.NAVIGATION_BAR);

            // Defaults to 0 when the extra is missing, which takes the remote length branch below.
            type = getIntent().getIntExtra("EXTRA_TYPE", 0);
            // Type 3 confirms with an authenticator code
            switch (type) {
                case 3:
                    pinLength = getResources().getInteger(com.casheron.R.integer.pin_ga_code_length);
                    break;
                default:
                    pinLength = getResources().getInteger(com.casheron.R.integer.pin_remote_length);
            }

            binding.toolbar.setNavigationOnClickListener(new TwoFaProtectionClickListener(this, TwoFaProtectionClickListener.CLICK_BACK));
            binding.pinEditText.setPinLength(pinLength);
            // The LengthFilter caps every edit at pinLength characters, so the watcher's
            // exact-length check can be met but never overshot.
            binding.pinEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pinLength)});
            binding.pinEditText.addTextChangedListener(new ManualTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Trims first, so spaces do not count: with a length of 6, "12345 " leaves 5
                    // characters and keeps the button disabled.
                    String pinText = InputUtils.trimmedText(binding.pinEditText);
                    binding.actionButton.setEnabled(pinText.length() == pinLength);
                }
            });
            // Starts disabled because the field is empty here and no text change has fired yet.
            binding.actionButton.setEnabled(false);
            binding.actionButton.setOnClickListener(new SafeOnClickListener(){
                @Override
                public void onSafeClick() {
                    Intent intent = new Intent();
                    intent.putExtra("TWO_FA_PIN_FEATURE_RESULT", InputUtils.toTrimmedString(binding.pinEditText.getText()));
                    // The result is set before finish so that the caller receives RESULT_OK
                    // together with the PIN extra.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
            // Paste goes through a SafeOnClickListener that wraps the shared listener, while the
            // toolbar's back click above is not wrapped.
            binding.pasteButton.setOnClickListener(new SafeOnClickListener(new TwoFaProtectionClickListener(this, TwoFaProtectionClickListener.CLICK_PASTE)));

            // Only the authenticator type shows the lost-authenticator link; for other types it
            // keeps whatever visibility the layout gives it.
            if (type == 3) {
                binding.lostAuthenticatorTextView.setVisibility(View.VISIBLE);
                binding.lostAuthenticatorTextView.setOnClickListener(new SafeOnClickListener(new TwoFaProtectionClickListener(this, TwoFaProtectionClickListener.CLICK_LOST)));
            }
            // The presenter gets the type read again from the intent, the same value as type, and
            // a direct reference back to this activity.
            presenter = new TwoFaConfirmationPresenter(getIntent().getIntExtra("EXTRA_TYPE", 0));
            presenter.activity = this;
            return;
        }
        // Reached only by a break above, and getResourceName turns the id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onStart() {
        super.onStart();
        presenter.detachView();
    }

    @Override
    public final void onStop() {
        super.onStop();
        presenter.setLoading(isFinishing());
    }

    @Override
    public final void onError(@NonNull Throwable throwable) {
        throw null;
    }
}
