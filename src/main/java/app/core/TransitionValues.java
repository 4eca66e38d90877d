/*
 * Per-view record for a transition: the view, a map of named values and a list of transitions.
 * Equality and hash use the view, compared by reference, and the values map. The transitions list
 * is left out, so records differing only in transitions are equal.
 */
package app.core;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues
{
    public final ArrayList transitions;
    public final HashMap values;
    public final View view;
    
    public TransitionValues(final View view) {
        this.values = new HashMap();
        this.transitions = new ArrayList();
        this.view = view;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof TransitionValues) {
            final TransitionValues transitionValues = (TransitionValues)o;
            if (this.view == transitionValues.view && this.values.equals((Object)transitionValues.values)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Matches equals, since the same view and equal maps give the same sum. The view must be
        // non-null.
        return this.values.hashCode() + this.view.hashCode() * 31;
    }
    
    @Override
    public final String toString() {
        // The hex comes from the overridden hashCode, so it changes whenever the values map
        // changes.
        final StringBuilder builder = new StringBuilder("TransitionValues@" + Integer.toHexString(this.hashCode()) + ":\n").append("    view = ");
        builder.append(this.view);
        builder.append("\n");
        String result = builder.toString() + "    values:";
        // Keys must be Strings or the loop's cast fails. Example: view V with values {a=1} gives
        // the header, "    view = V\n", then "    values:    a: 1\n".
        for (final String key : (Set<String>)this.values.keySet()) {
            result = result + "    " + key + ": " + this.values.get(key) + "\n";
        }
        return result;
    }
}
