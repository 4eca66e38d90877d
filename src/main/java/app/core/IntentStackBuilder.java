/*
 * Collects intents into an ordered back stack and launches them together. addParentIntents walks a
 * component's parent chain and inserts each parent after the intents already present, so the
 * outermost ancestor comes first and the immediate parent last. startActivities launches the whole
 * list in one call, with the first intent given extra flags. Iteration exposes the stored list in
 * order.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public final class IntentStackBuilder implements Iterable {
    public final Context context;
    public final ArrayList intents = new ArrayList();

    public IntentStackBuilder(Context context) {
        this.context = context;
    }

    public final void addParentIntents(ComponentName componentName) {
        Context context = this.context;
        ArrayList list = this.intents;
        // Remembers the current end so every parent goes in at this same index, and each further
        // ancestor pushes nearer ones to the right. For example, parent P1 and then its parent P2
        // end up as [..., P2, P1].
        int size = list.size();
        try {
            Intent parent = DigitParser.getParentIntentForName(context, componentName);
            while (parent != null) {
                list.add(size, parent);
                parent = DigitParser.getParentIntentForName(context, parent.getComponent());
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            throw new IllegalArgumentException(e);
        }
    }

    public final void startActivities() {
        ArrayList arrayList = this.intents;
        // Launching needs at least one intent, because the first entry is the one that gets the
        // flags.
        if (arrayList.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }
        Intent[] intentArr = (Intent[]) arrayList.toArray(new Intent[0]);
        // Copies the first intent before adding flags, so the stored Intent keeps its own flags
        // and only the launched copy changes.
        intentArr[0] = new Intent(intentArr[0]).addFlags(268484608);
        Object options = ActivityDefaults.options;
        this.context.startActivities(intentArr, null);
    }

    @Override
    public final Iterator iterator() {
        return this.intents.iterator();
    }
}
