/*
 * Adapts Calendar values to the DateTimeSerializerBase date handling. It either writes epoch
 * milliseconds as a number or hands the Calendar's Date to the base class's string path. The
 * choice depends on asTimestamp for the current provider. Reconfigured instances come from
 * withFormat and never alter the shared DEFAULT.
 */
package app.core;

import java.text.DateFormat;
import java.util.Calendar;

public final class CalendarSerializer extends DateTimeSerializerBase {
    /**
     * Shared instance built once in the static block, with both the timestamp flag and the format
     * passed as null.
     */
    public static final CalendarSerializer DEFAULT;

    static {
        CalendarSerializer calendarSerializer = new CalendarSerializer(null, null);
        DEFAULT = calendarSerializer;
    }

    public CalendarSerializer(Boolean bool, DateFormat dateFormat) {
        super(Calendar.class, bool, dateFormat);
    }

    @Override
    public final void serialize(final JsonGenerator jsonGenerator, final SerializerProvider serializerProvider, final Object o) {
        final Calendar calendar;
        calendar = (Calendar)o;
        // In timestamp mode a null calendar is written as 0, so the output is still a number. For
        // example, a Calendar at one second past the epoch is written as 1000.
        if (this.asTimestamp(serializerProvider)) {
            long timeInMillis;
            if (calendar == null) {
                timeInMillis = 0L;
            }
            else {
                timeInMillis = calendar.getTimeInMillis();
            }
            jsonGenerator.writeNumber(timeInMillis);
        }
        else {
            // The string path passes the Calendar's Date so that the base class's Date formatting
            // is reused.
            this.serializeAsString(calendar.getTime(), jsonGenerator, serializerProvider);
        }
    }

    @Override
    public final DateTimeSerializerBase withFormat(final Boolean b, final DateFormat dateFormat) {
        // Returns a new serializer instead of changing this one, so DEFAULT and any other shared
        // instances keep their settings.
        return new CalendarSerializer(b, dateFormat);
    }
}
