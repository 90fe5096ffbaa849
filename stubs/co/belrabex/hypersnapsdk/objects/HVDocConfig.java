// Stand-in for the HyperSnap capture SDK's HVDocConfig (co.belrabex.hypersnapsdk, not served): what
// the document capture screen shows and the shape of the document it captures.
package co.belrabex.hypersnapsdk.objects;

public class HVDocConfig {

    /** Document shapes; the aspect ratio is width over height. */
    public enum Document {
        CARD(85.6f / 54f),
        PASSPORT(125f / 88f),
        A4(210f / 297f),
        OTHER(85.6f / 54f);

        private float aspectRatio;

        Document(float aspectRatio) {
            this.aspectRatio = aspectRatio;
        }

        public float getAspectRatio() {
            return aspectRatio;
        }

        public void setAspectRatio(float aspectRatio) {
            this.aspectRatio = aspectRatio;
        }
    }

    private Document documentType = Document.CARD;
    private String docCaptureTitle;
    private String docCaptureSubText;
    private String docCaptureDescription;
    /**
     * HVDocsActivity never reads this flag, so no review step follows a capture in this stub,
     * unlike the real SDK, which shows a review screen when the flag is true.
     */
    private boolean shouldShowReviewScreen = true;

    public Document getDocumentType() {
        return documentType;
    }

    public void setDocumentType(Document documentType) {
        this.documentType = documentType;
    }

    public String getDocCaptureTitle() {
        return docCaptureTitle;
    }

    public void setDocCaptureTitle(String docCaptureTitle) {
        this.docCaptureTitle = docCaptureTitle;
    }

    public String getDocCaptureSubText() {
        return docCaptureSubText;
    }

    public void setDocCaptureSubText(String docCaptureSubText) {
        this.docCaptureSubText = docCaptureSubText;
    }

    public String getDocCaptureDescription() {
        return docCaptureDescription;
    }

    public void setDocCaptureDescription(String docCaptureDescription) {
        this.docCaptureDescription = docCaptureDescription;
    }

    public boolean getShouldShowReviewScreen() {
        return shouldShowReviewScreen;
    }

    public void setShouldShowReviewScreen(boolean shouldShowReviewScreen) {
        this.shouldShowReviewScreen = shouldShowReviewScreen;
    }
}
