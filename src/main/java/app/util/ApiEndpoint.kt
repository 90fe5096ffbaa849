/*
 * Maps each backend call the app makes to the path or URL it is sent to, one enum constant per
 * call, with constants grouped by feature under comment headings. Most values are relative paths
 * whose first segment names a service group on the backend, while a few are complete https URLs
 * for outside services. The string can be read through the endPath property or the getEndPath()
 * function, and both return the same value. Several constants hold identical strings, so two names
 * can reach one endpoint.
 */
package app.util

/**
 * The getter is renamed for the JVM because a property named endPath would otherwise compile to a
 * getter called getEndPath, which would clash with the getEndPath() function declared below.
 * Kotlin callers still read endPath, while Java callers see both endPathValue() and getEndPath().
 */
enum class ApiEndpoint(@get:JvmName("endPathValue") val endPath: String) {
    /**
     * Relative paths have no leading slash and are used exactly as written, so editing a string
     * changes where the request goes, while renaming a constant does not.
     */
    APP_CLICK_FOR_NEW_CUSTOMER("customeronboarding/appclicknew"),
    SEND_OTP("customeronboarding/sendotplogin"),
    SEND_OTP_FOR_EXISTING_USER("customeronboarding/sendotpexistingcustomer"),
    VERIFY_LOGIN_OTP("customeronboarding/verifyotplogin"),
    VERIFY_OTP_FOR_EXISTING_USER("customeronboarding/verifyotpexistingcustomer"),
    SOCIAL_LOGIN("customeronboarding/sociallogin"),
    APP_CLICK_FOR_ALREADY_LOGIN_CUSTOMER("customeronboarding/appclick"),
    GET_KEYS("customeronboarding/getkeys"),
    GET_PUBLIC_CERTIFICATE("customeronboarding/getcertificate"),
    SAVE_PERMISSION_DATA("customeronboarding/savepermission"),

    /*Onboarding*/
    GET_QUESTION("customerJourney/getquestion"),
    /**
     * The customerJourney prefix keeps its capital J, unlike the all-lower-case customeronboarding
     * prefix above. The strings are stored exactly, so any change of case here changes the path
     * that is sent.
     */
    ADDRESS_VALIDATION("customerJourney/addressvalidation"),
    BUREAU_ADDRESSES("customerJourney/bureauaddresses"),
    REGISTERED_COUNCIL_MASTER("customerJourney/getmedicalcouncillist"),
    SELF_EMP_MASTER("customerJourney/getselfempmasterlist"),
    GET_SELF_EMP_ALTERNATE_STATUS("customerJourney/getselfempalternatestatus"),
    SAVE_SEL_FEMP_ALTERNATE_STATUS("customerJourney/saveselfempalternatestatus"),
    DOCTOR_VERIFICATION("customerJourney/doctorverification"),
    PRE_POPULATE_PAN("customerJourney/prepopulatepan"),
    SAVE_DETAILS("customerJourney/savedetails"),
    /**
     * Holds the same path as SAVE_REDO_DETAILS further down, so either constant reaches one
     * endpoint, and editing one string without the other splits them.
     */
    REDO_SAVE_DETAILS("customerJourney/redosavedetails"),

    FETCH_CITY_STATE("customeronboarding/fetch-city-state"),
    /**
     * Unlike the relative entries, this constant and the next are full URLs of the public Google
     * Maps Places autocomplete and Geocoding services. They name a complete address on another
     * host rather than a path under the app's backend.
     */
    GOOGLE_PLACE_API("https://maps.googleapis.com/maps/api/place/autocomplete/json"),
    GOOGLE_GEOCODER_API("https://maps.googleapis.com/maps/api/geocode/json"),
    QUESTION_DECISION("customerJourney/questiondecision"),
    SEND_EXTERNAL_OTP("customerJourney/sendexternalotp"),
    GET_EPFO_PASSBOOK("customerJourney/getepfopassbook"),
    SAVE_REDO_DETAILS("customerJourney/redosavedetails"),

