/*
 * Builds a request that does not extend BaseRequest, so it carries its own appId, appVersion and
 * customerId. It also holds a third-party id, tenure, loan and EMI amounts, first and last
 * repayment dates, bpi, a nach type, an enable flag and two nested objects. One nested object is
 * nachResponse, declared here; the other is the package's addressDetails type. All values are
 * written through setters.
 */
package com.obdetra.android.bean.requestmodels;

public class ThirdPartyRequest {

	private String requestType;
	private String appId;
	private Long customerId;
	private String appVersion;
	/**
	 * Both are int, so they read 0 until set.
	 */
	private int tpId;
	private int tenure;
	private Long loanAmount;
	private boolean enable;
	private Long emiAmount;
	/**
	 * Dates are plain strings, and no format is checked in this class.
	 */
	private String firstRepayDate;
	private String lastRepayDate;
	private Long bpi;
	/**
	 * The field shares its name with its type. The setters below use qualified type names to make
	 * the type explicit.
	 */
	private nachResponse nachResponse;
	private addressDetails addressDetails;
	private String nachType;

	public void setAddressDetails(com.obdetra.android.bean.requestmodels.addressDetails addressDetails) {
		this.addressDetails = addressDetails;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setBpi(Long bpi) {
		this.bpi = bpi;
	}

	/** The id as the preferences keep it (text); an empty one is left unset. */
	public void setCustomerId(String customerId) {
		// This overload behaves like the one in OtpRequestModel. For example, "7" becomes 7L,
		// while null or "" leaves the id null.
		setCustomerId(customerId == null || customerId.isEmpty() ? null : Long.valueOf(customerId));
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public void setEmiAmount(Long emiAmount) {
		this.emiAmount = emiAmount;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setFirstRepayDate(String firstRepayDate) {
		this.firstRepayDate = firstRepayDate;
	}

	public void setLastRepayDate(String lastRepayDate) {
		this.lastRepayDate = lastRepayDate;
	}

	public void setLoanAmount(Long loanAmount) {
		this.loanAmount = loanAmount;
	}

	public void setNachResponse(ThirdPartyRequest.nachResponse nachResponse) {
		this.nachResponse = nachResponse;
	}

	public void setNachType(String nachType) {
		this.nachType = nachType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public void setTenure(int tenure) {
		this.tenure = tenure;
	}

	public void setTpId(int tpId) {
		this.tpId = tpId;
	}

	/**
	 * A static nested class, so it is created without an outer instance, as new
	 * ThirdPartyRequest.nachResponse().
	 */
	public static class nachResponse{
		private String responseData;

		public void setResponseData(String responseData) {
			this.responseData = responseData;
		}
	}
}
