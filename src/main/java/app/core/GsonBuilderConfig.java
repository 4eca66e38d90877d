/*
 * Holds default serialization settings and turns them into a Configuration2 through build(). build
 * puts the user factories first in reverse order, then the hierarchy factories in reverse order,
 * then optional date factories. It gives the new Configuration2 copies of the builder's maps and
 * lists, so it does not share those collections with this object.
 */
package app.core;

import com.google.gson.ToNumberStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;

public final class GsonBuilderConfig {
    public final ModifierPolicy fieldPolicy;
    public final ArrayList factories;
    public final HashMap instanceCreators;
    public final LinkedList reflectionFilters;
    public final int version;
    public final NamingStrategy namingStrategy;
    public final ArrayList hierarchyFactories;
    public final int dateStyle;
    public final int timeStyle;
    public final boolean serializeNulls;
    public final boolean escapeHtml;
    /**
     * The only non-final field, so it can be replaced after construction; build reads whatever
     * value it holds at call time.
     */
    public ToNumberStrategy objectToNumberStrategy;
    public final NumberPolicy numberStrategy;

    public GsonBuilderConfig() {
        this.fieldPolicy = ModifierPolicy.DEFAULT;
        this.version = 1;
        this.namingStrategy = NamingPolicies.IDENTITY;
        this.instanceCreators = new HashMap<>();
        this.factories = new ArrayList<>();
        this.hierarchyFactories = new ArrayList<>();
        this.dateStyle = 2;
        this.timeStyle = 2;
        this.serializeNulls = true;
        this.escapeHtml = true;
        this.objectToNumberStrategy = NumberPolicies.DOUBLE;
        this.numberStrategy = NumberPolicies.LAZILY_PARSED_NUMBER;
        this.reflectionFilters = new LinkedList<>();
    }

    public Configuration2 build() {
        // The capacity leaves room for up to three date factories; for example two factories and
        // one hierarchy factory give 2 + 1 + 3 = 6.
        int hierarchyIndex = this.factories.size() + this.hierarchyFactories.size() + 3;
        ArrayList arrayList = new ArrayList(hierarchyIndex);
        arrayList.addAll(this.factories);
        // Reversing puts the last-added factory first; factories [A, B] and hierarchy factories
        // [H] yield [B, A, H].
        Collections.reverse(arrayList);
        ArrayList factoriesCopy = new ArrayList(this.hierarchyFactories);
        Collections.reverse(factoriesCopy);
        arrayList.addAll(factoriesCopy);
        boolean useSqlDates = SqlSupport.SQL_TYPES_SUPPORTED;
        DefaultDateFormat defaultFormat = DateFormatPolicy.DEFAULT;
        // style 2 is java.text.DateFormat.DEFAULT; date adapters are only added for explicit styles
        if (this.dateStyle != 2 && this.timeStyle != 2) {
            FactoryBinder dateFactory = TypeAdapterFactories.newFactory(Date.class, new DateStyleFactory(defaultFormat, this.dateStyle, this.timeStyle, 0));
            FactoryBinder sqlDateFactory = null;
            FactoryBinder sqlTimeFactory = null;
            // SQL factories are built only when SqlSupport reports the SQL types as available;
            // otherwise they stay null and are never added.
            if (useSqlDates) {
                DateFormatPolicy sqlDateFormat = SqlSupport.SQL_DATE_FORMAT;
                DateStyleFactory sqlDateStyleFactory = new DateStyleFactory(sqlDateFormat, this.dateStyle, this.timeStyle, 0);
                sqlDateFactory = TypeAdapterFactories.newFactory(sqlDateFormat.dateClass, sqlDateStyleFactory);
                DateFormatPolicy sqlTimeFormat = SqlSupport.SQL_TIME_FORMAT;
                DateStyleFactory sqlTimeStyleFactory = new DateStyleFactory(sqlTimeFormat, this.dateStyle, this.timeStyle, 0);
                sqlTimeFactory = TypeAdapterFactories.newFactory(sqlTimeFormat.dateClass, sqlTimeStyleFactory);
            }
            // Date factories are appended after every user and hierarchy factory in the combined
            // list.
            arrayList.add(dateFactory);
            if (useSqlDates) {
                arrayList.add(sqlDateFactory);
                arrayList.add(sqlTimeFactory);
            }
        }
        // The instance creators, both factory lists and the reflection filters are passed as fresh
        // copies; the combined list is passed as built.
        return new Configuration2(
                this.fieldPolicy,
                this.namingStrategy,
                new HashMap<>(this.instanceCreators),
                this.serializeNulls,
                this.escapeHtml,
                this.version,
                new ArrayList<>(this.factories),
                new ArrayList<>(this.hierarchyFactories),
                arrayList,
                this.objectToNumberStrategy,
                this.numberStrategy,
                new ArrayList<>(this.reflectionFilters)
        );

    }
}
