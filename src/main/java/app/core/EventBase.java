/*
 * Every instance is cast to TransportEvent. Parameters are read from its autoMetadata string map,
 * and toBuilder copies the event's fields into a new EventBuilder.
 */
package app.core;

import java.util.HashMap;

public abstract class EventBase {
   public final int getIntParam(String key) {
      String value = (String)((TransportEvent)this).autoMetadata.get(key);
      // A missing key gives 0; a value that is not a decimal integer throws NumberFormatException.
      return value == null ? 0 : Integer.valueOf(value);
   }

   public final String getStringParam(String key) {
      String stored = (String)((TransportEvent)this).autoMetadata.get(key);
      String value = stored;
      if (stored == null) {
         // A missing key gives the empty string, never null.
         value = "";
      }

      return value;
   }

   public final EventBuilder toBuilder() {
      EventBuilder builder = new EventBuilder(2);
      TransportEvent event = (TransportEvent)this;
      if (event.transportName != null) {
         builder.transportName = event.transportName;
         builder.code = event.code;
         builder.setEncodedPayload(event.encodedPayload);
         builder.eventMillis = event.eventMillis;
         builder.uptimeMillis = event.uptimeMillis;
         // Copying the map keeps later changes to the builder away from this event.
         builder.autoMetadata = new HashMap<>(event.autoMetadata);
         return builder;
      }
      else {
         // A null transportName fails here before any field is copied, and the new builder is
         // dropped.
         throw new NullPointerException("Null transportName");
      }
   }
}
