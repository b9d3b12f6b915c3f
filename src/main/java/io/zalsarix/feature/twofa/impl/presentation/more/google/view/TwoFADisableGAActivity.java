/*
 * Screen where the user enters a restore key to reset Google Authenticator. onCreate binds the
 * views and wires RestoreClickListener to the toolbar (type 1, back) and the restore button (type
 * 0, submit). It keeps the button enabled only while the trimmed key is non-empty. initialize
 * fetches the presenter from the feature API and hands it this view and the optional login extra;
 * the presenter then drives showProgress, onError and finish. onStop makes the presenter drop any
 * running request.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.google.view;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.casheron.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.zalsarix.feature.twofa.api.di.TwoFAFeatureApi;
import io.zalsarix.feature.twofa.impl.di.inner.TwoFaInnerApi;
import io.zalsarix.feature.twofa.impl.presentation.more.google.TwoFADisableGAContract;
import io.zalsarix.feature.twofa.impl.presentation.more.google.presenter.TwoFADisableGAPresenter;
import io.zalsarix.lib.android.FeatureUtils;
import io.zalsarix.lib.android.ManualTextWatcher;
import io.zalsarix.lib.common.presentation.ErrorUtils;
import io.zalsarix.lib.common.presentation.view.BaseActivity;
import io.zalsarix.lib.common.presentation.view.models.EdgeBottomPadding;
import io.zalsarix.lib.common.view.InputUtils;

public class TwoFADisableGAActivity extends BaseActivity implements TwoFADisableGAContract.View {

    public static final int defaultCode = 0;

    public TwoFADisableGAContract.Presenter presenter;


    public TextInputEditText restoreKeyEditText;
    public TextInputLayout restoreKeyInputLayout;
    public Button restoreButton;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_twofa_disable_ga);
        applyEdgeBottomPadding(EdgeBottomPadding.NAVIGATION_BAR);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new RestoreClickListener(this, 1));
        progressBar = findViewById(R.id.progress_bar);
        restoreButton = findViewById(R.id.restore_button);
        restoreButton.setOnClickListener(new RestoreClickListener(this, 0));
        restoreKeyInputLayout = findViewById(R.id.restore_key_text_input_layout);
        restoreKeyEditText = findViewById(R.id.restore_key_edit_text);
        // Re-evaluates the button after every edit, so clearing the field disables it again.
        restoreKeyEditText.addTextChangedListener(new ManualTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int code = TwoFADisableGAActivity.defaultCode;
                refreshSubmitState();
            }
        });

        // Sets the starting state: with an empty field the button begins disabled.
        refreshSubmitState();
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        ErrorUtils.showErrorDialog(this, throwable);
    }

    public void refreshSubmitState() {
        final var key = InputUtils.trimmedText(restoreKeyEditText);
        final var enabled = !key.isEmpty();
        restoreButton.setEnabled(enabled);
        // The layout's error is cleared only once the key is non-empty; an empty key leaves any
        // error already shown in place.
        if (enabled) {
            restoreKeyInputLayout.setError(null);
        }
    }

    @Override
    public void showDisabled() {
        finish();
    }

    public void showProgress(boolean visible) {
        // Progress bar and button are never visible together, so the key cannot be submitted again
        // while a reset runs.
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        restoreButton.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.detachView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposes the pending reset whenever the screen stops, finishing or not; a reset cut off
        // this way neither closes the screen nor shows an error.
        presenter.setLoading(isFinishing());
    }


    @Override
    public void initialize() {
        // Must run before onStart and before any click, since both dereference presenter.
        TwoFADisableGAPresenter presenter = FeatureUtils.getFeatureChecked(this, TwoFAFeatureApi.class, TwoFaInnerApi.class)
                .providePresenter();
        this.presenter = presenter;
        presenter.view = this;
        // A missing extra leaves login null, which selects the signed-in reset in the presenter.
        presenter.login = getIntent().getStringExtra("EXTRA_LOGIN");
    }
}
