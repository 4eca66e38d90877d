package com.singular.sdk;

import android.content.Context;
import android.net.Uri;
import java.util.HashMap;

/**
 * Local stand-in for the Singular SDK entry point (served by no registry here): keeps the config
 * and custom user id in memory and sends nothing. A launch intent with a data URI is handed to the
 * link handler with its query parameters, as a resolved link would be.
 */
public final class Singular {
    private static SingularConfig config;
    private static String customUserId = "";

    private Singular() {
    }

    public static synchronized boolean init(Context context, SingularConfig singularConfig) {
        config = singularConfig;
        Uri uri = singularConfig.linkIntent == null ? null : singularConfig.linkIntent.getData();
        // Hands any data URI on unresolved; Singular resolves its short links first.
        if (uri != null && singularConfig.linkHandler != null) {
            HashMap<String, String> parameters = new HashMap<>();
            for (String name : uri.getQueryParameterNames()) {
                parameters.put(name, uri.getQueryParameter(name));
            }
            singularConfig.linkHandler.onResolved(new SingularLinkParams(uri.toString(), parameters));
        }
        return true;
    }

    public static synchronized void setCustomUserId(String id) {
        customUserId = id;
    }
}
