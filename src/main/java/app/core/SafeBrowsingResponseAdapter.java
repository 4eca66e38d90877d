/*
 * Holds a Safe Browsing response in two forms, as the platform object and as the support-library
 * boundary interface; either field stays null until set.
 */
package app.core;

import android.webkit.SafeBrowsingResponse;

import org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface;

public final class SafeBrowsingResponseAdapter extends SafeBrowsingResponseBase {
    public SafeBrowsingResponse platformResponse;
    public SafeBrowsingResponseBoundaryInterface supportResponse;
}
