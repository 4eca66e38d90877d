/*
 * Calls a reflected method on a fixed target, passing one value followed by JSON adapters for the
 * method's trailing parameters. The constructor sizes the adapter array, bind looks up one adapter
 * per trailing parameter, and invokeWith builds the argument list from them. Subclasses supply
 * fromJson and toJson. bind must run before invokeWith: until then every adapter slot is null and
 * is passed to the method as a null argument.
 */
package app.core;

import com.pelrerel.amiondroid.sources.rest.adapters.DateJsonAdapter;
import com.squareup.moshi.JsonAdapter$Factory;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Set;

public abstract class AdapterMethodBinding {
    public final Method method;
    public final JsonAdapter[] parameterAdapters;
    public final boolean nullable;
    public final int firstParameter;
    public final Type returnType;
    public final Set qualifiers;
    public final Object target;

    public AdapterMethodBinding(Type type, Set set, DateJsonAdapter dateJsonAdapter, Method method, int i, int i2, boolean z) {
        this.returnType = JsonUtil.canonicalize(type);
        this.qualifiers = set;
        this.target = dateJsonAdapter;
        this.method = method;
        this.firstParameter = i2;
        // There is one slot per parameter from firstParameter on. For example, a method with 3
        // parameters and firstParameter 1 gets 2 slots, filled from parameters 1 and 2.
        this.parameterAdapters = new JsonAdapter[i - i2];
        this.nullable = z;
    }

    public void bind(Moshi moshi, JsonAdapter$Factory jsonAdapter$Factory) {
        JsonAdapter[] jsonAdapterArr = this.parameterAdapters;
        if (jsonAdapterArr.length > 0) {
            Method method = this.method;
            Type[] genericParameterTypes = method.getGenericParameterTypes();
            Annotation[][] parameterAnnotations = method.getParameterAnnotations();
            int length = genericParameterTypes.length;
            int i = this.firstParameter;
            for (int i2 = i; i2 < length; i2++) {
                // Each resolved parameter must have a parameterized type, or this cast throws
                // ClassCastException. Only the first type argument is used.
                Type type = ((ParameterizedType) genericParameterTypes[i2]).getActualTypeArguments()[0];
                Set qualifiersOf = JsonUtil.qualifiersOf(parameterAnnotations[i2]);
                // A parameter with the same type and qualifiers as this binding goes through
                // nextAdapter with the given factory. Any other parameter uses the plain adapter
                // lookup.
                jsonAdapterArr[i2 - i] = MappingKeys.isSameType(this.returnType, type) && this.qualifiers.equals(qualifiersOf) ? moshi.nextAdapter(jsonAdapter$Factory, type, qualifiersOf) : moshi.adapter(type, qualifiersOf, null);
            }
        }
    }

    public abstract Object fromJson(JsonReader2 jsonReader2) throws InvocationTargetException;

    public final Object invokeWith(Object obj) throws InvocationTargetException {
        JsonAdapter[] jsonAdapterArr = this.parameterAdapters;
        Object[] objArr = new Object[jsonAdapterArr.length + 1];
        objArr[0] = obj;
        System.arraycopy(jsonAdapterArr, 0, objArr, 1, jsonAdapterArr.length);
        try {
            return this.method.invoke(this.target, objArr);
        } catch (IllegalAccessException unused) {
            // An access failure becomes an AssertionError. Exceptions thrown by the method itself
            // arrive wrapped in InvocationTargetException.
            throw new AssertionError();
        }
    }

    public abstract void toJson(Moshi moshi, JsonWriter3 jsonWriter3, Object obj) throws InvocationTargetException;
}
