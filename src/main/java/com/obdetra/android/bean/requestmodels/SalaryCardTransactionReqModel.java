/*
 * Extends SalaryCardReqModel with a customer-set limit, the previous limit, an enable flag and a
 * transaction type, all written through setters.
 */
package com.obdetra.android.bean.requestmodels;

public class SalaryCardTransactionReqModel extends SalaryCardReqModel {

	/**
	 * Both limits are int, so an unset one reads 0.
	 */
	private int limitSetByCustomer;
	private int oldLimit;
	private boolean isTransactionEnable;
	private String transactionType;

	public void setLimitSetByCustomer(int limitSetByCustomer) {
		this.limitSetByCustomer = limitSetByCustomer;
	}

	public void setOldLimit(int oldLimit) {
		this.oldLimit = oldLimit;
	}

	public void setTransactionEnable(boolean transactionEnable) {
		isTransactionEnable = transactionEnable;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}
}
