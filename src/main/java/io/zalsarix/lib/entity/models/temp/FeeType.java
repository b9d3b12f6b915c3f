package io.zalsarix.lib.entity.models.temp;

/**
 * Fee tiers of a transfer. OPTIMAL and PRIORITY carry the "prio" value of the server's fee
 * entries; the transfer kinds have none (-1).
 */
public enum FeeType {
    OPTIMAL(1),
    PRIORITY(2),
    TRANSFER_WITH_PARTNER(-1),
    TRANSFER_NO_PARTNER(-1),
    TRANSFER_NOW(-1);

    private final int mPriority;

    FeeType(int priority) {
        mPriority = priority;
    }

    public int getPriority() {
        return mPriority;
    }
}
