/*
 * A Firebase object encoder for LogRequest, shared through one instance. It writes only the
 * request's list of log events, under the field named logRequest.
 */
package app.core;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.List;

public final class LogRequestEncoder implements ObjectEncoder {
   public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
   public static final FieldDescriptor LOG_REQUEST_FIELD = FieldDescriptor.of("logRequest");

   public final void encode(Object value, Object contextArg) throws IOException {
      LogRequest request = (LogRequest)value;
      ObjectEncoderContext context = (ObjectEncoderContext)contextArg;
      List events = ((LogRequestData)request).logEvents;
      FieldDescriptor field = LOG_REQUEST_FIELD;
      context.add(field, events);
   }
}
