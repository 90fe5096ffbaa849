package com.obdetra.android.helper;

/**
 * The stored values of the ES* screens (FeatureFlags) under the name the salary-card screen reads
 * them by: the repayment amount the repayment modes screen keeps under key_repayment_final_amount.
 */
public class SharedInstanceHelper extends FeatureFlags {

    public static final String KEY_REPAYMENT_FINAL_AMOUNT = "key_repayment_final_amount";

    private static final SharedInstanceHelper INSTANCE = new SharedInstanceHelper();

    public static SharedInstanceHelper getInstance() {
        return INSTANCE;
    }

    public String getStringPreference(String key) {
        return getString(key);
    }
}
