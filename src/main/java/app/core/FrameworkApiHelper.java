/*
 * Static wrappers, each around one Android framework call. They build a ScrollCaptureTarget, set
 * the app night mode back to 0, mark a job builder as expedited, and clear the render effect of a
 * RenderNode or a View. Each method forwards its arguments unchanged and adds no checks of its
 * own.
 */
package app.core;

import android.app.UiModeManager;
import android.app.job.JobInfo;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderNode;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;

public abstract class FrameworkApiHelper {
    public static ScrollCaptureTarget createScrollCaptureTarget(View view, Rect rect, Point point, ScrollCaptureCallback scrollCaptureCallback) {
        ScrollCaptureTarget scrollCaptureTarget = new ScrollCaptureTarget(view, rect, point, scrollCaptureCallback);
        return scrollCaptureTarget;
    }

    public static void resetNightMode(UiModeManager uiModeManager) {
        // 0 is UiModeManager.MODE_NIGHT_AUTO, so the app stops forcing a night mode of its own.
        uiModeManager.setApplicationNightMode(0);
    }

    public static void setExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void clearNodeRenderEffect(RenderNode renderNode) {
        // Passing null removes any render effect currently set on the node.
        renderNode.setRenderEffect(null);
    }

    public static void clearViewRenderEffect(View view) {
        view.setRenderEffect(null);
    }
}
