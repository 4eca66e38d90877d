/*
 * Builds a static lookup from packed pairs of codec ids to entries, filled once in the static
 * initializer and exposed through table.
 */
package app.core;

public abstract class CodecTable {
    public static final CodecMap table;

    static {
        // Each key packs two ids of six bits each
        CodecMap m = new CodecMap();

        m.put(( CodecSpecs.primary.id << 6) | CodecSpecs.primary.id,     new CodecEntry(CodecSpecs.primary, CodecSpecs.primary, 1));
        // Swapping the two ids gives a different key, so each direction gets its own pair entry.
        m.put(( CodecSpecs.secondary.id << 6) | CodecSpecs.primary.id,   new CodecPairEntry(CodecSpecs.primary, CodecSpecs.secondary, 0));
        m.put(( CodecSpecs.primary.id << 6) | CodecSpecs.secondary.id,   new CodecPairEntry(CodecSpecs.secondary, CodecSpecs.primary, 0));

        table = m;
    }
}
