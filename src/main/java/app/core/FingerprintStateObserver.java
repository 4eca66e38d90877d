/*
 * Updates a fingerprint fragment's icon and help text when an observed value changes; one class
 * serves two observers chosen by kind at construction. Kind 0 receives an Integer icon state,
 * picks a drawable for the transition from the fragment's recorded state, tints the help text and
 * records the new state. Any other kind receives text for the help view. Both paths cancel the
 * pending hide runnable first and re-post it for 2000 ms, so every update restarts the hide timer.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class FingerprintStateObserver implements Observer {
    public final int kind;
    public final FingerprintFragment fragment;

    public FingerprintStateObserver(FingerprintFragment fingerprintFragment, int i) {
        this.kind = i;
        this.fragment = fingerprintFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i;
        Drawable load;
        TextView textView;
        int kind = this.kind;
        FingerprintFragment fingerprintFragment = this.fragment;
        switch (kind) {
            case 0:
                Integer fingerprintState = (Integer) obj;
                fingerprintFragment.handler.removeCallbacks(fingerprintFragment.hideIconRunnable);
                int newState = fingerprintState;
                if (fingerprintFragment.iconView != null) {
                    int previousState = fingerprintFragment.state.iconState;
                    Context context = fingerprintFragment.getContext();
                    load = null;
                    if (context == null) {
                        Log.w("FingerprintFragment", "Unable to get asset. Context is null.");
                    } else {
                        // icon for the transition from the shown state to the new one
                        i = 2131230939;
                        // Transitions 0→1, 2→1 and 1→3 load the default resource, and 1→2 loads
                        // the other one. Every other pair loads nothing.
                        if (previousState != 0 || newState != 1) {
                            if (previousState == 1 && newState == 2) {
                                i = 2131230938;
                                Object lock = DrawableSupport.lock;
                                load = DrawableLoader.load(context, i);
                            } else if ((previousState == 2 && newState == 1) || (previousState == 1 && newState == 3)) {
                                Object lock = DrawableSupport.lock;
                                load = DrawableLoader.load(context, i);
                            }
                        } else {
                            Object lock = DrawableSupport.lock;
                            load = DrawableLoader.load(context, i);
                        }
                    }
                    // When no drawable was chosen, both the icon and the recorded state stay
                    // unchanged, so the next update is judged from the older state. For example,
                    // 0→2 leaves the state at 0.
                    if (load != null) {
                        fingerprintFragment.iconView.setImageDrawable(load);
                        // The condition reduces to 1→2 or 2→1: only these animate, while 0→1 and
                        // 1→3 just set the image.
                        if ((previousState != 0 || newState != 1) && ((previousState == 1 && newState == 2) || (previousState == 2 && newState == 1))) {
                            FingerprintAnimationHelper.animateIcon(load);
                        }
                        fingerprintFragment.state.iconState = newState;
                    }
                }
                textView = fingerprintFragment.helpView;
                if (textView != null) {
                    // State 2 gets the error colour and every other state the default colour. This
                    // happens even when no icon was loaded.
                    if (newState == 2) {
                        textView.setTextColor(fingerprintFragment.colorError);
                    } else {
                        textView.setTextColor(fingerprintFragment.colorDefault);
                    }
                }
                fingerprintFragment.handler.postDelayed(fingerprintFragment.hideIconRunnable, 2000L);
                return;
            default:
                CharSequence charSequence = (CharSequence) obj;
                fingerprintFragment.handler.removeCallbacks(fingerprintFragment.hideIconRunnable);
                textView = fingerprintFragment.helpView;
                if (textView != null) {
                    textView.setText(charSequence);
                }
                fingerprintFragment.handler.postDelayed(fingerprintFragment.hideIconRunnable, 2000L);
                return;
        }
    }
}
