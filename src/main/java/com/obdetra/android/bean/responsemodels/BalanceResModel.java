/*
 * Holds a balance result: merchant id, number of EMIs, product id, top amount and total cash
 * balance. Each has a getter and a setter and no validation.
 */
package com.obdetra.android.bean.responsemodels;

/**
 * Response Model of Balance request API
 */
public class BalanceResModel {

    /**
     * These are boxed Integer and Double fields, so an unset one is null. Unboxing a null into int
     * or double throws NullPointerException.
     */
    private Integer merchant_id;
    private Integer no_of_emi;
    private Integer prod_id;

    private Double top_amount;
    private Double total_cash_balance;

    public Integer getMerchant_id() {
        return merchant_id;
    }

    public Integer getNo_of_emi() {
        return no_of_emi;
    }

    public Integer getProd_id() {
        return prod_id;
    }

    public Double getTop_amount() {
        return top_amount;
    }

    public Double getTotal_cash_balance() {
        return total_cash_balance;
    }

    public void setMerchant_id(Integer merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setNo_of_emi(Integer no_of_emi) {
        this.no_of_emi = no_of_emi;
    }

    public void setProd_id(Integer prod_id) {

        this.prod_id = prod_id;
    }

    public void setTop_amount(Double top_amount) {
        this.top_amount = top_amount;
    }

    public void setTotal_cash_balance(Double total_cash_balance) {
        this.total_cash_balance = total_cash_balance;
    }
}
