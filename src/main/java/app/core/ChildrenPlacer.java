/*
 * Places five captured lists of Placeable children into the PlaceableScope it is invoked with,
 * putting all children of one list at the same position, then returns UnitValue.INSTANCE. The
 * constructor only stores the lists and offsets. invoke places the start, end, top, center and
 * bottom lists in that order.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChildrenPlacer extends FunctionLambdaBase implements Function1 {

    public final List startChildren;
    public final List endChildren;
    public final List topChildren;
    public final List centerChildren;
    public final List bottomChildren;
    public final int startOffset;
    public final int contentHeight;
    public final int bottomOffset;
    public final Integer centerSpacing;
    public final WindowInsetsHolder crossAxisInsets;
    public final Integer bottomSpacing;

    public ChildrenPlacer(
            ArrayList arraylist,
            ArrayList arraylist1,
            ArrayList arraylist2,
            ArrayList arraylist3,
            ArrayList arraylist4,
            int i,
            int j,
            int k,
            Integer integer,
            WindowInsetsHolder windowinsetsholder,
            Integer integer1
    ) {
        super(1);
        startChildren = arraylist;
        endChildren = arraylist1;
        topChildren = arraylist2;
        centerChildren = arraylist3;
        bottomChildren = arraylist4;
        startOffset = i;
        contentHeight = j;
        bottomOffset = k;
        centerSpacing = integer;
        crossAxisInsets = windowinsetsholder;
        bottomSpacing = integer1;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaceableScope placeablescope = (PlaceableScope) obj;
        // Start children go at x 0, y startOffset; end children go at the origin.
        List list = startChildren;
        int startSize = list.size();
        for (int i = 0; i < startSize; i++) {
            PlaceableScope.place(placeablescope, (Placeable) list.get(i), 0, startOffset);
        }

        List list1 = endChildren;
        int endSize = list1.size();
        for (int j = 0; j < endSize; j++) {
            PlaceableScope.place(placeablescope, (Placeable) list1.get(j), 0, 0);
        }

        List list2 = topChildren;
        int topSize = list2.size();
        for (int k = 0; k < topSize; k++) {
            // The y position is contentHeight minus bottomOffset; for example, 300 and 40 give
            // 240.
            PlaceableScope.place(placeablescope, (Placeable) list2.get(k), 0, contentHeight - bottomOffset);
        }

        List list3 = centerChildren;
        int centerSize = list3.size();
        for (int l = 0; l < centerSize; l++) {
            Placeable placeable = (Placeable) list3.get(l);
            Integer integer = centerSpacing;
            // A null centerSpacing counts as 0, which puts these children at y equal to
            // contentHeight.
            PlaceableScope.place(placeablescope, placeable, 0, contentHeight - (integer != null ? integer.intValue() : 0));
        }

        List list4 = bottomChildren;
        int bottomSize = list4.size();
        for (int i1 = 0; i1 < bottomSize; i1++) {
            Placeable placeable1 = (Placeable) list4.get(i1);
            int xOffset = 0;
            WindowInsetsHolder windowinsetsholder = crossAxisInsets;
            // A null crossAxisInsets keeps x at 0; otherwise x is its value. The y position is
            // contentHeight minus bottomSpacing, with null counting as 0. For example, inset 16,
            // height 300 and spacing 56 give the position (16, 244).
            if (windowinsetsholder != null) {
                xOffset = windowinsetsholder.value;
            }
            Integer integer1 = bottomSpacing;
            PlaceableScope.place(placeablescope, placeable1, xOffset, contentHeight - (integer1 != null ? integer1.intValue() : 0));
        }

        return UnitValue.INSTANCE;
    }
}
