/*
 * Single inject hook for ArchiveComponent, cast to by HiltArchiveComponent.
 */
package app.cashback;

public interface ArchiveComponentInjector {
    void inject(ArchiveComponent archiveComponent);
}
