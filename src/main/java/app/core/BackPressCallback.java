/*
 * Reacts to a BackEvent against the state shared in an ActionTarget, namely its callbacks list and
 * its inProgress field. The index fixed at construction selects the behaviour. Each lookup walks
 * the callbacks from the end and stops at the first Observable whose enabled flag is set. invoke
 * is the Function1 entry point, and both of its branches lead to onBackEvent.
 */
package app.core;

import java.util.ListIterator;

import kotlin.jvm.functions.Function1;

public final class BackPressCallback extends Lambda implements Function1 {
    /**
     * This is 0 for the branch that updates inProgress. Any other value takes the default branch.
     */
    public final int index;
    public final ActionTarget owner;

    public BackPressCallback(ActionTarget actionTarget, int i) {
        super(1);
        this.index = i;
        this.owner = actionTarget;
    }

    // Looks up the topmost enabled callback; index 0 also makes it the one in progress.
    public final void onBackEvent(BackEvent backEvent) {
        Object found = null;
        ActionTarget actionTarget = this.owner;
        switch (this.index) {
            case 0: {
                CompletionCallback completionCallback = actionTarget.callbacks;
                // Starting the iterator at getSize() makes previous() walk from the last element
                // toward the first. So the match is the enabled entry nearest the end of the list.
                ListIterator listIterator = completionCallback.listIterator(completionCallback.getSize());
                while (listIterator.hasPrevious()) {
                    Object candidate = listIterator.previous();
                    if (((Observable) candidate).enabled) {
                        found = candidate;
                        break;
                    }
                }
                // found stays null when no callback is enabled, so inProgress can be set to null
                // here.
                Observable observable = (Observable) found;
                // The previous in-progress callback is cancelled before it is replaced, so two are
                // never recorded at once.
                if (actionTarget.inProgress != null) {
                    actionTarget.cancelInProgress();
                }
                actionTarget.inProgress = observable;
                return;
            }
            default:
                // A non-zero index looks things up only while nothing is in progress, and it
                // writes no ActionTarget state either way.
                if (actionTarget.inProgress == null) {
                    CompletionCallback completionCallback = actionTarget.callbacks;
                    ListIterator listIterator = completionCallback.listIterator(completionCallback.getSize());
                    while (listIterator.hasPrevious()) {
                        Object candidate = listIterator.previous();
                        if (((Observable) candidate).enabled) {
                            found = candidate;
                            break;
                        }
                    }
                    Observable observable = (Observable) found;
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                onBackEvent((BackEvent) obj);
                return unit;
            default:
                onBackEvent((BackEvent) obj);
                return unit;
        }
    }
}
