/*
 * Holds a single insertion-ordered map that each new instance creates empty.
 */
package app.core;

import java.util.LinkedHashMap;

public final class EntryMap
{
    public final LinkedHashMap entries;
    
    {
        entries = new LinkedHashMap<>();
    }
}
