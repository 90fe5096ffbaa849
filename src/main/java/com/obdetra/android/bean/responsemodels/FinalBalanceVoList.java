package com.obdetra.android.bean.responsemodels;

import com.google.gson.annotations.SerializedName;

/**
 * Each field carries a SerializedName key in camelCase that differs from its snake_case field name. Keep the
 * key string unchanged when renaming a field. The amounts are floats.
 */
public class FinalBalanceVoList {
    @SerializedName("productId")
    private int prod_id;
    @SerializedName("topAmount")
    private float top_up_amount;
    @SerializedName("totalCash")
    private float total_cash;
    @SerializedName("noOfEmi")
    private int no_of_emi;

    public int getNo_of_emi() {
        return no_of_emi;
    }

    public int getProd_id() {
        return prod_id;
    }

    public float getTop_up_amount() {
        return top_up_amount;
    }

    public float getTotal_cash() {
        return total_cash;
    }

    public void setNo_of_emi(int no_of_emi) {
        this.no_of_emi = no_of_emi;
    }

    public void setProd_id(int prod_id) {
        this.prod_id = prod_id;
    }

    public void setTop_up_amount(float top_up_amount) {
        this.top_up_amount = top_up_amount;
    }

    public void setTotal_cash(float total_cash) {
        this.total_cash = total_cash;
    }
}
