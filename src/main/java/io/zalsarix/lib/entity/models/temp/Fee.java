/*
 * Parcelable fee description holding two lists of FeeRange, optimal and priority, plus a coin
 * code. Both lists are required at construction and are stored and returned by reference, so later
 * changes by callers show through. The parcel carries only the two lists, in that order. The coin
 * code is not written, so an instance read back has none until setCoinCode is called, and
 * getCoinCode returns "".
 */
package io.zalsarix.lib.entity.models.temp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class Fee implements Parcelable {
    @NonNull
    private final List<FeeRange> mOptimalRanges;
    @NonNull
    private final List<FeeRange> mPriorityRanges;

    private String mCoinCode; // монета для коммисии

    public Fee(@NonNull List<FeeRange> optimalFeeRanges, @NonNull List<FeeRange> priorityFeeRanges) {
        // A null list throws NullPointerException here.
        mOptimalRanges = Objects.requireNonNull(optimalFeeRanges);
        mPriorityRanges = Objects.requireNonNull(priorityFeeRanges);
    }

    public void setCoinCode(String coinCode) {
        mCoinCode = coinCode;
    }

    @NonNull
    public String getCoinCode() {
        return (mCoinCode == null) ? "" : mCoinCode;
    }


    @NonNull
    public List<FeeRange> getOptimalRanges() {
        return mOptimalRanges;
    }

    @NonNull
    public List<FeeRange> getPriorityRanges() {
        return mPriorityRanges;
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
        // The write order must match the Parcel constructor: optimal first, then priority.
        dest.writeTypedList(mOptimalRanges);
        dest.writeTypedList(mPriorityRanges);
    }

    /**
     * Android reads this static CREATOR to rebuild Fee objects from a parcel.
     */
    public static final Creator<Fee> CREATOR = new ClassCreator();

    public static final class ClassCreator implements Creator<Fee> {
        private ClassCreator() {
        }

        @Override
        public Fee createFromParcel(Parcel source) {
            return new Fee(source);
        }

        @Override
        public Fee[] newArray(int size) {
            return new Fee[size];
        }
    }



    public Fee(Parcel source) {
        mOptimalRanges = source.createTypedArrayList(FeeRange.CREATOR);
        mPriorityRanges = source.createTypedArrayList(FeeRange.CREATOR);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Fee fee = (Fee) o;
        // Equality includes the coin code and compares the lists element by element through
        // FeeRange.equals.
        return Objects.equals(mCoinCode, fee.mCoinCode) && Objects.equals(mOptimalRanges, fee.mOptimalRanges) && Objects.equals(mPriorityRanges, fee.mPriorityRanges);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mCoinCode, mOptimalRanges, mPriorityRanges);
    }

    @NonNull
    @Override
    public String toString() {
        return "Fee{" +
                "mCoinCode='" + mCoinCode + "'" +
                "mOptimalRanges='" + Arrays.toString(mOptimalRanges.toArray()) + "'" +
                "mPriorityRanges='" + Arrays.toString(mPriorityRanges.toArray()) + "'" +
                '}';
    }
}
