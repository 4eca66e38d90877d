/*
 * Moshi adapter factory that pairs @ToJson bindings from adapters with @FromJson bindings from
 * annotatedAdapters for a requested type and qualifier set. When neither side matches it returns
 * null; when only one side matches, the other direction comes from the next adapter Moshi would
 * supply. Matched bindings are bound to Moshi before both sides are wrapped in a SafeJsonAdapter.
 */
package app.core;

import com.squareup.moshi.JsonAdapter$Factory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class MoshiAdapterFactory implements JsonAdapter$Factory {
    public final List adapters;
    public final List annotatedAdapters;

    public MoshiAdapterFactory(ArrayList adapters, ArrayList annotatedAdapters) {
        this.adapters = adapters;
        this.annotatedAdapters = annotatedAdapters;
    }

    /**
     * Linear scan returning the first binding whose type is equal and whose qualifier set equals
     * the requested one exactly; null when none match.
     */
    public static AdapterMethodBinding findAdapter(List list, Type type, Set set) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            AdapterMethodBinding adapterMethodBinding = (AdapterMethodBinding) list.get(i);
            if (MappingKeys.typesEqual(adapterMethodBinding.type, type) && adapterMethodBinding.qualifiers.equals(set)) {
                return adapterMethodBinding;
            }
        }
        return null;
    }

    @Override
    public final JsonCodec create(Type type, Set set, AdapterRegistry moshi) {
        AdapterMethodBinding findAdapter = findAdapter(this.adapters, type, set);
        AdapterMethodBinding findAdapter2 = findAdapter(this.annotatedAdapters, type, set);
        if (findAdapter == null && findAdapter2 == null) {
            return null;
        }
        JsonCodec c;
        try {
            // A delegate is requested only when one side is missing; with both sides found it
            // stays null.
            c = (findAdapter == null || findAdapter2 == null) ? moshi.nextAdapter(this, type, set) : null;
        } catch (IllegalArgumentException e) {
            StringBuilder sb = new StringBuilder();
            String str;
            // The message names the missing side: no match in adapters means @ToJson, otherwise
            // @FromJson.
            if (findAdapter == null) {
                str = "@ToJson";
            } else {
                str = "@FromJson";
            }
            sb.append("No ");
            sb.append(str);
            sb.append(" adapter for ");
            sb.append(JsonUtil.describe(type, set));
            throw new IllegalArgumentException(sb.toString(), e);
        }
        if (findAdapter != null) {
            findAdapter.bind(moshi, this);
        }
        if (findAdapter2 != null) {
            findAdapter2.bind(moshi, this);
        }
        return new SafeJsonAdapter(findAdapter, c, moshi, findAdapter2, set, type);
    }
}
