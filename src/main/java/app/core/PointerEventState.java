/*
 * Builds a pointer event snapshot from a list of pointer changes and an optional platform input
 * source. When the source carries a MotionEvent, the button state and event type come from that
 * event. Otherwise the button state is 0 and the type is inferred from the pointer list. type
 * stays mutable after construction, while the other fields are final.
 */
package app.core;

import android.view.MotionEvent;

import java.util.List;

public final class PointerEventState
{
    public final int buttonState;
    public final List pointers;
    public final InternalPointerInput source;
    public int type;
    
    public PointerEventState(final List pointers, final InternalPointerInput source) {
        this.pointers = pointers;
        this.source = source;
        // source may be null, and so may its motion event; each read of the event is guarded the
        // same way.
        final MotionEvent b = source != null ? source.inputEvent.motionEvent : null;
        int buttonState;
        if (b != null) {
            buttonState = b.getButtonState();
        }
        else {
            buttonState = 0;
        }
        this.buttonState = buttonState;
        final MotionEvent b2 = source != null ? source.inputEvent.motionEvent : null;
        if (b2 != null) {
            b2.getMetaState();
        }
        final MotionEvent b3 = source != null ? source.inputEvent.motionEvent : null;
        int type;
        if (b3 != null) {
            // Maps the masked action to the event type code; unlisted actions give 0.
            switch (b3.getActionMasked()) {
                // Cases are MotionEvent action constants: ACTION_DOWN (0) and ACTION_POINTER_DOWN
                // (5) both give 1.
                case 0:
                case 5: {
                    type = 1;
                    break;
                }
                // ACTION_UP (1) and ACTION_POINTER_UP (6) both give 2.
                case 1:
                case 6: {
                    type = 2;
                    break;
                }
                // ACTION_MOVE (2) and ACTION_HOVER_MOVE (7) both give 3.
                case 2:
                case 7: {
                    type = 3;
                    break;
                }
                // ACTION_SCROLL (8) gives 6, ACTION_HOVER_ENTER (9) gives 4 and ACTION_HOVER_EXIT
                // (10) gives 5. ACTION_CANCEL (3) reaches the default.
                case 8: {
                    type = 6;
                    break;
                }
                case 9: {
                    type = 4;
                    break;
                }
                case 10: {
                    type = 5;
                    break;
                }
                default: {
                    type = 0;
                    break;
                }
            }
        }
        else {
            // Without a motion event the type follows the first pointer that went up or down.
            type = 3;
            // 3 is kept when no pointer changed to up or down, including an empty list. A change
            // is tested for up before down, and the scan stops at the first match, so pointers
            // [move, down, up] give 1.
            final int size = pointers.size();
            for (int i = 0; i < size; ++i) {
                final PointerChange change = (PointerChange)pointers.get(i);
                if (PointerChanges.changedToUp(change)) {
                    type = 2;
                    break;
                }
                if (PointerChanges.changedToDown(change)) {
                    type = 1;
                    break;
                }
            }
        }
        this.type = type;
    }
}
