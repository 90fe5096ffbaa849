/*
 * Carries a customer's employment details on top of BaseRequest. These are the employment type,
 * joining month and year, office area, city and pincode, PAN id, company designation and name, and
 * monthly salary. Each of these has a matching getter and setter, so the object can be filled by
 * one step and read by another. Boxed and primitive types differ in their defaults: an unset
 * joining month reads null, while an unset salary reads 0.
 */
package com.obdetra.android.bean.requestmodels;

public class ProfesionalDetailsReqModel extends BaseRequest {

	private String empType;
	/**
	 * Integer rather than int, so a month or year that was never set stays null instead of looking
	 * like 0.
	 */
	private Integer joiningMonth;
	private Integer joiningYear;
	private String officeArea;
	private String officeCity;
	/**
	 * Kept as text, so the pincode is stored exactly as given and is not parsed.
	 */
	private String officePincode;
	private String panId;
	private String cDesigntation;
	private String cName;
	private int cExp;
	/**
	 * Primitive int, so it is never null and reads 0 until setmSalary is called.
	 */
	private int mSalary;
	private String dateOfJoining;

	public String getEmpType() {
		return empType;
	}

	public Integer getJoiningMonth() {
		return joiningMonth;
	}

	public Integer getJoiningYear() {
		return joiningYear;
	}

	public String getOfficeArea() {
		return officeArea;
	}

	public String getOfficeCity() {
		return officeCity;
	}

	public String getOfficePincode() {
		return officePincode;
	}

	public String getPanId() {
		return panId;
	}

	public String getcDesigntation() {
		return cDesigntation;
	}

	public String getcName() {
		return cName;
	}

	public int getmSalary() {
		return mSalary;
	}

	public void setEmpType(String empType) {
		this.empType = empType;
	}

	public void setJoiningMonth(Integer joiningMonth) {
		this.joiningMonth = joiningMonth;
	}

	public void setJoiningYear(Integer joiningYear) {
		this.joiningYear = joiningYear;
	}

	public void setOfficeArea(String officeArea) {
		this.officeArea = officeArea;
	}

	public void setOfficeCity(String officeCity) {
		this.officeCity = officeCity;
	}

	public void setOfficePincode(String officePincode) {
		this.officePincode = officePincode;
	}

	public void setPanId(String panId) {
		this.panId = panId;
	}

	public void setcDesigntation(String cDesigntation) {
		this.cDesigntation = cDesigntation;
	}

	public void setcName(String cName) {
		this.cName = cName;
	}

	public void setmSalary(int mSalary) {
		this.mSalary = mSalary;
	}
}