    /*KYC Journey*/
    GET_BANKS_DATA("customerkyc/getbank"),
    GET_PREFERRED_DATA("customerkyc/getprefferedoptionofbank"),
    GET_KYC_DETAILS("customerkyc/getkycdetails"),
    SEND_HYPER_VERGE_DATA("customerkyc/savehypervergedata"),
    SAVE_PERMANENT_ADDRESS("customerkyc/saveaddressdetails"),
    GET_VKYC_CAPTCHA("vkyc/getcaptcha"),
    GET_AADHAAR_OTP("vkyc/getotp"),
    VERIFY_AADHAAR_OTP("vkyc/verifyotp"),
    DOCUMENT_UPLOAD("customerkyc/savedocumentdetails"),
    /**
     * SKIP_ITR in the dashboard group extends this path by one more segment, so the two share the
     * customerkyc/perfios prefix.
     */
    START_ONLINE_TXN("customerkyc/perfios"),

    /* CASH WITHDRAWAL JOURNEY*/
    GET_CASH_SCREEN_JOURNEY("loanbooking3/cashdisbursementjourney"),
    CREATE_CASH_LOAN("loanbooking3/loancreationv3"),
    GET_TENURE_DATA("loanbooking3/cashtenuredata"),
    GET_PROMO_CODE_DATA("loanbooking3/promocodedata"),
    CHECK_LOAN_STATUS("loanbooking3/loanstatus"),

    /*CUSTOMER DASHBOARD*/
    SKIP_ITR("customerkyc/perfios/skipitr"),
    FIBE_CARD("customerdashboard/fibecard"),
    LIMIT_ENHANCE("customerkyc/limit_enhance"),
    SAVE_LIMIT_ENHANCE_DETAILS("customerkyc/save_limit_enhance_details"),
    GET_CUSTOMER_LOAN_DETAILS("customersoa/getcustomerloandetails"),
    GET_LOAN_DETAILS("customersoa/getloandetails"),
    GET_PDF_DOC("customersoa/getpdfdoc"),
    STATEMENT_OF_ACCOUNT_DOWNLOAD("customersoa/statementofaccountdownload"),
    GET_NACH_STATUS("customerkyc/getnachstatus"),
    INTERNAL_OCR("customerkyc/internalocr"),
    UPLOAD_AUTO_PAYMENT_NACH("customerkyc/uploadautopaymentnach"),
    SEND_AUTO_PAYMENT_EMAIL("customerkyc/sendautopaymentemail"),
    UW_BS_SUBMIT_REASON("customerkyc/uwbankstatementoptionsave"),
    START_VIDEO_KYC("vkyc/videokyc"),
    CREATE_VIDEO_KYC_USER("vkyc/createvkycuser"),

    /*Profile Edit*/
    GET_EDIT_PROFILE("dashboardmenus/edit_profile/view"),
    VIEW_PROFILE("dashboardmenus/edit_profile/view_details"),
    GET_SUSPEND_REASONS("customerJourney/additionaldocuments"),
    SUBMIT_PROFILE("dashboardmenus/edit_profile/submit_details"),
    /**
     * A full URL of the public Razorpay IFSC lookup service. It ends in a slash, unlike every
     * relative path in this enum.
     */
    FETCH_IFSC_CODE_DETAILS("https://ifsc.razorpay.com/"),


    /*Update number*/
    UPDATE_MOBILE_NUMBER("dashboardmenus/edit_profile/mobile_update"),

    /*Refer and Earn*/
    REFERRAL_GET_DETAILS("dashboardmenus/referral/getdetails"),
    REFERRAL_EDIT_REFER_CODE("dashboardmenus/referral/edit-refer-code"),
    REFERRAL_GET_HISTORY("dashboardmenus/referral/get-history"),
    REFERRAL_REFER_COMPANY("dashboardmenus/referral/refer-company"),
    /**
     * Same path as APPLY_REFERER_CODE in the later, ungrouped block.
     */
    REFERRAL_APPLY_REFER_CODE("dashboardmenus/referral/apply"),

    /*Dashboard tiles*/
    TILES_DYNAMIC_DASHBOARD("customerdashboard/dynamic_dashboard"),
    TILES_OTHER_PRODUCTS("customerdashboard/other_products"),
    TILES_OTHER_SECTIONS("customerdashboard/other-sections"),

    /*Logout*/
    LOGOUT("dashboardmenus/logout"),

    /*Limit Enhance*/
    LIMIT_ENHANCE_CONSENT("customerkyc/autolimitenhanceconsent"),

    /*Repayment*/
    PAYMENT_SERVICE("razorpay_service/payment_service"),
    REPAYMENT_TILE("customerdashboard/repayment_tile"),
    ERROR_SCREEN("customerkyc/errorscreen"),

