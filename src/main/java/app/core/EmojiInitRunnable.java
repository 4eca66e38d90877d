/*
 * Runs EmojiCompat initialization, only when the holder reports it is ready, inside a named trace
 * section.
 */
package app.core;

import android.os.Trace;

public final class EmojiInitRunnable implements Runnable {
   public final void run() {
      int flag;
      try {
         flag = TraceConfig.traceFlag;
         Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
         if (EmojiHolder.isReady()) {
            EmojiHolder.instance().initialize();
         }
      } catch (Throwable e) {
         // The section is ended before rethrowing, so begin and end stay paired on failure.
         flag = TraceConfig.traceFlag;
         Trace.endSection();
         throw e;
      }

      Trace.endSection();
   }
}
