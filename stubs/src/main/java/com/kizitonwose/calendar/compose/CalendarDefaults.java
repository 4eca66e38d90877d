package com.kizitonwose.calendar.compose;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.gestures.ScrollableDefaults;
import androidx.compose.foundation.gestures.snapping.LazyListSnapLayoutInfoProviderKt;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

/**
 * Local stand-in for the calendar library's CalendarDefaults (calendar compose 2.5.0, the only
 * release of its Android artifact served here): that release snaps its month pager with Compose
 * foundation 1.6's SnapPositionInLayout, which foundation 1.7 no longer has, so composing any
 * calendar failed with NoClassDefFoundError. Same entry point as the library's, which its
 * HorizontalCalendar and WeekCalendar call: a paged calendar snaps each month to the start of the
 * viewport through foundation 1.7's snapping, a continuous one flings freely. Written as the
 * Compose compiler would lay out a composable function (composer and change flags last).
 */
public final class CalendarDefaults {
    public static final CalendarDefaults INSTANCE = new CalendarDefaults();
    public static final int $stable = 0;

    private CalendarDefaults() {
    }

    public final FlingBehavior flingBehavior(boolean isPaged, LazyListState state, Composer composer, int changed) {
        FlingBehavior behavior;
        if (isPaged) {
            composer.startReplaceGroup(0x6361_6c31);
            behavior = LazyListSnapLayoutInfoProviderKt.rememberSnapFlingBehavior(state, SnapPosition.Start.INSTANCE, composer, 0, 0);
        } else {
            composer.startReplaceGroup(0x6361_6c32);
            behavior = ScrollableDefaults.INSTANCE.flingBehavior(composer, 0);
        }
        composer.endReplaceGroup();
        return behavior;
    }
}