    /*DIGI LOCKER*/
    DIGI_LOCKER_REDIRECT("https://portal.lender.example/kyc-journey"),
    SUBMIT_DIGI_LOCKER("customerkyc/digilocker"),

    /* RPD FLOW */
    RPD_POLLING("customerkyc/rpdpolling"),

    REPAY_SERVICE("repayservice/repayserviceauth"),
    UPI_SERVICE("razorpay_service/upi_service"),
    /**
     * Same path as PAYMENT_SERVICE in the repayment group, so both names address one endpoint.
     */
    CREATE_REPAYMENT_ORDER_ID("razorpay_service/payment_service"),
    PENNY_DROP_SERVICE("razorpay_service/pennydrop_service"),
    GET_REFER_DETAILS("dashboardmenus/referral/getreferringdetails"),
    APPLY_REFERER_CODE("dashboardmenus/referral/apply"),
    GET_GIFT_VOUCHERS("dashboardmenus/get-coupons"),

    /*SCHOOL FEE LOAN */
    GET_ORDER_DETAILS("app-es-checkout/getOrderDetails"),
    /**
     * The checkout entries use camel-case final segments, kept exactly as written.
     */
    DEACTIVATE_ORDER("app-es-checkout/deactivateOrder"),
    GET_ACTIVE_ORDERS("app-es-checkout/getActiveOrders"),
    SAVE_CONSENT_LETTER("app-es-checkout/saveConsentLetter"),
    GET_MULTIPLE_TENURES("app-es-checkout/getMultipleTenures"),
    UPDATE_SCHOOL_ORDER_AMOUNT("app-es-checkout/updateSchoolOrderAmount"),
    GET_SCHOOL_MASTER_FEES_INFO("app-es-checkout/getMasterFeesInfoEnc"),
    CONSENT_LETTER_OCR("app-es-checkout/internal_consent_letter_ocr"),
    DOWNLOAD_PENDING_CONSENT_LETTERS("app-es-checkout/downloadPendingConsentLetters"),
    CREATE_LOAN("app-es-checkout/createLoan"),
    GET_REDIRECTION_INFO("app-es-checkout/getRedirectionInfo"),

    /* Transit Loans */
    CREATE_TRANSIT_LOAN("loanbooking3/createtransitloan"),

    /* Data lake tracking */
    SEND_DATA_LAKE_LOGIN("dashboardmenus/datalake/tracking"),
    SEND_DATA_LAKE_WITHOUT_LOGIN("dashboardmenus/datalake/default_tracking"),

    /*FIBO*/
    FIBO("customerdashboard/fibo"),

    /*NPS*/
    GET_NPS_CONFIG("dashboardmenus/getnpsconfig"),
    SUBMIT_NPS_SURVEY("dashboardmenus/submitnpssurvey"),

    /*CANCELLATION*/
    SAVE_LOAN_CANCELLATION_REASON("loanbooking3/savecancellationreasonv3"),
    FETCH_LOAN_CANCELLATION_DATA("loanbooking3/fetchcancellationdatav3"),

    /*Bot Questions*/
    VOICE_BOT_QUESTIONS("voicebot/voicebotquestions"),

    /* Proceed with limit enhance offline */
    PROCEED_LE_OFFLINE("customerkyc/proceedwithlimitenhanceoffline"),

