/*
 * Builds one shared ModuleBuilder at class load by creating it with false and letting
 * ArityThreeModule configure it.
 */
package app.core;

public abstract class DefaultSettings
{
      public static final ModuleBuilder DEFAULT;

      static {
            DependencyModule module = DependencyModule.ArityThreeModule;
            ModuleBuilder builder = new ModuleBuilder(false);
            module.invoke(builder);
            DEFAULT = builder;
      }
}
