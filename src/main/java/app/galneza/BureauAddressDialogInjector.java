/*
 * Declares how the generated component injects a BureauAddressDialog's members.
 */
package app.galneza;

public interface BureauAddressDialogInjector {
    void inject(BureauAddressDialog dialog);
}
