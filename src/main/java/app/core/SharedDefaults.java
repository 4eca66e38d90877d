/*
 * Creates one shared block at class initialization from the default style keys, a false flag and a
 * fixed integer.
 */
package app.core;

public abstract class SharedDefaults {
    public static final ComposableBlock defaultSpec;

    static {
        ThemeStyleKeys defaultStyle = ThemeStyleKeys.defaultStyle;
        Object lock = ComposableBlocks.lock;
        defaultSpec = new ComposableBlock(defaultStyle, false, 1118641442);
    }
}
