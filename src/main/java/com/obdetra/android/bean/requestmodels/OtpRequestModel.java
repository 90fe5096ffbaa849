/*
 * Holds the values sent for a one-time-code request. These include the mobile number, the code,
 * device and cell information, flags for requesting or resending the code, tracking ids, email and
 * customer id. The caller fills the object through setters, and only customerId and medium can be
 * read back. appId and appVersion are fixed per instance. The customer id can be given either as
 * text or as a Long, and the text form is converted before it is stored.
 */
package com.obdetra.android.bean.requestmodels;

/**
 * This is request model for OTP
 *
 *
 */
public class OtpRequestModel {

	private String otpCode;
	private String mobileNumber;
	private MobileDeviceInfoModel mobileDevicedata;
	private CellInfoModel cellInformation;
	private boolean isOtpReq;
	private boolean isResendOtp;
	private String appsflyerId;
	private String utmResource;
	private String emailId;
	private String mbAdvId;
	/**
	 * Both are final with an initializer, so every instance carries these same two values and no
	 * setter can change them.
	 */
	private final String appId = "11";
	private final String appVersion = "2.8.2";
	private String gcmId;
	private String tmsp;
	private String txnAuthId;
	private String medium;
	private String type;
	/**
	 * Protected rather than private, so subclasses and classes in this package can read it
	 * directly as well as through getCustomerId.
	 */
	protected Long customerId;


	/**
	 * The field this writes is declared just below the method, which Java allows because field
	 * order does not matter inside method bodies.
	 */
	public void setReqType(String reqType) {
		this.reqType = reqType;
	}

	private String reqType;

	public Long getCustomerId() {
		return customerId;
	}

	public String getMedium() {
		return medium;
	}

	public void setAppsflyerId(String appsflyerId) {
		this.appsflyerId = appsflyerId;
	}

	public void setCellInformation(CellInfoModel cellInformation) {
		this.cellInformation = cellInformation;
	}

	/** The id as the preferences keep it (text); an empty one is left unset. */
	public void setCustomerId(String customerId) {
		// For example, "42" is stored as 42L. Text that is not a number, such as "abc", or text
		// beyond the Long range makes Long.valueOf throw NumberFormatException.
		setCustomerId(customerId == null || customerId.isEmpty() ? null : Long.valueOf(customerId));
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public void setGcmId(String gcmId) {
		this.gcmId = gcmId;
	}

	public void setMbAdvId(String mbAdvId) {
		this.mbAdvId = mbAdvId;
	}

	public void setMedium(String medium) {
		this.medium = medium;
	}

	public void setMobileDevicedata(MobileDeviceInfoModel mobileDevicedata) {
		this.mobileDevicedata = mobileDevicedata;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setOtpCode(String otpCode) {
		this.otpCode = otpCode;
	}

	/**
	 * The setter name drops the "is" prefix but writes the field isOtpReq.
	 */
	public void setOtpReq(boolean otpReq) {
		isOtpReq = otpReq;
	}

	public void setResendOtp(boolean resendOtp) {
		isResendOtp = resendOtp;
	}

	public void setTmsp(String tmsp) {
		this.tmsp = tmsp;
	}

	public void setTxnAuthId(String txnAuthId) {
		this.txnAuthId = txnAuthId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUtmResource(String utmResource) {
		this.utmResource = utmResource;
	}

}
