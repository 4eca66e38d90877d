/*
 * Slot reuse policy for subcomposition: it treats slots as interchangeable when their content
 * types are equal, and it trims the retained slots to a fixed number per content type.
 */
package app.core;

import androidx.compose.ui.layout.SubcomposeSlotReusePolicy;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ContentTypeReusePolicy implements SubcomposeSlotReusePolicy {

    public final ContentTypeMapper mapper;
    /**
     * Scratch map from content type to the number of slots kept so far in the current
     * getSlotsToRetain pass; it is cleared at the start of each pass.
     */
    public final LinkedHashMap counts;

    public ContentTypeReusePolicy(ContentTypeMapper contentTypeMapper) {
        mapper = contentTypeMapper;

        counts = new LinkedHashMap();
    }

    @Override
    public final boolean areCompatible(Object slotId, Object reusableSlotId) {
        return Intrinsics.areEqual(mapper.contentTypeOf(slotId), mapper.contentTypeOf(reusableSlotId));
    }

    @Override
    public final void getSlotsToRetain(ChildrenHolder slots) {
        int count = 0;
        counts.clear();

        Iterator iterator = slots.items.iterator();

        while (iterator.hasNext()) {
            Object slotId = iterator.next();

            Object contentType = mapper.contentTypeOf(slotId);

            Object stored = counts.get(contentType);

            if (stored != null) {
                count = ((Integer) stored).intValue();
            }

            // At most seven slots per content type are retained
            if (count == 7) {
                // With nine slots of one type, the first seven record counts 1 to 7 and stay; the
                // eighth and ninth each read 7 and are removed from slots.items.
                iterator.remove();
                count = 0;
                continue;
            }

            counts.put(contentType, ++count);

            // Resetting means the next slot of an unseen type starts from zero instead of
            // inheriting this type's count.
            count = 0;
        }
    }
}
