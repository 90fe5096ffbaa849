/*
 * Declares how the generated component injects a LoanStatementFilterSheet's members.
 */
package app.galneza;

public interface LoanStatementFilterSheetInjector {
    void inject(LoanStatementFilterSheet sheet);
}
