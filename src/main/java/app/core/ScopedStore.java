/*
 * A preference store named by mode: mode 1 with key "abc" gives "traits-abc", any other mode gives
 * "project-settings-plan-abc".
 */
package app.core;

import android.app.Application;

public final class ScopedStore extends PreferenceStore {
   public final int mode;

   public ScopedStore(Application application, String key, int mode) {
      super(application, mode != 1 ? MessageFormatter.concat("project-settings-plan-", key) : MessageFormatter.concat("traits-", key), key);
      this.mode = mode;
   }
}
