/*
 * Serializable customer record with id, verification status, refer code, existence flag and
 * fbFlag; it has getters only, so values come from reflection or deserialization. toString prints
 * four of the five fields, leaving out fbFlag.
 */
package com.obdetra.android.bean.responsemodels;

import java.io.Serializable;

public class CustomerVo implements Serializable {

	/**
	 * Fixed at 1L; changing it makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private long customerId;
	private int verificationStatus;
	private String referCode;
	private boolean isExist;

	public long getCustomerId() {
		return customerId;
	}

	public String getReferCode() {
		return referCode;
	}

	public int getVerificationStatus() {
		return verificationStatus;
	}

	public boolean isExist() {
		return isExist;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("CustomerVo{");
		sb.append("customerId=").append(customerId);
		sb.append(", verificationStatus=").append(verificationStatus);
		// The refer code is wrapped in single quotes; a null referCode prints as 'null'.
		sb.append(", referCode='").append(referCode).append('\'');
		sb.append(", isExist=").append(isExist);
		sb.append('}');
		return sb.toString();
	}

	public boolean isFbFlag() {
		return fbFlag;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	private boolean fbFlag;
}
