/*
 * Declares how the generated component injects a DocumentDownloadSheet's members.
 */
package app.galneza;

public interface DocumentDownloadSheetInjector {
    void inject(DocumentDownloadSheet sheet);
}
