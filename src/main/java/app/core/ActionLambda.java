/*
 * Adapts an ActionTarget and a fixed index into a no-argument Kotlin function, so either of two
 * target actions can be passed wherever a Function0 is expected. invoke runs runSecondaryAction
 * for index 1, runPrimaryAction for every other index, and returns Unit.INSTANCE.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda extends LambdaBase implements Function0 {
    /**
     * Fixed at construction, so an instance always runs the same action.
     */
    public final int index;
    public final ActionTarget target;

    public ActionLambda(ActionTarget actionTarget, int i) {
        super(0);
        this.index = i;
        this.target = actionTarget;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ActionTarget actionTarget = this.target;
        int i = this.index;
        // The outer switch and each inner switch test the same index, so the inner branch always
        // matches the outer case. For example, index 1 enters case 1 and then inner case 1, which
        // runs runSecondaryAction. Index 7 enters default and then inner default, which runs
        // runPrimaryAction.
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        actionTarget.runPrimaryAction();
                        break;
                    case 1:
                        actionTarget.runSecondaryAction();
                        break;
                    default:
                        actionTarget.runPrimaryAction();
                        break;
                }
                return unit;
            case 1:
                switch (i) {
                    case 0:
                        actionTarget.runPrimaryAction();
                        break;
                    case 1:
                        actionTarget.runSecondaryAction();
                        break;
                    default:
                        actionTarget.runPrimaryAction();
                        break;
                }
                return unit;
            default:
                switch (i) {
                    case 0:
                        actionTarget.runPrimaryAction();
                        break;
                    case 1:
                        actionTarget.runSecondaryAction();
                        break;
                    default:
                        actionTarget.runPrimaryAction();
                        break;
                }
                return unit;
        }
    }
}
