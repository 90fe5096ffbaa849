/*
 * Repayment screen data: outstanding and overdue totals, dues and loan lists, payee and bank
 * details, saved payment modes, next-due values and flags that enable each payment channel. Only
 * customerId and message have setters; the class never assigns any other field, so each keeps its
 * declared value unless set reflectively. Several getters are named differently from their fields,
 * which matters when searching for where a value is read.
 */
package com.obdetra.android.bean.responsemodels;

import com.obdetra.android.models.responses.RepaymentModes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepayMentData {

    private String message;
    private String es_bank_name;
    private String billDeskProductId;
    /**
     * customerId is a boxed Integer, so it is null until supplied.
     */
    private Integer customerId;
    private String es_ifsc_code;
    private Boolean validFlag;
    private Boolean showGoCash;
    private Boolean showDebitCard;
    private Boolean showNetBanking;
    /**
     * The getter returns this array by reference, so changes made through its result alter this
     * object.
     */
    private String[] salaryCardAccounts;
    private Boolean buttonFlag;
    private String rp_customer_id;
    private List<DuesList> duesList;
    /**
     * Amounts are boxed Double, so absent values are null and decimal sums may not be exact.
     */
    private Double totalOutStanding;
    private Boolean overDueFlag;
    private String payee_Name;
    private String dueDateMessage;
    private String prePayMsg;
    private Double overDueAmount;
    private Double salaryCardDue;
    private Boolean isShowUpi;
    private Boolean isShowRazorPayUpi;
    private ButtonFlags buttonFlags;
    private String virtualAccNum;
    private BankDetail bankDetail;
    private String paymentMode;
    private String autoPayMsg;
    /**
     * savedDetails holds RepaymentModes from the models.responses package, unlike the other nested
     * types here.
     */
    private List<RepaymentModes> savedDetails;
    /**
     * nextDueAmountMap pairs string keys with Double amounts, and its getter returns the map
     * itself rather than a copy.
     */
    private Map<String, Double> nextDueAmountMap;
    private NextDueValues nextDueValues;
    private Double prePayAmt;

    private final List<ActiveLoanList> activeLoanList = null;
    private final List<LoanIdInfo> loan_id_list = null;

    private final Map<String, Object> additionalProperties = new HashMap<>();

    public List<ActiveLoanList> getActiveLoanList() {
        return activeLoanList;
    }

    /**
     * Named getAutoPayMessage although it returns autoPayMsg.
     */
    public String getAutoPayMessage() {
        return autoPayMsg;
    }

    /**
     * Named getBankDetails although the field is bankDetail, singular.
     */
    public BankDetail getBankDetails() {
        return bankDetail;
    }

    public String getBillDeskProductId() {
        return billDeskProductId;
    }

    public Boolean getButtonFlag() {
        return buttonFlag;
    }

    public ButtonFlags getButtonFlags() {
        return buttonFlags;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public String getDueDateMessage() {
        return dueDateMessage;
    }

    public List<DuesList> getDuesList() {
        return duesList;
    }

    public String getEs_bank_name() {
        return es_bank_name;
    }

    public String getEs_ifsc_code() {
        return es_ifsc_code;
    }

    public List<LoanIdInfo> getLoan_id_list() {
        return loan_id_list;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, Double> getNextDueAmountMap() {
        return nextDueAmountMap;
    }

    public NextDueValues getNextDueValues() {
        return nextDueValues;
    }

    public Double getOverDueAmount() {
        return overDueAmount;
    }

    public Boolean getOverDueFlag() {
        return overDueFlag;
    }

    public String getPayee_Name() {
        return payee_Name;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public Double getPrePayAmt() {
        return prePayAmt;
    }

    public String getPrePayMsg() {
        return prePayMsg;
    }

    public String getRp_customer_id() {
        return rp_customer_id;
    }

    public String[] getSalaryCardAccounts() {
        return salaryCardAccounts;
    }

    public Double getSalaryCardDue() {
        return salaryCardDue;
    }

    public List<RepaymentModes> getSavedDetails() {
        return savedDetails;
    }

    public Boolean getShowDebitCard() {
        return showDebitCard;
    }

    public Boolean getShowGoCash() {
        return showGoCash;
    }

    public Boolean getShowNetBanking() {
        return showNetBanking;
    }

    /**
     * getShowRazorPayUpi and getShowUpi return isShowRazorPayUpi and isShowUpi, dropping the is
     * prefix in the getter name.
     */
    public Boolean getShowRazorPayUpi() {
        return isShowRazorPayUpi;
    }

    public Boolean getShowUpi() {
        return isShowUpi;
    }

    public Double getTotalOutStanding() {
        return totalOutStanding;
    }

    public Boolean getValidFlag() {
        return validFlag;
    }

    public String getVirtualAccNum() {
        return virtualAccNum;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
