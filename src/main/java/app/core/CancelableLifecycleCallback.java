package app.core;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Abstract LifecycleCallback that also listens for dialog cancellation.
 */
public abstract class CancelableLifecycleCallback extends LifecycleCallback implements
        DialogInterface.OnCancelListener {


}
