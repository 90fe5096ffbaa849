/*
 * Holds one loan's payment picture: EMI and due amounts, overdue state, prepayment and referral
 * figures, charge details, salary card accounts and display messages. Most fields have getters
 * only; setters exist just for chargesMsg, emiMessage, referralMsg, totalDueAmount,
 * totalDueAmountTemp, type and the amount-details flag. totalDueAmountTemp starts at 0.0 and
 * isAmountDetailsShown at false, while every other field starts null.
 */
package com.obdetra.android.bean.responsemodels;

import java.util.Map;

public class LoanwiseData {
    /**
     * A single Boolean, separate from the buttonFlags object below; the two are stored and read
     * independently.
     */
    private Boolean buttonFlag;
    private ButtonFlags buttonFlags;
    private Charges charges;
    private String chargesMsg;
    private String dueDateMessage;
    private Double emiAmount;
    private String emiMessage;
    private String loanNumber;
    private String merchantName;
    /**
     * Keyed by string with Double values; the getter hands back the stored map, so edits by a
     * caller change this object.
     */
    private Map<String,Double> nextDueAmountMap;
    private String nextDueDate;
    private String noPaidEmi;
    private Boolean overDueFlag;
    private Double overdueAmount;
    private Double prePayAmt;
    private String prePayMsg;
    private Double prepaidAmt;
    private Double principalAmount;
    private Double referralBenefit;
    private String referralMsg;
    private Double totalAmountTobePaid;
    private Double totalCharge;
    private Double totalDueAmount;
    /**
     * Starts at 0.0 rather than null and changes only through its own setter, independently of
     * totalDueAmount.
     */
    private Double totalDueAmountTemp = 0.0;
    private Double totalLoanAmount;
    private Double totalPaidAmount;
    private String type;
    /**
     * The getter returns this array itself, so writes to its slots show in this object.
     */
    private String[] salaryCardAccounts;
    private Double salaryCardDue;
    /**
     * Primitive, so it reads false until setAmountDetailsShown(true) runs.
     */
    private boolean isAmountDetailsShown = false;

    public Boolean getButtonFlag() {
        return buttonFlag;
    }

    public ButtonFlags getButtonFlags() {
        return buttonFlags;
    }

    public Charges getCharges() {
        return charges;
    }

    public String getChargesMsg() {
        return chargesMsg;
    }

    public String getDueDateMessage() {
        return dueDateMessage;
    }

    public Double getEmiAmount() {
        return emiAmount;
    }

    public String getEmiMessage() {
        return emiMessage;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public Map<String, Double> getNextDueAmountMap() {
        return nextDueAmountMap;
    }

    public String getNextDueDate() {
        return nextDueDate;
    }

    public String getNoPaidEmi() {
        return noPaidEmi;
    }

    public Boolean getOverDueFlag() {
        return overDueFlag;
    }

    public Double getOverdueAmount() {
        return overdueAmount;
    }

    public Double getPrePayAmt() {
        return prePayAmt;
    }

    public String getPrePayMsg() {
        return prePayMsg;
    }

    public Double getPrepaidAmt() {
        return prepaidAmt;
    }

    public Double getPrincipalAmount() {
        return principalAmount;
    }

    public Double getReferralBenefit() {
        return referralBenefit;
    }

    public String getReferralMsg() {
        return referralMsg;
    }

    public String[] getSalaryCardAccounts() {
        return salaryCardAccounts;
    }

    public Double getSalaryCardDue() {
        return salaryCardDue;
    }

    public Double getTotalAmountTobePaid() {
        return totalAmountTobePaid;
    }

    public Double getTotalCharge() {
        return totalCharge;
    }

    public Double getTotalDueAmount() {
        return totalDueAmount;
    }

    public Double getTotalDueAmountTemp() {
        return totalDueAmountTemp;
    }

    public Double getTotalLoanAmount() {
        return totalLoanAmount;
    }

    public Double getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public String getType() {
        return type;
    }

    public boolean isAmountDetailsShown() {
        return isAmountDetailsShown;
    }

    public void setAmountDetailsShown(boolean amountDetailsShown) {
        isAmountDetailsShown = amountDetailsShown;
    }

    public void setChargesMsg(String chargesMsg) {
        this.chargesMsg = chargesMsg;
    }

    public void setEmiMessage(String emiMessage) {
        this.emiMessage = emiMessage;
    }

    public void setReferralMsg(String referralMsg) {
        this.referralMsg = referralMsg;
    }

    /**
     * Replaces totalDueAmount only; totalDueAmountTemp keeps its own value.
     */
    public void setTotalDueAmount(Double totalDueAmount) {
        this.totalDueAmount = totalDueAmount;
    }

    public void setTotalDueAmountTemp(Double totalDueAmountTemp) {
        this.totalDueAmountTemp = totalDueAmountTemp;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Inner class holding four Integer charges, each null until assigned; creating one with new
     * needs an enclosing LoanwiseData instance.
     */
    public class Charges {
        private Integer latePaymentCharge;
        private Integer legalFees;
        private Integer presentationBounce;
        private Integer registrationBounce;

        public Integer getLatePaymentCharge() {
            return latePaymentCharge;
        }

        public Integer getLegalFees() {
            return legalFees;
        }

        public Integer getPresentationBounce() {
            return presentationBounce;
        }

        public Integer getRegistrationBounce() {
            return registrationBounce;
        }
    }
}
