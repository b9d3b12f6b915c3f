/*
 * A two-row amount input that converts between a coin amount and its fiat value using coinPrice.
 * Only the top field carries a change listener, and its edits are converted into the bottom field.
 * coinBelowFiat decides which row is coin and which is fiat, and the private getters resolve the
 * field for each role at the moment they are called. setCoinData or setRequiredData must run
 * before typing, since conversion needs coinPrice and coinCode. Swapping flips coinBelowFiat,
 * exchanges the rows' values and codes, and reapplies the decimal limits; saved state keeps the
 * orientation and the codes.
 */
package io.zalsarix.lib.design.system.presentation.custom.view.coin.switcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.casheron.R;
import com.lokalise.sdk.LokaliseResources;

import io.zalsarix.feature.format.api.CoinFormatUtils;
import io.zalsarix.lib.core.essential.PojoUtils;
import io.zalsarix.lib.design.system.models.CoinSwitcherRequiredData;
import io.zalsarix.lib.design.system.presentation.custom.view.currency.edit.text.CurrencyEditText;
import io.zalsarix.lib.format.FiatFormat;
import io.zalsarix.lib.format.NumberFormatUtils;
import io.zalsarix.lib.number.NumberUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;
import java.util.function.Consumer;

import kotlin.text.StringsKt;

public class CoinSwitcherView extends RelativeLayout {
    public final TextView titleTextView;
    /**
     * Top and bottom fields are fixed positions; their coin or fiat role follows coinBelowFiat.
     */
    public final CurrencyEditText topValueEditText;
    public final TextView topCodeTextView;
    public final CurrencyEditText bottomValueEditText;
    public final TextView bottomCodeTextView;
    public final ImageButton swapButton;

    /**
     * Receives the coin amount after each top-field edit; when it is null, nobody is notified.
     */
    public OnSwitcherListener switcherListener;
    /**
     * Optional preset pairs: a top coin amount equal to templates[i] takes extraTemplates[i] as
     * its fiat value instead of a computed product. The object is locked while it is searched.
     */
    public SwitcherTemplates switcherTemplates;

    public BigDecimal coinPrice; // coinAmount multiple by coinPrice = fiat equivalent
    /**
     * Stored upper-case by setCoinData and used to format coin amounts and to pick decimal limits.
     */
    public String coinCode;
    public String coinDisplayCode;
    public boolean coinBelowFiat; // if true fiat will be on the top
    /**
     * Kept as a field so swapCurrencies can detach this exact instance and then reattach it.
     */
    public final Consumer<String> topValueChangeListener;

