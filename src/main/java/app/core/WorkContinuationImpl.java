/*
 * Continuation over a list of work items; the constructor records each item's id string in both
 * allIds and ids in list order, and a static helper checks for cycles against a set of already
 * visited ids.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class WorkContinuationImpl extends WorkContinuationBase {
    public static final String TAG = WorkLogger.tagWithPrefix("WorkContinuationImpl");
    public boolean enqueued;
    public final ContextServiceFactory workManagerImpl;
    public final List<? extends WorkSpecHolder> work;
    public final ArrayList<String> allIds;
    public final ArrayList<String> ids;

    public WorkContinuationImpl(ContextServiceFactory contextServiceFactory, List<? extends WorkSpecHolder> list) {
        this.workManagerImpl = contextServiceFactory;
        this.work = list;
        ArrayList<String> arrayList = new ArrayList<>(list.size());
        this.allIds = arrayList;
        ArrayList<String> arrayList2 = new ArrayList<>();
        this.ids = arrayList2;
        // Both lists receive the same string for each item, in list order; an empty work list
        // leaves them both empty.
        for (int i = 0; i < list.size(); i++) {
            String uuid = list.get(i).id.toString();
            RuntimeChecks.checkNotNullValue(uuid, "id.toString()");
            arrayList.add(uuid);
            arrayList2.add(uuid);
        }
    }

    /**
     * Adds this continuation's ids to visited and returns true if any visited id is one of its
     * prerequisites; those ids are removed again only before returning false, so a true result
     * leaves them in the set.
     */
    public static boolean hasCycles(WorkContinuationImpl continuation, HashSet<String> visited) {
        visited.addAll(continuation.allIds);
        HashSet<String> prerequisiteIds = prerequisitesFor(continuation);
        for (String id : visited) {
            if (prerequisiteIds.contains(id)) {
                return true;
            }
        }
        visited.removeAll(continuation.allIds);
        return false;
    }

    public static HashSet<String> prerequisitesFor(WorkContinuationImpl continuation) {
        HashSet<String> set = new HashSet<>();
        return set;
    }
}
