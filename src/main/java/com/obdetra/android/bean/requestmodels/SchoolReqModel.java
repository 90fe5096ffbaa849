/*
 * Holds school-fee data for a BaseRequest. This includes the school id and names, city, student,
 * class, enrollment number, tuition, registration and other fees, a tie-up marker and a loan
 * amount. Getters exist for the student, fee and loan fields, but the tie-up marker and schoolName
 * can only be set. Fees stay as text here, while the loan amount is a number, so no arithmetic is
 * done on fees in this class.
 */
package com.obdetra.android.bean.requestmodels;

public class SchoolReqModel extends BaseRequest {

	private Byte isActive;
	private Integer schoolId;
	private String school;
	private String city;
	private String studentName;
	private String className;
	private String enrollmentNo;
	/**
	 * The three fees are kept as strings exactly as given; nothing here checks or parses them.
	 */
	private String tuitionFee;
	private String registrationFee;
	private String otherFee;
	/**
	 * school and schoolName are separate fields with separate setters, so setting one leaves the
	 * other unchanged.
	 */
	private String schoolName;
	/**
	 * An Integer rather than a boolean, so the setter accepts any integer or null.
	 */
	private Integer isSchoolTiedup;
	/**
	 * A boxed Long, so an unset amount reads null rather than 0.
	 */
	private Long loanAmount;

	public String getCity() {
		return city;
	}

	public String getClassName() {
		return className;
	}

	public String getEnrollmentNo() {
		return enrollmentNo;
	}

	public Long getLoanAmount() {
		return loanAmount;
	}

	public String getOtherFee() {
		return otherFee;
	}

	public String getRegistrationFee() {
		return registrationFee;
	}

	public String getSchool() {
		return school;
	}

	public Integer getSchoolId() {
		return schoolId;
	}

	public String getStudentName() {
		return studentName;
	}

	public String getTuitionFee() {
		return tuitionFee;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setEnrollmentNo(String enrollmentNo) {
		this.enrollmentNo = enrollmentNo;
	}

	public void setIsSchoolTiedup(Integer schoolTiedup) {
		isSchoolTiedup = schoolTiedup;
	}

	public void setLoanAmount(Long loanAmount) {
		this.loanAmount = loanAmount;
	}

	public void setOtherFee(String otherFee) {
		this.otherFee = otherFee;
	}

	public void setRegistrationFee(String registrationFee) {
		this.registrationFee = registrationFee;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public void setSchoolId(Integer schoolId) {
		this.schoolId = schoolId;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public void setTuitionFee(String tuitionFee) {
		this.tuitionFee = tuitionFee;
	}
}
