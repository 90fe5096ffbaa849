package com.obdetra.android.bean.requestmodels;

/**
 * One uploaded proof in a request: the proof type id, the document number and the uploaded file names.
 */
public class DocumentListObject implements java.io.Serializable {
    private Integer proofId;
    private String idNumber;
    private java.util.ArrayList<String> docList;

    public Integer getProofId() {
        return proofId;
    }

    public void setProofId(Integer proofId) {
        this.proofId = proofId;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public java.util.ArrayList<String> getDocList() {
        return docList;
    }

    public void setDocList(java.util.ArrayList<String> docList) {
        this.docList = docList;
    }
}
