/*
 * Wraps an analytics payload as a Runnable whose taskId picks what run does.
 */
package app.core;

import com.segment.analytics.Analytics;
import com.segment.analytics.IntegrationOperation;

public final class AnalyticsTask implements Runnable {
   public final Analytics analytics;
   public final int taskId;
   public final IntegrationOperation payload;

   public AnalyticsTask(Analytics analytics, IntegrationOperation payload, int taskId) {
      this.taskId = taskId;
      this.analytics = analytics;
      this.payload = payload;
   }

   @Override
   public void run() {
      // With taskId 0 the payload runs on the calling thread; any other id posts a TaskRunner(21,
      // this) to Analytics.HANDLER, so the work continues on that handler's thread.
      switch(this.taskId) {
      case 0:
         this.analytics.performRun(this.payload);
         break;
      default:
         Analytics.HANDLER.post(new TaskRunner(21, this));
      }

   }
}
