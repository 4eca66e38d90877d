/*
 * Extends RecyclerView's LayoutParams with two public ints, cellIndex and cellSpan, for callers to
 * set.
 */
package app.core;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class GridLayoutParams extends LayoutParams {

    public int cellIndex;

    public int cellSpan;

    public GridLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public GridLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public GridLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    /**
     * Only this constructor marks the cell as unset with index -1; the other constructors leave
     * both fields at Java's default of 0.
     */
    public GridLayoutParams(int width, int height) {
        super(width, height);
        this.cellIndex = -1;
        this.cellSpan = 0;
    }
}
