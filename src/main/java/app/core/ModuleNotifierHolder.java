/*
 * Holds one shared ModuleNotifier named InvalidModuleNotifier, created when the class initialises.
 */
package app.core;

public abstract class ModuleNotifierHolder {
   public static final ModuleNotifier invalidModuleNotifier;

   static {
      invalidModuleNotifier = new ModuleNotifier("InvalidModuleNotifier");
   }
}
