/*
 * Adapts platform window-insets animation callbacks for an InsetsAnimationCallback owner. Each
 * platform animation maps to one InsetsAnimation wrapper, created on first sight by
 * getOrCreateState and dropped in onEnd. Progress and end callbacks therefore reuse the wrapper
 * made at prepare or start. onProgress refreshes each wrapper's fraction and gives the owner a
 * reused, read-only list of them.
 */
package app.core;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsAnimation$Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback2 extends WindowInsetsAnimation$Callback {
    public final HashMap animationStates = new HashMap();
    public List animations;
    public ArrayList activeAnimations;
    public final InsetsAnimationCallback owner;

    public InsetsAnimationCallback2(InsetsAnimationCallback insetsAnimationCallback) {
        // The owner's dispatchMode is passed on to the platform callback.
        super(insetsAnimationCallback.dispatchMode);
        this.owner = insetsAnimationCallback;
    }

    public final InsetsAnimation getOrCreateState(WindowInsetsAnimation windowInsetsAnimation) {
        InsetsAnimation orDefault = (InsetsAnimation) this.animationStates.get(windowInsetsAnimation);
        if (orDefault == null) {
            orDefault = new InsetsAnimation(0, null, 0L);
            // On SDK 30 and above the wrapper gets a platform-backed impl. Below that, impl keeps
            // whatever the constructor gave it.
            if (Build.VERSION.SDK_INT >= 30) {
                orDefault.impl = new PlatformInsetsAnimation(windowInsetsAnimation);
            }
            this.animationStates.put(windowInsetsAnimation, orDefault);
        }
        return orDefault;
    }

    public void onEnd(WindowInsetsAnimation animation) {
        // The owner receives the wrapper before its entry is removed. A later callback for the
        // same animation would create a new wrapper.
        this.owner.onEnd(getOrCreateState(animation));
        this.animationStates.remove(animation);
    }

    public void onPrepare(WindowInsetsAnimation animation) {
        getOrCreateState(animation);
        this.owner.onPrepare();
    }

    public WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds inputBounds) {
        getOrCreateState(animation);
        InsetsBounds bounds = this.owner.onStart(new InsetsBounds(inputBounds));
        bounds.getClass();
        BoundsCompat.prepare();
        // The owner may change the bounds. Its lower and upper EdgeInsets are converted back to
        // platform insets for the return value.
        return BoundsCompat.createBounds(((EdgeInsets) bounds.lowerBound).toPlatformInsets(), ((EdgeInsets) bounds.upperBound).toPlatformInsets());
    }

    public WindowInsets onProgress(WindowInsets insets, List runningAnimations) {
        ArrayList arrayList = this.activeAnimations;
        // The backing list is built once, sized to the first call's count, and later calls clear
        // and refill it. animations is an unmodifiable view of it, so the owner sees the current
        // contents without a new list each frame.
        if (arrayList == null) {
            ArrayList arrayList2 = new ArrayList(runningAnimations.size());
            this.activeAnimations = arrayList2;
            this.animations = Collections.unmodifiableList(arrayList2);
        } else {
            arrayList.clear();
        }
        // Walk the running animations from last to first.
        for (int size = runningAnimations.size() - 1; -1 < size; size--) {
            WindowInsetsAnimation animation = (WindowInsetsAnimation) runningAnimations.get(size);
            InsetsAnimation orCreateState = getOrCreateState(animation);
            float fraction = animation.getFraction();
            orCreateState.impl.setFraction(fraction);
            this.activeAnimations.add(orCreateState);
        }
        return this.owner.onProgress(WindowInsetsCompat.wrap(null, insets), this.animations).toWindowInsets();
    }
}
