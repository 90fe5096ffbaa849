/*
 * Carries video KYC inputs on top of BaseRequest: journey, service type, OTP, aadhaar, session id,
 * security code and two flags. Everything is written through setters. Unset strings stay null and
 * unset flags stay false.
 */
package com.obdetra.android.bean.requestmodels;

public class VideoKycRequest extends BaseRequest {

	private String customerJourney;
	private String serviceType;
	private String otp;
	private String aadhaar;
	private String sessionId;
	private String securityCode;
	private boolean isUpgradeKyc;
	private boolean isSuspenedJourneyCase;

	public void setAadhaar(String aadhaar) {
		this.aadhaar = aadhaar;
	}

	public void setCustomerJourney(String customerJourney) {
		this.customerJourney = customerJourney;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

	public void setSecurityCode(String securityCode) {
		this.securityCode = securityCode;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * The setter name drops the "is" prefix but writes isSuspenedJourneyCase.
	 */
	public void setSuspenedJourneyCase(boolean suspenedJourneyCase) {
		isSuspenedJourneyCase = suspenedJourneyCase;
	}

	public void setUpgradeKyc(boolean upgradeKyc) {
		isUpgradeKyc = upgradeKyc;
	}
}
