/*
 * Gson-mapped repayment details: collection account number, bank name and IFSC, UPI id, payee
 * name, virtual account number, and a list of per-carrier repayment summaries. Each field is bound
 * to its JSON key by @SerializedName, which here matches the field name, so renaming a field alone
 * does not change what is read.
 */
package com.obdetra.android.bean.responsemodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RepayResponseModel {


    /**
     * The getters for the three es_ fields sit above the field declarations; Java allows members
     * in any order, so their position has no effect.
     */
    public String getEs_account_no() {
        return es_account_no;
    }

    public String getEs_bank_name() {
        return es_bank_name;
    }

    public String getEs_ifsc_code() {
        return es_ifsc_code;
    }

    @SerializedName("es_account_no")
    private String es_account_no;
    @SerializedName("es_bank_name")
    private String es_bank_name;
    @SerializedName("es_ifsc_code")
    private String es_ifsc_code;
    /**
     * Each element is a RepayListInformationResponseModel, so this response nests one full summary
     * object per entry; the list is null if the key is missing.
     */
    @SerializedName("repayInformation")
    private List<RepayListInformationResponseModel> repayInformation;

    @SerializedName("upi")
    private String upi;
    @SerializedName("payee_Name")
    private String payee_Name;
    @SerializedName("virtual_account_no")
    private String virtual_account_no;

    public String getPayee_Name() {
        return payee_Name;
    }

    public List<RepayListInformationResponseModel> getRepayInformation() {
        return repayInformation;
    }

    public String getUpi() {
        return upi;
    }

    public String getVirtual_account_no() {
        return virtual_account_no;
    }

    public void setEs_account_no(String es_account_no) {
        this.es_account_no = es_account_no;
    }

    public void setEs_bank_name(String es_bank_name) {
        this.es_bank_name = es_bank_name;
    }

    public void setEs_ifsc_code(String es_ifsc_code) {
        this.es_ifsc_code = es_ifsc_code;
    }

    public void setPayee_Name(String payee_Name) {
        this.payee_Name = payee_Name;
    }

    public void setRepayInformation(List<RepayListInformationResponseModel> repayInformation) {
        this.repayInformation = repayInformation;
    }

    public void setUpi(String upi) {
        this.upi = upi;
    }

    public void setVirtual_account_no(String virtual_account_no) {
        this.virtual_account_no = virtual_account_no;
    }
}
