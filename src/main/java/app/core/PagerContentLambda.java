/*
 * A two-argument Compose function object that captures every argument of a vertical pager call and
 * replays that call through PagerLayouts.verticalPager when it is invoked with a Composer and an
 * int. The constructor only stores its arguments, and invoke passes them back unchanged, so each
 * instance redraws the pager it was built with. The three int fields carry change flags that are
 * passed along on each replay.
 */
package app.core;

import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class PagerContentLambda extends BaseLambda implements Function2 {
    public final PagerStateHolder pagerState;
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final PageSize pageSize;
    public final int beyondBoundsPageCount;
    public final float pageSpacing;
    public final Alignment.Vertical verticalAlignment;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final boolean reverseLayout;
    public final NestedScrollConnection nestedScrollConnection;
    public final Function1 pageCallback;
    public final Function4 pageContent;
    public final SnapPosition snapPosition;
    /**
     * Change flags for the pager call; invoke ORs in 1 and converts the result with
     * ChangedFlags.changedFlagsOf before passing it on.
     */
    public final int changedBits;
    public final int changedBits2;
    /**
     * Passed to verticalPager as the last argument, with no conversion.
     */
    public final int changedBits3;

    /**
     * The constructor and invoke both put pageCallback before nestedScrollConnection, which
     * differs from the field order, so keep both in step when adding parameters.
     */
    public PagerContentLambda(
            PagerStateHolder pagerState, Modifier modifier, PaddingValues contentPadding, PageSize pageSize,
            int beyondBoundsPageCount, float pageSpacing, Alignment.Vertical verticalAlignment,
            TargetedFlingBehavior flingBehavior, boolean userScrollEnabled, boolean reverseLayout,
            Function1 pageCallback, NestedScrollConnection nestedScrollConnection,
            SnapPosition snapPosition, Function4 pageContent, int changedBits,
            int changedBits2, int changedBits3) {
        // The arity of 2 given to the base class matches the two parameters of invoke.
        super(2);
        this.pagerState = pagerState;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.pageSize = pageSize;
        this.beyondBoundsPageCount = beyondBoundsPageCount;
        this.pageSpacing = pageSpacing;
        this.verticalAlignment = verticalAlignment;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.reverseLayout = reverseLayout;
        this.pageCallback = pageCallback;
        this.nestedScrollConnection = nestedScrollConnection;
        this.snapPosition = snapPosition;
        this.pageContent = pageContent;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.changedBits3 = changedBits3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        PagerLayouts.verticalPager(
                this.pagerState, this.modifier, this.contentPadding, this.pageSize, this.beyondBoundsPageCount,
                this.pageSpacing, this.verticalAlignment, this.flingBehavior, this.userScrollEnabled,
                this.reverseLayout, this.pageCallback, this.nestedScrollConnection, this.snapPosition,
                this.pageContent, composer,
                ChangedFlags.changedFlagsOf(this.changedBits | 1),
                ChangedFlags.changedFlagsOf(this.changedBits2), this.changedBits3);
        // Returns the Unit singleton as the Function2 result, because the call is made only for
        // its effect.
        return Unit2.INSTANCE;
    }
}
