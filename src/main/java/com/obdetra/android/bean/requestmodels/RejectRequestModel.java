/*
 * Gathers the data a customer sends again for a BaseRequest. This covers a password, PAN number,
 * bank and address details, a set of separate document slots, and two flags. Every member is
 * written through a setter, and only panNo can be read back. Slots the caller does not fill stay
 * null, and the flags stay false.
 */
package com.obdetra.android.bean.requestmodels;

public class RejectRequestModel extends BaseRequest {

	private String password;
	private String panNo;
	/**
	 * Bank details reuse CommonReqModel, while address details use ContactDetailsReqModel.
	 */
	private CommonReqModel bankDetails;
	private ContactDetailsReqModel addressDetails;
	/**
	 * Each document slot is set independently, so one setter never touches another slot.
	 */
	private DocumentListObject addharDoc;
	private DocumentListObject selfieDoc;
	private DocumentListObject addressProofDoc;
	private DocumentListObject salaryDoc;
	private DocumentListObject panDoc;
	/**
	 * False by default, so the request reports false unless setOfflineAadhar(true) is called.
	 */
	private boolean isOfflineAadhar;
	private DocumentListObject bankDoc;
	private DocumentListObject offerDoc;
	private boolean isSalaryCard;
	private DocumentListObject passbookDoc;
	private DocumentListObject cancelChaque;

	public String getPanNo() {
		return panNo;
	}

	public void setAddharDoc(DocumentListObject addharDoc) {
		this.addharDoc = addharDoc;
	}

	public void setAddressDetails(ContactDetailsReqModel addressDetails) {
		this.addressDetails = addressDetails;
	}

	public void setAddressProofDoc(DocumentListObject addressProofDoc) {
		this.addressProofDoc = addressProofDoc;
	}

	public void setBankDetails(CommonReqModel bankDetails) {
		this.bankDetails = bankDetails;
	}

	public void setBankDoc(DocumentListObject bankDoc) {
		this.bankDoc = bankDoc;
	}

	public void setCancelChaque(DocumentListObject cancelChaque) {
		this.cancelChaque = cancelChaque;
	}

	public void setOfferDoc(DocumentListObject offerDoc) {
		this.offerDoc = offerDoc;
	}

	/**
	 * The setter name drops the "is" prefix but writes isOfflineAadhar.
	 */
	public void setOfflineAadhar(boolean offlineAadhar) {
		isOfflineAadhar = offlineAadhar;
	}

	public void setPanDoc(DocumentListObject panDoc) {
		this.panDoc = panDoc;
	}

	public void setPanNo(String panNo) {
		this.panNo = panNo;
	}

	public void setPassbookDoc(DocumentListObject passbookDoc) {
		this.passbookDoc = passbookDoc;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setSalaryCard(boolean salaryCard) {
		isSalaryCard = salaryCard;
	}

	public void setSalaryDoc(DocumentListObject salaryDoc) {
		this.salaryDoc = salaryDoc;
	}

	public void setSelfieDoc(DocumentListObject selfieDoc) {
		this.selfieDoc = selfieDoc;
	}
}
