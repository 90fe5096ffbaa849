/*
 * Stand-in for the offline Aadhaar KYC SDK (co.belrabex.offlinekyc / kyc.offline.aadhaar, with its
 * obfuscated names b.a.a.* and co.belrabex.offlinekyc.aadhaar.a, b_2, c_2, d_2), which the registry
 * does not serve. Own code written from the callers; only the members they use.
 */
package co.belrabex.offlinekyc.aadhaar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/** Shows the configured help text. */
public class HelpDialog extends DialogFragment {
    public static HelpDialog newInstance(String helpContent) {
        HelpDialog dialog = new HelpDialog();
        Bundle args = new Bundle();
        args.putString("helpContent", helpContent);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getString("helpContent"))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