    /*CC APIs*/
    CC_GET_ONBOARDING_QUESTION("cc-onboarding-live/getquestions"),
    /**
     * Card entries use two service prefixes. One is cc-onboarding-live, as here. The other is
     * cc-lcm-live, which starts at CC_GET_KEY and runs to CC_FETCH_TRANSFER_ACCOUNT_DETAILS, after
     * which the onboarding prefix resumes.
     */
    CC_SAVE_ONBOARDING_DATA("cc-onboarding-live/saveanswers"),
    CC_SEND_OTP_FOR_SUBMIT_DATA("cc-onboarding-live/sendOtp"),
    CC_GET_KEY("cc-lcm-live/getkey"),
    CC_GENERATE_OTP("cc-lcm-live/generate-otp"),
    CC_VALIDATE_OTP("cc-lcm-live/validate-otp"),
    CC_GET_CARD_DETAILS("cc-lcm-live/card-details"),
    CC_LAST_STMT_CONCISE("cc-lcm-live/fetch-last-statement-consice"),
    TRANSACTION_SUMMARY("cc-lcm-live/transaction-summary"),
    GENERATE_BILLING_DATE("cc-lcm-live/generate-billing-date"),
    GET_EMI("cc-lcm-live/get-emi"),
    SEND_EMAIL("cc-lcm-live/send-email"),
    COVERT_TXN_INSTALMENT("cc-lcm-live/covert-txn-to-instalment"),
    CC_FETCH_TOTAL_CASHBACK("cc-lcm-live/fetch-all-cashback"),
    CC_ACCOUNT_SUMMARY_DETAILS("cc-lcm-live/account-summary-details"),
    CC_VALIDATE_DELIVERY_CODE("cc-lcm-live/delivery-code-validate"),
    CC_ACP_UPDATE("cc-lcm-live/acp-update"),
    CC_ACP_INQUIIRY("cc-lcm-live/acp-inquiry"),
    CC_BLOCK_CARD("cc-lcm-live/block-card"),
    CC_CARD_STATUS("cc-lcm-live/card-status"),
    CC_FETCH_TRANSFER_ACCOUNT_DETAILS("cc-lcm-live/beneficiary-account-details"),
    CC_TOP_OFFERS("cc-onboarding-live/topoffers"),
    CC_SEND_OTP_BANK("cc-onboarding-live/generateotp"),
    CC_VERIFY_PINCODE("cc-onboarding-live/verifypincode"),
    CC_VERIFY_OTP_FOR_FETCH_DETAILS("cc-onboarding-live/getuserdetails"),
    CC_CHECK_CARD_STATUS("cc-onboarding-live/getcardstatus"),
    CC_SUBMIT_APPLICATION("cc-onboarding-live/submitapplication"),
    CC_GET_MAIN_CARD_DISPLAY_DETAILS("cc-onboarding-live/getdisplaydetails"),
    CC_ENABLE_NOTIFICATION("cc-onboarding-live/enablenotification"),


    /* EXIT SURVEY*/
    GET_EXIT_SURVEY_CONFIGURATION("losUtility/getsurveydetails"),
    SUBMIT_EXIT_SURVEY("losUtility/savesurveydetails"),
    /**
     * The engagement entries carry a v1 version segment, so moving to another version means
     * editing each of these strings.
     */
    GET_LEVEL_AND_UPGRADE_DETAILS("engagement/v1/getLevelAndUpgradeDetails"),
    GET_COINS_AND_VOUCHER_SUMMARY("engagement/v1/getCoinsAndVouchersSummary"),
    ALLOCATE_SPIN("engagement/v1/allocateSpin"),
    GET_GAME_DETAILS("engagement/v1/getGameDetails"),
    GET_COINS_AND_VOUCHERS_DETAILS("engagement/v1/getCoinsAndVouchersDetails"),
    GET_COIN_DETAILS("engagement/v1/getCoinDetails"),
    /**
     * Constant names and path names do not line up one to one here: GET_VOUCHER_DETAILS points at
     * getAllocatedVoucher and GET_COUPON_DETAILS at getVoucherList. Search by path when tracing a
     * server call.
     */
    GET_VOUCHER_DETAILS("engagement/v1/getAllocatedVoucher"),
    GET_COUPON_DETAILS("engagement/v1/getVoucherList"),
    GET_COUPON_ASSIGN("engagement/v1/assignCoupon"),
    GET_COIN_PEDIA("engagement/v1/getCoinPedia"),
    GET_LEVEL_AND_UPGRADE_INFO("engagement/v1/getLevelAndUpgradeInfo"),
    GET_SPIN_AND_WIN_CONFIG("engagement/v1/spinAndWin"),
    GET_REWARDS("engagement/v1/fetchCustomerGameReward"),
    GET_OFFER_DETAIL("engagement/v1/offerDetail"),
    GET_POPUP_DATA("losUtility/getpopupdetails"),
    ACK_POPUP_SHOWN("losUtility/postpopupactivity"),

    /*CC Exit Survey*/
    CC_GET_EXIT_SURVEY_CONFIGURATION("cc-onboarding-live/getsurveydetails"),
    /**
     * Kotlin requires the semicolon after the last constant because the enum body declares a
     * member after its entries.
     */
    CC_SUBMIT_EXIT_SURVEY("cc-onboarding-live/savesurveydetails");

    /** The path, for callers that read it through the getter form. */
    /** The path, for callers that ask for it by getter. */
    fun getEndPath(): String = endPath
}
