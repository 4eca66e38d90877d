package com.pelrerel.amiondroid.presentation.databinding;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Holds the app's merged data-binding mapper; the bindings read it before they inflate or bind, so
 * the mapper is loaded first.
 */
public final class DataBinderMapperHolder {
    /**
     * Created once, when the class loads. Every binding shares this one instance.
     */
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    /**
     * Not instantiable.
     */
    private DataBinderMapperHolder() {}
}
