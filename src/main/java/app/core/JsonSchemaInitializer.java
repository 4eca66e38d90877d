/*
 * Consumer that makes each JsonSchema passed to it initialize its validators; any other input
 * raises ClassCastException.
 */
package app.core;

import com.networknt.schema.JsonSchema;

import java.util.function.Consumer;

public final class JsonSchemaInitializer implements Consumer {
    @Override
    public final void accept(Object p0) {
        JsonSchema schema = (JsonSchema) p0;
        schema.initializeValidators();
    }
}
