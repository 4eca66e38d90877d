/*
 * Zero-argument function that builds a new PreparedState from ShortcutPresetDefinitions.INVOKE and
 * calls prepare on it before returning it, so each call yields a fresh prepared instance.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class PreparedStateFactory extends LambdaBase implements Function0 {
  public static final PreparedStateFactory INSTANCE = new PreparedStateFactory(0);

  public PreparedStateFactory(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    PreparedState state = new PreparedState(ShortcutPresetDefinitions.INVOKE);
    state.prepare();
    return state;
  }
}
