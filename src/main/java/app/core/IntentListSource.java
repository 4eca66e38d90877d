/*
 * Abstract base whose subclasses supply an untyped list of entries.
 */
package app.core;

import java.util.ArrayList;

public abstract class IntentListSource {
    public abstract ArrayList getEntries();
}
