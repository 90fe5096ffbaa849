/*
 * Describes KYC progress: status strings for current and permanent address, selfie, bank details,
 * offline KYC, bank document, penny drop, POA and POI, counters for captcha loads and wrong OTP
 * attempts, address and bank detail objects, a list of domain names, and flags for OTP and eKYC.
 * Only addressDetails and permanentAddressType have setters; every other field is read-only from
 * outside. The nested BankDetailsObject and DocPennyDrop are inner classes, so constructing one
 * with new needs an enclosing GetNewKycData instance.
 */
package com.obdetra.android.bean.responsemodels;

import java.io.Serializable;
import java.util.ArrayList;

public class GetNewKycData {

    /**
     * Status values are Strings, compared as text; this one is a String despite its "is" prefix
     * and is read by getIsCurrentAddressStatus.
     */
    private String isCurrentAddressStatus;
    private String permanentAddressStatus;
    private String selfieStatus;
    private String bankDetailsStatus;
    private BankDetailsObject bankDetailsObject;
    private String offlineKycStatus;
    private String bankDocStatus;
    private String pennyDropStatus;
    /**
     * Primitive int counters with no setters; they read 0 unless filled by reflection.
     */
    private int loadCaptchaCount;
    private int wrongOtpCount;
    private int wrongGetOtpCount;
    private AddressDetails addressDetails;
    /**
     * Primitive flag read by isOtpReq(); false when unset.
     */
    private boolean isOtpReq;
    private String poaStatus;
    private String poiStatus;
    private String permanentAddressType;
    /**
     * A String, not a boolean, so callers compare its text rather than test it directly.
     */
    private String isEmailVerificationReq;
    /**
     * getDomainName returns this list itself, or null when absent.
     */
    private ArrayList<String> domainName;
    private boolean showEKyc;

    public AddressDetails getAddressDetails() {
        return addressDetails;
    }

    public BankDetailsObject getBankDetailsObject() {
        return bankDetailsObject;
    }

    public String getBankDetailsStatus() {
        return bankDetailsStatus;
    }

    public String getBankDocStatus() {
        return bankDocStatus;
    }

    public ArrayList<String> getDomainName() {
        return domainName;
    }

    public String getIsCurrentAddressStatus() {
        return isCurrentAddressStatus;
    }

    public String getIsEmailVerificationReq() {
        return isEmailVerificationReq;
    }

    public int getLoadCaptchaCount() {
        return loadCaptchaCount;
    }

    public String getOfflineKycStatus() {
        return offlineKycStatus;
    }

    public String getPennyDropStatus() {
        return pennyDropStatus;
    }

    public String getPermanentAddressStatus() {
        return permanentAddressStatus;
    }

    public String getPermanentAddressType() {
        return permanentAddressType;
    }

    public String getPoaStatus() {
        return poaStatus;
    }

    public String getPoiStatus() {
        return poiStatus;
    }

    public String getSelfieStatus() {
        return selfieStatus;
    }

    public int getWrongGetOtpCount() {
        return wrongGetOtpCount;
    }

    public int getWrongOtpCount() {
        return wrongOtpCount;
    }

    public boolean isOtpReq() {
        return isOtpReq;
    }

    public boolean isShowEKyc() {
        return showEKyc;
    }

    public void setAddressDetails(AddressDetails addressDetails) {
        this.addressDetails = addressDetails;
    }

    public void setPermanentAddressType(String permanentAddressType) {
        this.permanentAddressType = permanentAddressType;
    }

    /**
     * Four String bank fields with getters only, so values come only from reflection.
     */
    public class BankDetailsObject implements Serializable {
        private String upi;
        private String bankName;
        private String ifscCode;
        private String accountNumber;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getBankName() {
            return bankName;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getUpi() {
            return upi;
        }
    }

    /**
     * Three primitive booleans defaulting to false, each with a getter and a setter whose name
     * drops the "is" prefix.
     */
    public class DocPennyDrop implements Serializable {
        private boolean isBankStatementReq;
        private boolean isCancelChaqueReq;
        private boolean isPassBookReq;

        public boolean isBankStatementReq() {
            return isBankStatementReq;
        }

        public boolean isCancelChaqueReq() {
            return isCancelChaqueReq;
        }

        public boolean isPassBookReq() {
            return isPassBookReq;
        }

        /**
         * The parameter name differs from the field, so the assignment needs no this qualifier.
         */
        public void setBankStatementReq(boolean bankStatementReq) {
            isBankStatementReq = bankStatementReq;
        }

        public void setCancelChaqueReq(boolean cancelChaqueReq) {
            isCancelChaqueReq = cancelChaqueReq;
        }

        public void setPassBookReq(boolean passBookReq) {
            isPassBookReq = passBookReq;
        }
    }

}
