/*
 * Function of one argument with two shared instances: kind 0 wraps a Map argument in a new
 * MapHolder and throws ClassCastException for a non-Map, while any other kind returns the argument
 * unchanged.
 */
package app.core;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MapWrapperFunction extends LambdaBase implements Function1 {

    public static final MapWrapperFunction MAP_WRAPPER = new MapWrapperFunction(0);
    public static final MapWrapperFunction IDENTITY = new MapWrapperFunction(1);
    public final int kind;

    public MapWrapperFunction(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                Map map = (Map) argument;
                MapHolder result = new MapHolder(map);
                return result;
            default:
                return argument;
        }
    }
}
