/*
 * Composable grid-item body for a year picker. For grid index i it shows year firstYear + i with
 * semantics and a click action, and marks whether that year is selected, current or selectable.
 * Captured values come from the enclosing picker, and invoke runs once per item and can skip
 * entirely when Compose reports no change.
 */
package app.core;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.material3.SelectableDates;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class YearItemContent extends LambdaBase implements Function4 {
    public final YearRange $state;
    public final SelectableDates $selectableDates;
    public final Function1 $onYearClick;
    public final String $selectedLabel;
    public final CoroutineScope $scope;
    public final int $selectedYear;
    public final String $todayLabel;
    public final PickerOptions $colors;
    public final PickerState $pickerState;
    public final int $currentYear;

    public YearItemContent(YearRange state, PickerState pickerState, CoroutineScope scope, String selectedLabel, String todayLabel, int selectedYear, int currentYear, Function1 onYearClick, SelectableDates selectableDates, PickerOptions colors) {
        super(4);
        this.$state = state;
        this.$pickerState = pickerState;
        this.$scope = scope;
        this.$selectedLabel = selectedLabel;
        this.$todayLabel = todayLabel;
        this.$selectedYear = selectedYear;
        this.$currentYear = currentYear;
        this.$onYearClick = onYearClick;
        this.$selectableDates = selectableDates;
        this.$colors = colors;
    }

    @Override
    public final Object invoke(Object object, Object p1, Object composer, Object changed) {
        LazyGridItemScope itemScope = (LazyGridItemScope)object;
        int index = ((Number)p1).intValue();
        Composer composer2 = (Composer)composer;
        int changedFlags = ((Number)changed).intValue();
        // When the caller has not said whether index changed (bits 0x30 clear), the composer is
        // asked, which sets 0x20 for changed or 0x10 for same.
        if((changedFlags & 0x30) == 0) {
            changedFlags |= composer2.changed(index) ? 0x20 : 16;
        }

        // Skips only when the flags masked with 0x91 equal 0x90: flags 0x90 skip while the
        // composer is skipping, but 0xA0, an index change, masks to 0x80 and recomposes.
        if((changedFlags & 0x91) == 0x90 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        }
        else {
            // With firstYear 100 and index 5, this item shows year 105.
            int year = index + this.$state.firstYear;
            String s = YearFormatter.format(year);
            Modifier modifier0 = androidx.compose.foundation.layout.d.j(androidx.compose.ui.k.b, DatePickerDimens.yearItemWidth, DatePickerDimens.yearItemHeight);
            // The semantics action is rebuilt when index, pickerState, scope or either label
            // changed, or when the slot still holds EmptyMarker.EMPTY on first composition.
            boolean v4 = (changedFlags & 0x70) == 0x20 | composer2.changed(this.$pickerState) | composer2.changedInstance(this.$scope)
                    | composer2.changed(this.$selectedLabel) | composer2.changed(this.$todayLabel);
            // rememberedValue reads positional slots, so these two remember blocks must keep their
            // order across recompositions.
            Object v5 = composer2.rememberedValue();
            SlotMarker empty = EmptyMarker.EMPTY;
            if(v4 || v5 == empty) {
                v5 = new YearSemanticsAction(this.$pickerState, index, this.$scope, this.$selectedLabel, this.$todayLabel, 0);
                composer2.updateRememberedValue(v5);
            }

            Modifier modifier1 = ClipUtils.semantics(modifier0, false, ((Function1)v5));
            boolean v6 = year == this.$selectedYear;
            boolean v7 = year == this.$currentYear;
            Function1 onYearClick = this.$onYearClick;
            boolean v3 = composer2.changed(onYearClick) | composer2.changed(year);
            Object v8 = composer2.rememberedValue();
            // The click action depends only on year and onYearClick, so it is kept while those two
            // stay the same.
            if(v3 || v8 == empty) {
                v8 = new YearClickAction(year, 1, onYearClick);
                composer2.updateRememberedValue(v8);
            }

            Function0 onClick = (Function0)v8;
            boolean selectable = this.$selectableDates.isSelectableYear(year);
            // The content description formats a string resource with the year text.
            String description = String.format(androidx.compose.material3.internal.a_2.h(2131820786, composer2), Arrays.copyOf(new Object[]{s}, 1));
            Preconditions.checkNotNullExpressionValue(description, "format(this, *args)");
            // The selected and current flags compare year with selectedYear and currentYear, and
            // selectable comes from selectableDates.
            DatePickerContent.yearItem(modifier1, v6, v7, onClick, selectable, description, this.$colors, ComposableLambdas.rememberLambda(882189459, new YearText(s, 2), composer2), composer2, 0xC00000);
        }

        return Unit2.INSTANCE;
    }
}
