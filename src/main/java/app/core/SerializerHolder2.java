/*
 * Creates one shared PresetHolder from Presets.DEFAULT when the class is first initialized.
 */
package app.core;

public abstract class SerializerHolder2 {
    public static final PresetHolder DEFAULT_HOLDER;

    static {
        Presets presets = Presets.DEFAULT;
        DEFAULT_HOLDER = new PresetHolder(presets);
    }
}
