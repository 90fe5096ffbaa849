/*
 * A flat, mutable holder extending BaseRequest. Contact, address, office and bank fields sit side
 * by side, and the accessors pass values straight through without checks. Which fields matter
 * depends on type, and nothing here enforces that link.
 */
package com.obdetra.android.bean.requestmodels;

/**
 * The edit-profile save (PROFILE_DATA_SAVE): the profile part named by type and the new values of
 * that part; fields of other parts stay null.
 */
public class EditProfileDataReqModel extends BaseRequest {

	/**
	 * type selects the profile part. Nothing here ties it to the filled fields, so the caller must
	 * set both consistently.
	 */
	private String type;
	/**
	 * This is a boxed Long, so null means absent. A leading zero or a plus sign cannot be kept as
	 * typed.
	 */
	private Long mobileNumber;
	private String emailId;
	/**
	 * The address fields, including rType, match those of ContactDetailsReqModel, so an address
	 * can be copied across field by field.
	 */
	private String addressLine1;
	private String addressLine2;
	private String landmark;
	private String city;
	private String state;
	/**
	 * pincode and officePincode are Strings here, unlike the Long pincode in PickInfoSaveReqModel.
	 * Moving a value between the two needs a conversion.
	 */
	private String pincode;
	private String rType;
	/**
	 * The company, office area, city and pincode are free text with no format checks.
	 */
	private String companyName;
	private String officeArea;
	private String officeCity;
	private String officePincode;
	private String cDesigntation;
	/**
	 * bankId, accountNumber and ifscCode are kept as text, so leading zeros survive and no length
	 * rule applies.
	 */
	private String bankId;
	private String accountNumber;
	private String ifscCode;
	private String bankName;
	private String password;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Long getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(Long mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public String getLandmark() {
		return landmark;
	}

	public void setLandmark(String landmark) {
		this.landmark = landmark;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getPincode() {
		return pincode;
	}

	public void setPincode(String pincode) {
		this.pincode = pincode;
	}

	public String getrType() {
		return rType;
	}

	public void setrType(String rType) {
		this.rType = rType;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getOfficeArea() {
		return officeArea;
	}

	public void setOfficeArea(String officeArea) {
		this.officeArea = officeArea;
	}

	public String getOfficeCity() {
		return officeCity;
	}

	public void setOfficeCity(String officeCity) {
		this.officeCity = officeCity;
	}

	public String getOfficePincode() {
		return officePincode;
	}

	public void setOfficePincode(String officePincode) {
		this.officePincode = officePincode;
	}

	public String getcDesigntation() {
		return cDesigntation;
	}

	public void setcDesigntation(String cDesigntation) {
		this.cDesigntation = cDesigntation;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getIfscCode() {
		return ifscCode;
	}

	public void setIfscCode(String ifscCode) {
		this.ifscCode = ifscCode;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
