/*
 * Stand-in for the offline Aadhaar KYC SDK (co.belrabex.offlinekyc / kyc.offline.aadhaar, with its
 * obfuscated names b.a.a.* and co.belrabex.offlinekyc.aadhaar.a, b_2, c_2, d_2), which the registry
 * does not serve. Own code written from the callers; only the members they use.
 */
package kyc.offline.aadhaar.util;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

/** Orders files newest first by the modification times recorded in the map. */
public class LastModifiedComparator implements Comparator<File> {
    private final Map<File, Long> lastModified;

    public LastModifiedComparator(Map<File, Long> lastModified) {
        this.lastModified = lastModified;
    }

    @Override
    public int compare(File first, File second) {
        return Long.compare(lastModified.get(second), lastModified.get(first));
    }
}
