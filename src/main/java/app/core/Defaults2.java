/*
 * Holds one shared ViewConfig whose B field is -1 from class load.
 */
package app.core;

public abstract class Defaults2 {
    public static final ViewConfig defaultConfig;

    static {
        ViewConfig vc = new ViewConfig();
        vc.B = -1;
        defaultConfig = vc;
    }

}
