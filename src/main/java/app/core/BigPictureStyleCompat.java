/*
 * Static helper that sets an Icon as the big-picture style's large icon, marked as needing API
 * level 23.
 */
package app.core;

import android.app.Notification;
import android.graphics.drawable.Icon;

import androidx.annotation.RequiresApi;

public abstract class BigPictureStyleCompat {

  @RequiresApi(23)
  public static void setBigPictureIcon(Notification.BigPictureStyle bigPictureStyle, Icon bigPicture) {
    bigPictureStyle.bigLargeIcon(bigPicture);
  }

}
