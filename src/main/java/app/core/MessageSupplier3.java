/*
 * Produces a message from one string argument, with kind choosing the template. get builds the
 * text only when it is called. Kinds 0 and 1 delegate to the JSON schema helpers. Kinds 2 to 7
 * format messages about method patterns, timeout thread modes, class loader URIs, method names and
 * tag names. Any other kind gets the line/column query-string message.
 */
package app.core;

import com.networknt.schema.JsonSchemaFactory;
import com.networknt.schema.SpecVersionDetector;

import java.util.Set;
import java.util.function.Supplier;

public final class MessageSupplier3 implements Supplier {
    public final String argument;
    public final int kind;

    public MessageSupplier3(String str, int i) {
        this.kind = i;
        this.argument = str;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        String str = this.argument;
        switch (i) {
            case 0:
                // Kinds 0 and 1 return whatever the schema factory or the spec version detector
                // builds for the argument.
                return JsonSchemaFactory.lookupFailure(str);
            case 1:
                return SpecVersionDetector.detectionFailure(str);
            case 2:
                // MethodPatternFilter.pattern is read when get runs, so the message shows its
                // value at that moment.
                return String.format("Method [%s] does not match pattern [%s]", str, MethodPatternFilter.pattern);
            case 3: {
                PlatformLogger logger = TimeoutSettings.logger;
                // The message names both accepted modes and the configuration key for the default
                // timeout thread mode.
                return String.format("Invalid timeout thread mode '%s', only %s and %s can be used as configuration parameter for %s.", str, TimeoutThreadMode.SAME_THREAD, TimeoutThreadMode.SEPARATE_THREAD, "junit.jupiter.execution.timeout.thread.mode.default");
            }
            case 4: {
                PlatformLogger logger = TimeoutSettings.logger;
                // Unlike kind 3, this message names the configuration key the bad value came from,
                // without listing the accepted modes.
                return String.format("Invalid timeout thread mode '%s' set via the '%s' configuration parameter.", str, "junit.jupiter.execution.timeout.thread.mode.default");
            }
            case 5: {
                PlatformLogger logger = ClasspathScanSupport.logger;
                return MessageText.concat("Error reading URIs from class loader for base package ", str);
            }
            case 6: {
                PlatformLogger logger = MethodNameSupport.logger;
                // The argument is placed in square brackets ahead of a fixed explanation of the
                // expected class#method form.
                return DefinitionFactories.concat3("[", str, "] is not a valid fully qualified method name: it must start with a fully qualified class name followed by a '#' and then the method name, optionally followed by a parameter list enclosed in parentheses.");
            }
            case 7: {
                Set set = TagRules.values;
                return String.format("Tag name [%s] must be syntactically valid", str);
            }
            // Any kind other than 0 to 7, negative values included, falls through to this message.
            default: {
                PlatformLogger logger = FilePositionParsing.logger;
                return MessageText.concat("Failed to parse 'line' and/or 'column' from query string: ", str);
            }
        }
    }
}
