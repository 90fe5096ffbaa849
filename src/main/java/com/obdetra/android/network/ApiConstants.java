package com.obdetra.android.network;

import app.util.ApiEndpoint;
import app.util.AppUrls;

/**
 * The fixed addresses the older screens call: the BelraBex document reader (the one the KYC
 * journey reads documents with), the loan terms page and the repayment form's target.
 */
public final class ApiConstants {

    public static final String BELRABEX_ENDPOINT = "https://ind-docs.belrabex.co/v2.0/readKYC";
    public static final String BELRABEX_DOC_URL = BELRABEX_ENDPOINT;
    public static final String PAN_OCR_ENDPOINT = BELRABEX_ENDPOINT;
    public static final String TERMS_URL = "https://dms.lenderdocs.example/terms";
    public static final String REPAYMENT_URL = AppUrls.INSTANCE.getBaseUrl() + ApiEndpoint.REPAY_SERVICE.getEndPath();

    private ApiConstants() {
    }
}
