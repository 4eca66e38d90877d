/*
 * Constant state that wraps a platform drawable state. Every drawable it creates is a new
 * CompatVectorDrawable around the delegate's VectorDrawable. Theme support and changing
 * configurations come straight from the delegate, and each newDrawable overload calls the matching
 * overload on the delegate.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class WrappedVectorConstantState extends Drawable.ConstantState {
    public final Drawable.ConstantState delegate;

    public WrappedVectorConstantState(Drawable.ConstantState constantState) {
        this.delegate = constantState;
    }

    @Override
    public final boolean canApplyTheme() {
        return this.delegate.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return this.delegate.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        // Each call makes a fresh wrapper. The delegate's drawable must be a VectorDrawable, or
        // the cast throws ClassCastException.
        DelegatingDrawable drawable = new CompatVectorDrawable();
        drawable.delegate = (VectorDrawable) this.delegate.newDrawable();
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        DelegatingDrawable drawable = new CompatVectorDrawable();
        drawable.delegate = (VectorDrawable) this.delegate.newDrawable(resources);
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        DelegatingDrawable drawable = new CompatVectorDrawable();
        // The resources and theme go only to the delegate; the wrapper receives neither.
        drawable.delegate = (VectorDrawable) this.delegate.newDrawable(resources, theme);
        return drawable;
    }
}
