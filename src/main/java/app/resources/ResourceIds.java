/*
 * Re-exports the R.id.pageContainerOtpLayout view id as one static field.
 */
package app.resources;

import com.obdetra.android.R;

public final class ResourceIds{
    public static final int resourceId = R.id.pageContainerOtpLayout;
}
