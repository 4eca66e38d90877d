/*
 * A shared JSON writer that emits a Date as a formatted string, or as JSON null when the value is
 * null.
 */
package app.core;

import com.bugsnag.android.repackaged.dslplatform.json.JsonWriter;
import com.bugsnag.android.repackaged.dslplatform.json.JsonWriter$WriteObject;

import java.util.Date;

public final class DateWriter implements JsonWriter$WriteObject {
    public static final DateWriter INSTANCE = new DateWriter();

    @Override
    public void write(JsonWriter writer, Object value) {
        Date date = (Date) value;
        NullChecks.checkParameterNotNull(writer, "writer");
        // A null date is allowed and writes null; the writer itself must not be null.
        if (date != null) {
            writer.writeString(DateFormatter.format(date));
        } else {
            writer.writeNull();
        }
    }
}
