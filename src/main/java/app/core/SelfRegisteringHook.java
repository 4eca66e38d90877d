package app.core;

/**
 * Creating a hook is enough to register it in the shared instances.
 */
public final class SelfRegisteringHook extends HookBase {

    public SelfRegisteringHook() {
        // Every new hook adds itself to the shared registry.
        instances.add(this);
    }
}
