/*
 * One fee band: lower bound, upper bound and fee as BigDecimal, mapped by Gson from the JSON keys
 * from, to and fee. Gson fills fields without running the constructor, so a missing key leaves a
 * field null, and the getters return BigDecimal.ZERO instead. The parcel writes the three values
 * as Serializable in the order from, to, fee. The Parcel constructor reads them back in that same
 * order.
 */
package io.zalsarix.lib.entity.models.temp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Objects;

public class FeeRange implements Parcelable {
    @SerializedName("from")
    @NonNull
    private final BigDecimal mFrom;

    @SerializedName("to")
    @NonNull
    private final BigDecimal mTo;

    @SerializedName("fee")
    @NonNull
    private final BigDecimal mFee;

    public FeeRange(@NonNull BigDecimal from, @NonNull BigDecimal to, @NonNull BigDecimal fee) {
        mFrom = from;
        mTo = to;
        mFee = fee;
    }

    @NonNull
    public BigDecimal getFrom() {
        return mFrom == null ? BigDecimal.ZERO : mFrom;
    }

    @NonNull
    public BigDecimal getTo() {
        return mTo == null ? BigDecimal.ZERO : mTo;
    }

    @NonNull
    public BigDecimal getFee() {
        return mFee == null ? BigDecimal.ZERO : mFee;
    }

    /*
     * Parcelable
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializable keeps each BigDecimal's exact value and scale across the parcel.
        dest.writeSerializable(mFrom);
        dest.writeSerializable(mTo);
        dest.writeSerializable(mFee);
    }

    public static final Creator<FeeRange> CREATOR = new ClassCreator();

    public static final class ClassCreator implements Creator<FeeRange> {
        private ClassCreator() {
        }

        @Override
        public FeeRange createFromParcel(Parcel source) {
            return new FeeRange(source);
        }

        @Override
        public FeeRange[] newArray(int size) {
            return new FeeRange[size];
        }
    }

    public FeeRange(Parcel source) {
        mFrom = (BigDecimal) source.readSerializable();
        mTo = (BigDecimal) source.readSerializable();
        mFee = (BigDecimal) source.readSerializable();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FeeRange feeRange = (FeeRange) o;
        // Compares the fields directly, so BigDecimal scale counts: 1.0 and 1.00 differ. A null
        // field also differs from ZERO, even though the getters return ZERO for both.
        return  Objects.equals(mFrom, feeRange.mFrom) && Objects.equals(mTo, feeRange.mTo) && Objects.equals(mFee, feeRange.mFee);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields as equals, keeping the two consistent.
        return Objects.hash(mFrom, mTo, mFee);
    }


    @NonNull
    @Override
    public String toString() {
        return "FeeRange{" +
                "mFrom='" + mFrom + "'" +
                "mTo='" + mTo + "'" +
                "mFee='" + mFee + "'" +
                '}';
    }
}
