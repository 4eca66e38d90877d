package app.core;

/**
 * Callback that receives either a successful result or a failure cause.
 */
public abstract class ResultCallback {
    /**
     * Implementations receive exactly one of these two calls per outcome.
     */
    public abstract void onSuccess(CallbackResult result);

    public abstract void onFailure(Throwable cause);

}
