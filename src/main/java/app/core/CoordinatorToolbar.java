package app.core;

import android.content.Context;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Declares an attached behavior for CoordinatorLayout. Subclasses must supply it because this
 * class is abstract.
 */
public abstract class CoordinatorToolbar extends Toolbar implements CoordinatorLayout.AttachedBehavior {

   /**
    * Passes the Context and null attributes to Toolbar.
    */
   protected CoordinatorToolbar(Context context) {
      super(context, null);
   }
}
