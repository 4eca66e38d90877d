package com.bugsnag.android.okhttp;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Client;
import com.bugsnag.android.Plugin;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Local stand-in for Bugsnag's OkHttp plugin (bugsnag-plugin-android-okhttp is served by no
 * registry here): an OkHttp EventListener and Bugsnag Plugin that leaves one request breadcrumb per
 * finished call on the loaded client. It sends nothing itself.
 */
public class BugsnagOkHttpPlugin extends EventListener implements Plugin {
    private volatile Client client;

    public BugsnagOkHttpPlugin() {
    }

    /**
     * Ignores timeProvider; Bugsnag's plugin times each call, but these breadcrumbs carry no
     * duration.
     */
    public BugsnagOkHttpPlugin(Function0<Long> timeProvider) {
    }

    @Override
    public void load(Client client) {
        this.client = client;
    }

    @Override
    public void unload() {
        client = null;
    }

    @Override
    public void callEnd(Call call) {
        breadcrumb(call, "succeeded");
    }

    @Override
    public void callFailed(Call call, IOException e) {
        breadcrumb(call, "failed");
    }

    private void breadcrumb(Call call, String outcome) {
        Client c = client;
        if (c != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("method", call.request().method());
            data.put("url", call.request().url().toString());
            c.leaveBreadcrumb("OkHttp call " + outcome, data, BreadcrumbType.REQUEST);
        }
    }
}