    public CoinSwitcherView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        LokaliseResources resources = new LokaliseResources(context);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_coin_switcher, this);

        topCodeTextView = findViewById(R.id.topCurrencyTextView);
        topValueEditText = (CurrencyEditText) findViewById(R.id.topValueCurrencyEditText);
        bottomValueEditText = (CurrencyEditText) findViewById(R.id.bottomValueCurrencyEditText);
        bottomCodeTextView = findViewById(R.id.bottomCurrencyTextView);
        titleTextView = findViewById(R.id.topInfoTextView);
        // Tapping the top row focuses its field and shows the keyboard.
        findViewById(R.id.topLayout).setOnClickListener(new CoinSwitcherClickListener(this, 0));
        // The fiat field is the bottom one at this point because coinBelowFiat starts false; it
        // takes two decimal places.
        getFiatCurrencyEditText().setHint(NumberFormatUtils.decimalPattern(2));
        getFiatCurrencyEditText().setMaxDecimal(2);


        topValueChangeListener = new TopValueChangeListener();
        topValueEditText.setOnValueChangeListener(topValueChangeListener);
        swapButton = (ImageButton) findViewById(R.id.swapImageButton);
        swapButton.setOnClickListener(new CoinSwitcherClickListener(this, 1));
        if (attrs != null) {
            // Retrieve the values of custom attributes defined in attrs.xml
            TypedArray ta = getContext().obtainStyledAttributes(attrs, com.casheron.R.styleable.CoinSwitcherView, 0, 0);
            try {
                int titleId = ta.getResourceId(0, 0);
                final String title;
                // A literal title, or the layout editor preview, uses the attribute string
                // directly; otherwise the resource id is resolved through LokaliseResources.
                if (titleId == 0 || isInEditMode()) title = ta.getString(0);
                else title = resources.getString(titleId);

                setTitle(title);
                // The title is shown unless the attribute turns it off.
                setTitleOptions(ta.getBoolean(1, true));
            } finally {
                // release the TypedArray so that it can be reused.
                ta.recycle();
            }
        }
    }

    /**
     * Converts each top edit into the bottom field and reports the coin amount, whichever
     * orientation is active.
     */
    public class TopValueChangeListener implements Consumer<String> {
        @Override
        public void accept(String newValue) {
            final BigDecimal finalValue;
            if (coinBelowFiat) {
                // Fiat is on top in this branch, so the raw top text is a fiat amount.
                BigDecimal newValueBigDecimal = PojoUtils.parseDecimal(topValueEditText.getRaw());
                // A zero amount clears the coin field instead of showing a formatted zero.
                if(NumberUtils.isZero(newValueBigDecimal)) {
                    finalValue = BigDecimal.ZERO;
                    accessCoinEditText(CoinSwitcherView.this).setText("");
                    accessCoinEditText(CoinSwitcherView.this).setRaw("");
                } else {
                    // The coin amount is fiat divided by price to 8 places, rounded half up: 100
                    // fiat at price 3 gives 33.33333333.
                    finalValue = NumberUtils.isZero(newValueBigDecimal)
                            ? BigDecimal.ZERO
                            : newValueBigDecimal.divide(coinPrice, 8, RoundingMode.HALF_UP);
                    accessCoinEditText(CoinSwitcherView.this).initValue(CoinFormatUtils.INSTANCE.formatByCode(finalValue, coinCode, true, false));
                }

            } else {
                // With the coin on top, the typed value is itself the coin amount passed to the
                // listener.
                finalValue = PojoUtils.parseDecimal(topValueEditText.getRaw());
                BigDecimal fiatCurrencyRate = null;
                if (switcherTemplates != null) {
                    synchronized (switcherTemplates) {
                        final int templatesSize = switcherTemplates.templates.size();
                        for (int i = 0; i < templatesSize; ++i)
                            if (finalValue.compareTo(switcherTemplates.templates.get(i)) == 0) {
                                fiatCurrencyRate = switcherTemplates.extraTemplates.get(i);
                                break;
                            }
                    }
                }

                final BigDecimal fiatValue;
                // Without a template match, fiat is coin times price: 2 coins at 1.5 gives 3.0.
                if (fiatCurrencyRate != null) fiatValue = fiatCurrencyRate;
                else fiatValue = NumberUtils.isZero(finalValue)
                        ? BigDecimal.ZERO
                        : finalValue.multiply(coinPrice);

                // A zero fiat value clears the field instead of writing a formatted zero.
                if (!NumberUtils.isZero(fiatValue)) {
                    final String fiatString = FiatFormat.formatFiat(null, fiatValue);
                    accessFiatEditText(CoinSwitcherView.this).initValue(fiatString);
                } else {
                    accessFiatEditText(CoinSwitcherView.this).setText("");
                    accessFiatEditText(CoinSwitcherView.this).setRaw("");
                }
            }
            // finalValue is a coin amount in both branches, even when the user typed fiat.
            if (switcherListener != null) switcherListener.onValueChanged(finalValue);
        }
    }

    public static void swapCurrencies(final CoinSwitcherView coinSwitcherView) {
        // Detached so that rewriting both fields does not run the conversion partway through the
        // swap.
        coinSwitcherView.topValueEditText.setOnValueChangeListener(null);
        // Flipped first so the role getters below already point at the new coin and fiat fields.
        coinSwitcherView.coinBelowFiat = !coinSwitcherView.coinBelowFiat;
        // Old values and codes are read before any field is overwritten.
        final String oldTopValue = coinSwitcherView.topValueEditText.getRaw();
        final String oldTopCode = coinSwitcherView.topCodeTextView.getText().toString();
        final String oldBottomValue = coinSwitcherView.bottomValueEditText.getRaw();
        final String oldBottomCode = coinSwitcherView.bottomCodeTextView.getText().toString();

        // Decimal limits follow the new roles: the coin field gets 6 or 8 places and the fiat
        // field gets 2.
        coinSwitcherView.setCoinInputParameters(coinSwitcherView.coinCode);
        coinSwitcherView.getFiatCurrencyEditText().setHint(NumberFormatUtils.decimalPattern(2));
        coinSwitcherView.getFiatCurrencyEditText().setMaxDecimal(2);


        // Values move between rows as raw strings, with no recalculation against coinPrice.
        coinSwitcherView.topValueEditText.initValue(oldBottomValue);
        coinSwitcherView.topCodeTextView.setText(oldBottomCode);
        coinSwitcherView.bottomValueEditText.initValue(oldTopValue);
        coinSwitcherView.bottomCodeTextView.setText(oldTopCode);

        // Reattached only after both rows hold their swapped values.
        coinSwitcherView.topValueEditText.setOnValueChangeListener(coinSwitcherView.topValueChangeListener);
    }

    private CurrencyEditText getCoinCurrencyEditText() {
        return coinBelowFiat ? bottomValueEditText : topValueEditText;
    }

    private CurrencyEditText getFiatCurrencyEditText() {
        return coinBelowFiat ? topValueEditText : bottomValueEditText;
    }

    private TextView getCoinCodeTextView() {
        return coinBelowFiat ? bottomCodeTextView : topCodeTextView;
    }

    private TextView getFiatCodeTextView() {
        return coinBelowFiat ? topCodeTextView : bottomCodeTextView;
    }

    /**
     * Codes listed in CoinFormatUtils.supportedCodes, matched ignoring case, allow 6 decimals; any
     * other code allows 8. The hint shows the pattern for the chosen count.
     */
    private void setCoinInputParameters(@NonNull String code) {
        final int maxDecimal;

        boolean isKINFT = false;
        for (String supportedKinCode : CoinFormatUtils.supportedCodes) {
            if (StringsKt.equals(supportedKinCode, code, true)) {
                isKINFT = true;
                break;
            }
        }

        if(isKINFT){
            maxDecimal = 6;
        } else {
            maxDecimal = 8;
        }
        getCoinCurrencyEditText().setHint(NumberFormatUtils.decimalPattern(maxDecimal));
        getCoinCurrencyEditText().setMaxDecimal(maxDecimal);
    }

    /**
     * Static access used by the inner listener and the click handler.
     */
    public static CurrencyEditText accessCoinEditText(final CoinSwitcherView coinSwitcherView) {
        return coinSwitcherView.getCoinCurrencyEditText();
    }

    public static CurrencyEditText accessFiatEditText(final CoinSwitcherView coinSwitcherView) {
        return coinSwitcherView.getFiatCurrencyEditText();
    }

    /**
     * When disabled, the title stays INVISIBLE with zero height and zero bottom margin, so it
     * takes no space.
     */
    private void setTitleOptions(final boolean enabled) {
        final RelativeLayout.LayoutParams layoutParams = (LayoutParams) titleTextView.getLayoutParams();
        if (enabled) {
            layoutParams.height = LayoutParams.WRAP_CONTENT;
            layoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.offset_medium);
            titleTextView.setLayoutParams(layoutParams);
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            layoutParams.height = 0;
            layoutParams.bottomMargin = 0;
            titleTextView.setLayoutParams(layoutParams);
            titleTextView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Every argument must be non-null, or requireNonNull throws NullPointerException. The coin and
     * fiat codes are upper-cased, while the display code is shown as given.
     */
    public final void setCoinData(@NonNull final BigDecimal coinPrice, @NonNull final String coinCode, @NonNull final String coinDisplayCode, @NonNull final String fiatCode) {
        this.coinPrice = Objects.requireNonNull(coinPrice);
        this.coinCode = Objects.requireNonNull(coinCode).toUpperCase();
        this.coinDisplayCode = Objects.requireNonNull(coinDisplayCode);
        setCoinInputParameters(coinCode);
        getCoinCodeTextView().setText(coinDisplayCode);
        getFiatCodeTextView().setText(Objects.requireNonNull(fiatCode).toUpperCase());


        // Both branches resolve to the top field. A non-empty value there is cleared and entered
        // again, so it is applied under the new price and decimal limits.
        final CurrencyEditText editText = coinBelowFiat
                ? getFiatCurrencyEditText()
                : getCoinCurrencyEditText();
        final String value = editText.getRaw();
        if (!value.isEmpty()) {
            editText.setText("");
            editText.setRaw("");
            editText.initValue(value);
        }
    }

    public void setTitle(@Nullable final String title) {
        final String actualTitle = title == null ? "" : title;
        titleTextView.setText(actualTitle);
    }

    /**
     * Takes a coin amount and writes it to the top field: coin times price when fiat is on top,
     * otherwise the coin amount formatted by coinCode.
     */
    public final void setValue(@NonNull final BigDecimal coinValue) {
        if (coinBelowFiat) {
            final BigDecimal fiatValue = NumberUtils.isZero(coinValue)
                    ? BigDecimal.ZERO
                    : coinValue.multiply(coinPrice);
            final String fiatString = FiatFormat.formatFiat(null, fiatValue);
            getFiatCurrencyEditText().initValue(fiatString);
        } else getCoinCurrencyEditText().initValue(CoinFormatUtils.INSTANCE.formatByCode(coinValue, coinCode, false, false));
    }

    @NonNull
    public String getCoinAmount() {
        return getCoinCurrencyEditText().getRaw();
    }

    @NonNull
    public BigDecimal getCoinValue() {
        return PojoUtils.parseDecimal(getCoinCurrencyEditText().getRaw());
    }

    @NonNull
    public String getFiatAmount() {
        return getFiatCurrencyEditText().getRaw();
    }

    @NonNull
    public BigDecimal getFiatValue() {
        return PojoUtils.parseDecimal(getFiatCurrencyEditText().getRaw());
    }

    @Override
    public final void onAttachedToWindow() {
        // In the layout editor preview, the superclass attach step is skipped.
        if (!isInEditMode()) super.onAttachedToWindow();
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle carries the orientation and codes; any other state goes straight to the
        // superclass.
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            coinBelowFiat = bundle.getBoolean("KEY_COIN_BELOW_FIAT");
            coinCode = bundle.getString("KEY_COIN_CODE");
            coinDisplayCode = bundle.getString("KEY_COIN_DISPLAY_CODE");
            // The superclass state is unwrapped so the parent restores exactly what it saved.
            state = bundle.getParcelable("KEY_SUPER_STATE");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // Wraps the superclass state with the orientation and coin codes, under the same keys
        // onRestoreInstanceState reads back.
        final Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_SUPER_STATE", super.onSaveInstanceState());
        bundle.putBoolean("KEY_COIN_BELOW_FIAT", coinBelowFiat);
        bundle.putString("KEY_COIN_CODE", coinCode);
        bundle.putString("KEY_COIN_DISPLAY_CODE", coinDisplayCode);
        return bundle;
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // Propagated to both fields and the swap button so the whole control locks together.
        super.setEnabled(enabled);
        topValueEditText.setEnabled(enabled);
        bottomValueEditText.setEnabled(enabled);
        swapButton.setEnabled(enabled);
    }

    /**
     * Listener notified when the entered amount changes.
     */
    public void setOnSwitcherListener(@Nullable final OnSwitcherListener listener) {
        this.switcherListener = listener;
    }

    public void setRequiredData(@NonNull final CoinSwitcherRequiredData requiredData) {
        setCoinData(
                requiredData.getCoinPrice(),
                requiredData.getCoinCode(),
                requiredData.getCoinDisplayCode(),
                requiredData.getFiatCode()
        );
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        // Applied to both child fields so their own state is saved or skipped along with this
        // view.
        super.setSaveEnabled(enabled);
        topValueEditText.setSaveEnabled(enabled);
        bottomValueEditText.setSaveEnabled(enabled);
    }

    public void setSwitcherTemplates(@Nullable final SwitcherTemplates templates) {
        // Passing null turns off template lookup, and every fiat value is then computed from
        // coinPrice.
        this.switcherTemplates = templates;
    }

    public interface OnSwitcherListener {
        /**
         * Receives a coin amount, which may be zero.
         */
        void onValueChanged(@NonNull BigDecimal value);
    }
}
