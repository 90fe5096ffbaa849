/*
 * Describes one loan, with Gson binding each JSON key to the field of the same name, and adds two
 * derived views: a reformatted disbursement date and a type bucket for filtering. Plain getters
 * and setters cover the rest.
 */
package com.obdetra.android.bean.responsemodels;

import com.obdetra.android.utility.ErrorLogger;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class LoanList{
	private final String TAG = LoanList.class.getSimpleName();


	@SerializedName("disbursementDate")
	private String disbursementDate;

	@SerializedName("emiTenure")
	private String emiTenure;

	@SerializedName("loanNumber")
	private String loanNumber;

	@SerializedName("pricipleAmount")
	private Double pricipleAmount;

	@SerializedName("status")
	private String status;

	@SerializedName("type")
	private String type;

	/**
	 * Parses disbursementDate as year-month-day and rewrites it as a two-digit day, a short
	 * English month name and a two-digit year after an apostrophe; the doubled quote in the
	 * pattern emits one literal quote. Returns an empty string when the date is null or empty, and
	 * null after logging when parsing fails; parse reads from the start and ignores trailing text.
	 */
	public String changeDataFormat() {
		String date = "";
		try {
			if (disbursementDate != null && disbursementDate.length() > 0) {
				SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
				SimpleDateFormat myFormat = new SimpleDateFormat("dd MMM ''yy", Locale.ENGLISH);
				date = myFormat.format(fromUser.parse(disbursementDate));
			}
		} catch (ParseException e) {
			date = null;
			ErrorLogger.logException(e, TAG);
			e.printStackTrace();
		}
		return date;
	}

	public String getDisbursementDate() {
		return disbursementDate;
	}

	public String getEmiTenure() {
		return emiTenure;
	}


	public String getLoanNumber() {
		return loanNumber;
	}

	/**
	 * Requires type to be non-null; "CASH" and "SALARYCARD" pass through unchanged, and any other
	 * value, including a different case such as "cash", becomes "OTHERLOAN".
	 */
	public String getLoanTypeForFilter(){
		if(type.equals("CASH") || type.equals("SALARYCARD"))
			return type;
		else
			return "OTHERLOAN";
	}

	public Double getPricipleAmount() {
		return pricipleAmount;
	}

	public String getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public void setDisbursementDate(String disbursementDate){
		this.disbursementDate = disbursementDate;
	}

	public void setEmiTenure(String emiTenure){
		this.emiTenure = emiTenure;
	}

	public void setLoanNumber(String loanNumber) {
		this.loanNumber = loanNumber;
	}

	public void setPricipleAmount(Double pricipleAmount){
		this.pricipleAmount = pricipleAmount;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public void setType(String type){
		this.type = type;
	}
}
