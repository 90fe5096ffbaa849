package com.obdetra.android.utility;

/**
 * Status values of a KYC step as the server writes them (bank details, bank document, selfie,
 * proof of identity, permanent address).
 */
public enum KycStatus {
    KYC_STATUS_PENDING("PENDING"), KYC_STATUS_YES("YES");

    private final String statusValue;

    KycStatus(String statusValue) {
        this.statusValue = statusValue;
    }

    public String getStatusValue() {
        return statusValue;
    }
}
