/*
 * Serves two roles around one stored Type. As a Retrofit CallAdapter it starts the call
 * asynchronously and returns a result holder at once; as a Gson ObjectConstructor it builds an
 * empty EnumMap keyed by the type's first type argument.
 */
package app.core;

import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class EnumMapCallAdapter implements ObjectConstructor, CallAdapter {
    public final Type type;

    public EnumMapCallAdapter(Type type) {
        this.type = type;
    }

    @Override // retrofit2.CallAdapter
    public final Object adapt(Call call) {
        // The enqueued callback is given the same holder that is returned here.
        CallResult callResult = new CallResult(call);
        call.enqueue(new CallResultCallback(1, this, callResult));
        return callResult;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        Type type = this.type;
        if (!(type instanceof ParameterizedType)) {
            throw new JsonTypeException("Invalid EnumMap type: " + type.toString());
        }
        // For a type like EnumMap<Color, Integer>, argument 0 is Color; a raw type or a non-class
        // argument such as a type variable throws JsonTypeException.
        Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (type2 instanceof Class) {
            return new EnumMap((Class) type2);
        }
        throw new JsonTypeException("Invalid EnumMap type: " + type.toString());
    }

    @Override // retrofit2.CallAdapter
    public final Type responseType() {
        return this.type;
    }
}
