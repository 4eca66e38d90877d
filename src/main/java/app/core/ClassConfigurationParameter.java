/*
 * Pairs a configuration key with an expected class type and turns a configuration parameter into
 * an optional class.
 */
package app.core;

import java.util.Optional;

import org.junit.platform.engine.ConfigurationParameters;

public final class ClassConfigurationParameter {
    public static final Logger logger = LoggerFactory.getLogger(ClassConfigurationParameter.class);
    public final String key;
    public final Class<?> type;

    public ClassConfigurationParameter(String str, Class<?> cls) {
        this.type = cls;
        this.key = str;
    }

    public final Optional<Class<?>> getOptionalClass(ConfigurationParameters configurationParameters, String str) {
        // Looks up str, maps and filters the value with helper objects, then flat-maps it to a
        // class load built from this and str; a missing key or a filtered-out value gives
        // Optional.empty().
        return configurationParameters.get(str).map(new StringFunctions(13)).filter(new StringPredicates(1)).flatMap(new ClassLoadFunction(0, this, str));
    }
}
