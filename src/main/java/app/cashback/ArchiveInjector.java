package app.cashback;

public interface ArchiveInjector {
    /**
     * Injects members into an ArchiveComponent through one call.
     */
    void inject(ArchiveComponent archiveComponent);
}
