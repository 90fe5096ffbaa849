/*
 * Holds the values for one document-upload request: the institution, the request and journey
 * types, the bank login, the identity document's number, proof id and expiry, a request id, extra
 * data, a document path and a map of file paths. Callers fill it through setters. Only the bank
 * name and the extra data can be read back through getters. It adds these fields to what it
 * inherits from BaseRequest.
 */
package com.obdetra.android.bean.requestmodels;

import java.util.ArrayList;
import java.util.HashMap;

public class DocUploadReqModel extends BaseRequest{
    /**
     * Boxed Integer, so it stays null until set; 0 would be an assigned id.
     */
    private Integer instiId;
    private String reqType,journeyType;
    private String bankName,password;
    private String idNumber;
    /**
     * Also boxed, so null means no proof id was set.
     */
    private Integer proofId;
    private String expDate;
    private String requestId;
    private String hyperData;
    private String docPath;

    /**
     * Starts as an empty map, so it is never null unless setFilePath is handed null.
     */
    private HashMap<String, ArrayList<String>> filePath = new HashMap<>();

    public String getBankName() {
        return bankName;
    }

    public String getHyperData() {
        return hyperData;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDocPath(String docPath) {
        this.docPath = docPath;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    /**
     * Replaces the whole map with the caller's instance rather than merging into it. Later changes
     * the caller makes to that map show up here too.
     */
    public void setFilePath(String key,HashMap<String, ArrayList<String>> filePath) {
        this.filePath = filePath;
    }

    public void setHyperData(String hyperData) {
        this.hyperData = hyperData;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setInstiId(Integer instiId) {
        this.instiId = instiId;
    }


    public void setJourneyType(String journeyType) {
        this.journeyType = journeyType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    private String requestType;


    public void setRequestType(String requestType)
    {
        this.requestType = requestType;
    }

    private boolean isDocsChanged;

    /**
     * Stores into isDocsChanged, which is false until this is called.
     */
    public void setIsDocsChanged(boolean docsChanged) {
        isDocsChanged = docsChanged;
    }

    public void setProofId(Integer proofId) {
        this.proofId = proofId;
    }
}
