/*
 * Mutable builder for an image load request built from Coil's pipeline types. It starts either
 * empty, with the default options, or as a copy of an existing LoadRequest, and build() turns it
 * into a new LoadRequest. At build time each unset option is taken from the defaults, and the
 * lifecycle, size resolver and scale are derived from the target view or the context when they are
 * neither set nor carried over. The values set on the builder are also packed into an
 * ExplicitOptions, which the copy constructor reads back so that defaulted values stay unset in a
 * copy.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import coil.decode.Decoder;
import coil.request.ImageRequest$Listener;
import coil.size.SizeResolver;
import coil.size.ViewSizeResolver;
import coil.target.Target;
import coil.target.ViewTarget;
import coil.transition.Transition;

import java.util.LinkedHashMap;
import java.util.List;

public final class LoadRequestBuilder {
    public final Context context;
    /**
     * Fallback values that build() uses for each option left null on this builder.
     */
    public RequestDefaults defaults;
    /**
     * A null data is replaced by NullData.INSTANCE when building.
     */
    public Object data;
    public Target target;
    public final ImageRequest$Listener listener;
    public final CacheKey memoryCacheKey;
    public final String diskCacheKey;
    public final Bitmap.Config bitmapConfig;
    public final ColorSpace colorSpace;
    public PrecisionMode precision;
    public final FactoryBinding factoryBinding;
    public final Decoder.Factory decoderFactory;
    public final List transformations;
    public final Transition.Factory transitionFactory;
    public final HeaderSetBuilder headersBuilder;
    /**
     * Null in a fresh builder, in which case build() uses TagSet.EMPTY.
     */
    public final LinkedHashMap tags;
    public final boolean allowConversionToBitmap;
    /**
     * Boxed so that null means unset and the defaults decide; allowRgb565 below works the same
     * way.
     */
    public final Boolean allowHardware;
    public final Boolean allowRgb565;
    public final boolean premultipliedAlpha;
    public final CachingPolicy memoryCachePolicy;
    public final CachingPolicy diskCachePolicy;
    public final CachingPolicy networkCachePolicy;
    public final DispatcherRef interceptorDispatcher;
    public final DispatcherRef fetcherDispatcher;
    public final DispatcherRef decoderDispatcher;
    public final DispatcherRef transformationDispatcher;
    public final ParameterMapBuilder parametersBuilder;
    public final CacheKey placeholderMemoryCacheKey;
    public final Integer placeholderResId;
    public final Drawable placeholderDrawable;
    public final Integer errorResId;
    public final Drawable errorDrawable;
    public final Integer fallbackResId;
    public final Drawable fallbackDrawable;
    /**
     * Explicit lifecycle; when it is null, build() tries resolvedLifecycle and then searches the
     * context chain.
     */
    public final HostLifecycle lifecycle;
    public SizeResolver sizeResolver;
    public ScaleMode scale;
    /**
     * The resolved lifecycle, size resolver and scale of a copied request, reused only when that
     * request had the same context.
     */
    public HostLifecycle resolvedLifecycle;
    public SizeResolver resolvedSizeResolver;
    public ScaleMode resolvedScale;

    /**
     * Fresh builder: everything is unset except the defaults, the empty transformation list, and
     * the two flags that allow bitmap conversion and premultiplied alpha.
     */
    public LoadRequestBuilder(Context context) {
        this.context = context;
        defaults = DefaultOptions.DEFAULT;
        data = null;
        target = null;
        listener = null;
        memoryCacheKey = null;
        diskCacheKey = null;
        bitmapConfig = null;
        colorSpace = null;
        precision = null;
        factoryBinding = null;
        decoderFactory = null;
        transformations = EmptyItemList.INSTANCE;
        transitionFactory = null;
        headersBuilder = null;
        tags = null;
        allowConversionToBitmap = true;
        allowHardware = null;
        allowRgb565 = null;
        premultipliedAlpha = true;
        memoryCachePolicy = null;
        diskCachePolicy = null;
        networkCachePolicy = null;
        interceptorDispatcher = null;
        fetcherDispatcher = null;
        decoderDispatcher = null;
        transformationDispatcher = null;
        parametersBuilder = null;
        placeholderMemoryCacheKey = null;
        placeholderResId = null;
        placeholderDrawable = null;
        errorResId = null;
        errorDrawable = null;
        fallbackResId = null;
        fallbackDrawable = null;
        lifecycle = null;
        sizeResolver = null;
        scale = null;
        resolvedLifecycle = null;
        resolvedSizeResolver = null;
        resolvedScale = null;
    }

    /**
     * Copy constructor. Explicit options come from request.explicitOptions and not from the
     * request's final values, so any option the source request took from its defaults stays unset
     * here and is defaulted again by build().
     */
    public LoadRequestBuilder(LoadRequest request, Context context) {
        this.context = context;
        defaults = request.defaults;
        data = request.data;
        target = request.target;
        listener = request.listener;
        memoryCacheKey = request.memoryCacheKey;
        diskCacheKey = request.diskCacheKey;
        ExplicitOptions options = request.explicitOptions;
        bitmapConfig = options.bitmapConfig;
        colorSpace = request.colorSpace;
        precision = options.precision;
        factoryBinding = request.factoryBinding;
        decoderFactory = request.decoderFactory;
        transformations = request.transformations;
        transitionFactory = options.transitionFactory;
        // Headers are reopened as a builder so they can still be changed before the next build.
        headersBuilder = request.headers.newBuilder();
        tags = kotlin.collections.a_2.a3(request.tags.entries);
        allowConversionToBitmap = request.allowConversionToBitmap;
        allowHardware = options.allowHardware;
        allowRgb565 = options.allowRgb565;
        premultipliedAlpha = request.premultipliedAlpha;
        memoryCachePolicy = options.memoryCachePolicy;
        diskCachePolicy = options.diskCachePolicy;
        networkCachePolicy = options.networkCachePolicy;
        interceptorDispatcher = options.interceptorDispatcher;
        fetcherDispatcher = options.fetcherDispatcher;
        decoderDispatcher = options.decoderDispatcher;
        transformationDispatcher = options.transformationDispatcher;
        // Parameters go into a new ParameterMapBuilder whose entries are taken from the request's
        // parameters.
        ParameterMapBuilder builder = new ParameterMapBuilder(0, 0);
        builder.entries = kotlin.collections.a_2.a3(request.parameters.entries);
        parametersBuilder = builder;
        placeholderMemoryCacheKey = request.placeholderMemoryCacheKey;
        placeholderResId = request.placeholderResId;
        placeholderDrawable = request.placeholderDrawable;
        errorResId = request.errorResId;
        errorDrawable = request.errorDrawable;
        fallbackResId = request.fallbackResId;
        fallbackDrawable = request.fallbackDrawable;
        // The explicit lifecycle, size resolver and scale come from the options, while the
        // resolved ones are handled just below.
        lifecycle = options.lifecycle;
        sizeResolver = options.sizeResolver;
        scale = options.scale;
        // Resolved values only carry over when the context is the same.
        if (request.context == context) {
            resolvedLifecycle = request.lifecycle;
            resolvedSizeResolver = request.sizeResolver;
            resolvedScale = request.scale;
        } else {
            // With a different context the resolved values are dropped, so build() derives them
            // again from the new context or the target.
            resolvedLifecycle = null;
            resolvedSizeResolver = null;
            resolvedScale = null;
        }
    }

    /**
     * Assembles the request. Each nullable option takes the builder's value when set and otherwise
     * the one from defaults; headers, tags and parameters fall back to empty sets. After that,
     * lifecycle, size resolver and scale are derived in that order, and only the values set on the
     * builder are recorded in ExplicitOptions.
     */
    public final LoadRequest build() {
        Context context = this.context;
        Object data = this.data;
        // The request therefore never holds null data.
        Object requestData = data == null ? NullData.INSTANCE : data;
        Target target = this.target;
        ImageRequest$Listener listener = this.listener;
        CacheKey memoryCacheKey = this.memoryCacheKey;
        String diskCacheKey = this.diskCacheKey;
        Bitmap.Config bitmapConfig = this.bitmapConfig;
        // Pattern used for every nullable option below: a null bitmapConfig here means
        // defaults.bitmapConfig is used.
        Bitmap.Config config = bitmapConfig == null ? this.defaults.bitmapConfig : bitmapConfig;
        ColorSpace colorSpace = this.colorSpace;
        PrecisionMode precision = this.precision;
        PrecisionMode precisionMode = precision == null ? this.defaults.precision : precision;
        FactoryBinding factoryBinding = this.factoryBinding;
        Decoder.Factory decoderFactory = this.decoderFactory;
        List transformations = this.transformations;
        Transition.Factory transitionFactory = this.transitionFactory;
        Transition.Factory factory = transitionFactory == null ? this.defaults.transitionFactory : transitionFactory;
        HeaderSetBuilder headersBuilder = this.headersBuilder;
        HeaderSet headers;
        // No headers builder, or a builder that yields null, both end at
        // RequestUtils.emptyHeaders.
        if (headersBuilder != null) {
            headers = headersBuilder.build();
        } else {
            headers = null;
        }
        if (headers == null) {
            headers = RequestUtils.emptyHeaders;
        } else {
            Bitmap.Config[] configs = RequestUtils.bitmapConfigs;
        }
        LinkedHashMap tags = this.tags;
        TagSet tagSet;
        // A null tag map gives a null TagSet here, which the next step turns into TagSet.EMPTY.
        if (tags != null) {
            tagSet = new TagSet(MappingKeys.toImmutableMap(tags));
        } else {
            tagSet = null;
        }
        TagSet requestTags = tagSet == null ? TagSet.EMPTY : tagSet;
        boolean allowConversionToBitmap = this.allowConversionToBitmap;
        Boolean allowHardware = this.allowHardware;
        // A set flag wins over the defaults: allowHardware FALSE gives false even when
        // defaults.allowHardware is true.
        boolean hardwareAllowed = allowHardware != null ? allowHardware.booleanValue() : this.defaults.allowHardware;
        Boolean allowRgb565 = this.allowRgb565;
        boolean rgb565Allowed = allowRgb565 != null ? allowRgb565.booleanValue() : this.defaults.allowRgb565;
        boolean premultipliedAlpha = this.premultipliedAlpha;
        CachingPolicy memoryCachePolicy = this.memoryCachePolicy;
        CachingPolicy memoryPolicy = memoryCachePolicy == null ? this.defaults.memoryCachePolicy : memoryCachePolicy;
        CachingPolicy diskCachePolicy = this.diskCachePolicy;
        CachingPolicy diskPolicy = diskCachePolicy == null ? this.defaults.diskCachePolicy : diskCachePolicy;
        CachingPolicy networkCachePolicy = this.networkCachePolicy;
        CachingPolicy networkPolicy = networkCachePolicy == null ? this.defaults.networkCachePolicy : networkCachePolicy;
        DispatcherRef interceptorDispatcher = this.interceptorDispatcher;
        DispatcherRef interceptor = interceptorDispatcher == null ? this.defaults.interceptorDispatcher : interceptorDispatcher;
        DispatcherRef fetcherDispatcher = this.fetcherDispatcher;
        DispatcherRef fetcher = fetcherDispatcher == null ? this.defaults.fetcherDispatcher : fetcherDispatcher;
        DispatcherRef decoderDispatcher = this.decoderDispatcher;
        DispatcherRef decoder = decoderDispatcher == null ? this.defaults.decoderDispatcher : decoderDispatcher;
        DispatcherRef transformationDispatcher = this.transformationDispatcher;
        DispatcherRef transformation = transformationDispatcher == null ? this.defaults.transformationDispatcher
                : transformationDispatcher;
        // Lifecycle order: the explicit value, then the value carried over from a copied request,
        // then a search that starts at the target view's context, or at the builder's context when
        // the target is not a ViewTarget.
        HostLifecycle lifecycle = this.lifecycle;
        Context baseContext = this.context;
        if (lifecycle == null) {
            lifecycle = this.resolvedLifecycle;
            if (lifecycle == null) {
                Target currentTarget = this.target;
                Context current;
                if (currentTarget instanceof ViewTarget) {
                    current = ((ViewTarget) currentTarget).getView().getContext();
                } else {
                    current = baseContext;
                }
                // Walk the context wrappers until a lifecycle owner is found.
                while (true) {
                    if (current instanceof LifecycleOwner) {
                        // The first LifecycleOwner in the chain wins: a ContextWrapper around a
                        // context that is a LifecycleOwner unwraps once and uses that owner's
                        // lifecycle.
                        lifecycle = ((LifecycleOwner) current).getLifecycle();
                    } else {
                        if (current instanceof ContextWrapper) {
                            // Unwrapping goes one level per pass; a null base context fails both
                            // checks on the next pass and ends the search.
                            current = ((ContextWrapper) current).getBaseContext();
                            continue;
                        }
                        // A context that is neither a LifecycleOwner nor a ContextWrapper ends the
                        // search with no lifecycle found.
                        lifecycle = null;
                    }
                    // This also covers an owner whose getLifecycle returned null; both cases fall
                    // back to GlobalLifecycle.INSTANCE, so lifecycle is never null past this
                    // point.
                    if (lifecycle == null) {
                        lifecycle = GlobalLifecycle.INSTANCE;
                    }
                    break;
                }
            }
        }
        // Size resolver order: the explicit value, then the carried-over one, then one derived
        // from the target.
        SizeResolver resolver = this.sizeResolver;
        resolveSize: {
            if (resolver == null) {
                resolver = this.resolvedSizeResolver;
                if (resolver == null) {
                    Target currentTarget = this.target;
                    if (currentTarget instanceof ViewTarget) {
                        View view = ((ViewTarget) currentTarget).getView();
                        if (view instanceof ImageView) {
                            ImageView.ScaleType scaleType = ((ImageView) view).getScaleType();
                            // Image views that don't scale their content use the original size.
                            if (scaleType == ImageView.ScaleType.CENTER || scaleType == ImageView.ScaleType.MATRIX) {
                                SizeConstants original = SizeConstants.ORIGINAL;
                                resolver = new OriginalSizeResolver();
                                break resolveSize;
                            }
                        }
                        // Reached by views that are not ImageViews and by ImageViews with any
                        // other scale type.
                        resolver = new ViewBoundSizeResolver(view, true);
                    } else {
                        // Targets that are not views are sized from the builder's context.
                        resolver = new DisplaySizeResolver(baseContext);
                    }
                }
            }
        }
        // Scale order: the explicit value, then the carried-over one, then one derived from a
        // view, which is taken from an explicit ViewSizeResolver if it has one and otherwise from
        // a ViewTarget.
        ScaleMode scale = this.scale;
        if (scale == null) {
            scale = this.resolvedScale;
            if (scale == null) {
                // Only the explicitly set resolver is checked here, not the one derived in the
                // step above.
                SizeResolver explicitResolver = this.sizeResolver;
                ViewSizeResolver viewResolver;
                if (explicitResolver instanceof ViewSizeResolver) {
                    viewResolver = (ViewSizeResolver) explicitResolver;
                } else {
                    viewResolver = null;
                }
                View view;
                if (viewResolver == null || (view = viewResolver.getView()) == null) {
                    Target currentTarget = this.target;
                    ViewTarget viewTarget;
                    if (currentTarget instanceof ViewTarget) {
                        viewTarget = (ViewTarget) currentTarget;
                    } else {
                        viewTarget = null;
                    }
                    if (viewTarget != null) {
                        view = viewTarget.getView();
                    } else {
                        view = null;
                    }
                }
                // An ImageView maps its scale type through the switch table: the four mapped cases
                // give FIT, and anything else, including a null scale type mapped to -1, gives
                // FILL.
                if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    Bitmap.Config[] configs = RequestUtils.bitmapConfigs;
                    ImageView.ScaleType scaleType = imageView.getScaleType();
                    int mapping;
                    if (scaleType == null) {
                        mapping = -1;
                    } else {
                        mapping = ScaleTypeMappings.$SwitchMap$o$z91[scaleType.ordinal()];
                    }
                    if (mapping != 1 && mapping != 2 && mapping != 3 && mapping != 4) {
                        scale = ScaleMode.FILL;
                    } else {
                        scale = ScaleMode.FIT;
                    }
                } else {
                    // No view, or a view that is not an ImageView, gives FIT.
                    scale = ScaleMode.FIT;
                }
            }
        }
        // A fresh builder has no parameters builder, so it ends with ParameterMap.EMPTY.
        ParameterMapBuilder parametersBuilder = this.parametersBuilder;
        ParameterMap parameterMap;
        if (parametersBuilder != null) {
            parameterMap = new ParameterMap(MappingKeys.toImmutableMap(parametersBuilder.entries));
        } else {
            parameterMap = null;
        }
        ParameterMap parameters = parameterMap == null ? ParameterMap.EMPTY : parameterMap;
        CacheKey placeholderKey = this.placeholderMemoryCacheKey;
        Integer placeholderResId = this.placeholderResId;
        Drawable placeholderDrawable = this.placeholderDrawable;
        Integer errorResId = this.errorResId;
        Drawable errorDrawable = this.errorDrawable;
        Integer fallbackResId = this.fallbackResId;
        Drawable fallbackDrawable = this.fallbackDrawable;
        // Records only what was set on this builder, nulls included, unlike the defaulted values
        // passed to LoadRequest below; the copy constructor reads these back.
        ExplicitOptions options = new ExplicitOptions(this.lifecycle, this.sizeResolver, this.scale,
                this.interceptorDispatcher, this.fetcherDispatcher, this.decoderDispatcher,
                this.transformationDispatcher, this.transitionFactory, this.precision, this.bitmapConfig,
                this.allowHardware, this.allowRgb565, this.memoryCachePolicy, this.diskCachePolicy,
                this.networkCachePolicy);
        RequestDefaults defaults = this.defaults;
        // The lifecycle, resolver and scale passed here are the derived ones, and none of them can
        // be null after the steps above.
        return new LoadRequest(context, requestData, target, listener, memoryCacheKey, diskCacheKey, config, colorSpace,
                precisionMode, factoryBinding, decoderFactory, transformations, factory, headers, requestTags,
                allowConversionToBitmap, hardwareAllowed, rgb565Allowed, premultipliedAlpha, memoryPolicy, diskPolicy,
                networkPolicy, interceptor, fetcher, decoder, transformation, lifecycle, resolver, scale, parameters,
                placeholderKey, placeholderResId, placeholderDrawable, errorResId, errorDrawable, fallbackResId,
                fallbackDrawable, options, defaults);
    }
}
