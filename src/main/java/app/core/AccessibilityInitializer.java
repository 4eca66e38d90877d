/*
 * Accessibility delegate whose change to a view's node info depends on mode: 0 removes the tooltip
 * text, 1 marks the node not visible to the user, and 2 sets a hint taken from a MaterialCalendar.
 * In each case the wrapped platform delegate fills the node first.
 */
package app.core;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.datepicker.MaterialCalendar;

public final class AccessibilityInitializer extends BaseDelegate {
   public final int mode;
   /**
    * Read only in mode 2, where it must be a MaterialCalendar or the cast throws.
    */
   public final Object calendarView;

   public AccessibilityInitializer(int mode, Object calendarView) {
      super();
      this.mode = mode;
      this.calendarView = calendarView;
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
      AccessibilityNodeInfo nodeInfo = info.nodeInfo;
      int mode = this.mode;
      View.AccessibilityDelegate superDelegate = this.delegate;
      switch (mode) {
         case 0:
            superDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
            info.setTooltipText(null);
            return;
         case 1:
            superDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
            info.setVisibleToUser(false);
            return;
         case 2:
         {
            superDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
            MaterialCalendar calendar = (MaterialCalendar)calendarView;
            // Picks one of two string resources by whether dayFrame is VISIBLE, which is the value
            // 0.
            nodeInfo.setHintText(calendar.dayFrame.getVisibility() == 0
                  ? calendar.getString(2131820925)
                  : calendar.getString(2131820923));
            return;
         }
      }

      // Any mode other than 0, 1 or 2 behaves like mode 0.
      superDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
      info.setTooltipText(null);
   }
}
