/*
 * A Compose painter that loads an image request through a Coil ImageLoader and draws whatever
 * painter the current load state holds. The request, loader, state, painter, alpha, color filter
 * and size are kept in observable holders, so drawing and composition see their updates. The
 * lifecycle callbacks own a coroutine scope: onRemembered creates it and then either resolves a
 * placeholder at once or launches PainterLoadBlock, and onForgotten and onAbandoned cancel it.
 * Every state change goes through updateState, which applies stateTransform, swaps the painter,
 * passes remember and forget events to the old and new painters, and notifies onStateChange.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.RememberObserver;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.ContentScale;

import coil.ImageLoader;

import kotlin.jvm.functions.Function1;

public final class RequestPainter extends BasePainter implements RememberObserver {
    public final ObservableState painterState;
    public final ObservableFloat alpha;
    public final ObservableState colorFilterState;
    /**
     * Latest draw size, written on every onDraw; it starts as a packed 0.
     */
    public final MutableValueHolder sizeState = ComposeUtils.wrapNullable(new PackedSize(0L));
    /**
     * Last state after stateTransform, kept as a plain field so updateState can compare the old
     * painter with the new one; stateHolder publishes the same value to observers.
     */
    public ImageState state;
    /**
     * Plain copy of the painter that is also published in painterState, read by the lifecycle
     * methods to pass callbacks on.
     */
    public BasePainter currentPainter;
    public Function1 onStateChange;
    public boolean loadSynchronously;
    /**
     * Set only between onRemembered and onForgotten or onAbandoned; updateState passes remember
     * and forget events to painters only while it is non-null.
     */
    public TaskScope scope;
    public final ObservableState stateHolder;
    public final ObservableState requestState;
    public final ObservableState loaderState;
    /**
     * Applied to every incoming state before it is stored; it starts as StateTransforms.IDENTITY.
     */
    public Function1 stateTransform;
    public ContentScale contentScale;
    /**
     * Copied into each bitmap painter that toPainter builds.
     */
    public int filterQuality;
    public static final int INITIAL_SLOT = 0;

    public RequestPainter(LoadRequest requestParam, ImageLoader loaderParam) {
        StateCompanion companion = StateCompanion.INSTANCE;
        this.painterState = ChangedFlags.createState(null, companion);
        this.alpha = FloatFormatter.createFloatHolder(1.0f);
        this.colorFilterState = ChangedFlags.createState(null, companion);
        this.state = EmptyState.EMPTY;
        this.stateTransform = StateTransforms.IDENTITY;
        this.contentScale = ComposerDefaults.DEFAULT;
        this.filterQuality = 1;
        this.stateHolder = ChangedFlags.createState(EmptyState.EMPTY, companion);
        this.requestState = ChangedFlags.createState(requestParam, companion);
        this.loaderState = ChangedFlags.createState(loaderParam, companion);
    }

    @Override // androidx.compose.runtime.RememberObserver
    public final void onAbandoned() {
        TaskScope currentScope = this.scope;
        if (currentScope != null) {
            CoroutineScopeUtils.cancel(currentScope, null);
        }
        // Cleared even when it was already null, so that a later onRemembered builds a fresh
        // scope.
        this.scope = null;
        BasePainter painter = this.currentPainter;
        RememberObserver rememberObserver = painter instanceof RememberObserver ? (RememberObserver) painter : null;
        if (rememberObserver != null) {
            rememberObserver.onAbandoned();
        }
    }

    @Override // androidx.compose.runtime.RememberObserver
    public final void onForgotten() {
        TaskScope currentScope = this.scope;
        if (currentScope != null) {
            CoroutineScopeUtils.cancel(currentScope, null);
        }
        this.scope = null;
        // The forget is passed on only if the current painter also observes remembering.
        BasePainter painter = this.currentPainter;
        RememberObserver rememberObserver = painter instanceof RememberObserver ? (RememberObserver) painter : null;
        if (rememberObserver != null) {
            rememberObserver.onForgotten();
        }
    }

    @Override // androidx.compose.runtime.RememberObserver
    public final void onRemembered() {
        // Calls made while already remembered do nothing, so only one scope and one load exist at
        // a time.
        if (this.scope != null) {
            return;
        }
        JobHandle job = JobFactory.newJob();
        TaskDispatcher dispatcher = DispatcherProvider.defaultDispatcher;
        // Combines a new job with the main dispatcher's immediate variant to form this painter's
        // own scope.
        TaskScope createScope = CoroutineScopeUtils.createScope(job.plus(((LooperDispatcher) MainDispatchers.main).immediate));
        this.scope = createScope;
        BasePainter painter = this.currentPainter;
        RememberObserver rememberObserver = painter instanceof RememberObserver ? (RememberObserver) painter : null;
        if (rememberObserver != null) {
            rememberObserver.onRemembered();
        }
        // In synchronous mode no coroutine is started: the request is rebuilt with the loader's
        // defaults and no cached scale, and only its placeholder is resolved into a LoadingState.
        if (this.loadSynchronously) {
            LoadRequestBuilder builder = LoadRequest.toBuilder((LoadRequest) this.requestState.getValue());
            builder.defaults = ((ImageLoader) this.loaderState.getValue()).getDefaults();
            builder.cachedScale = null;
            LoadRequest build = builder.build();
            Drawable placeholder = build.defaults.placeholder;
            Drawable drawable = DrawableResolver.resolve(build, build.size, build.scale, placeholder);
            updateState(new LoadingState(drawable != null ? toPainter(drawable) : null));
            return;
        }
        // Otherwise the load runs asynchronously in the new scope through PainterLoadBlock.
        ModifierComposer.launch$default(createScope, null, null, new PainterLoadBlock(this, null), 3);
    }

    @Override
    public final boolean applyAlpha(float f) {
        // Alpha is kept in an observable float so onDraw can pick it up; returning true tells the
        // caller this painter applies alpha itself.
        this.alpha.setFloatValue(f);
        return true;
    }

    @Override
    public final boolean applyColorFilter(PaintColorFilter colorFilter) {
        this.colorFilterState.setValue(colorFilter);
        return true;
    }

    @Override
    public final long getIntrinsicSize() {
        BasePainter painter = (BasePainter) this.painterState.getValue();
        // Falls back to the packed "unspecified" size when no painter is set.
        return painter != null ? painter.getIntrinsicSize() : 9205357640488583168L;
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        // The size is recorded on every draw before painting, even when no painter is set yet.
        long Size = drawScope.getSize_NH_jbRc();
        PackedSize packedSize = new PackedSize(Size);
        MutableValueHolder sizeHolder = this.sizeState;
        sizeHolder.setValue(packedSize);
        BasePainter painter = (BasePainter) this.painterState.getValue();
        // Nothing is drawn until a state that carries a painter arrives.
        if (painter != null) {
            painter.draw(drawScope, drawScope.getSize_NH_jbRc(), this.alpha.getFloatValue(), (PaintColorFilter) this.colorFilterState.getValue());
        }
    }

    public final BasePainter toPainter(Drawable drawable) {
        BasePainter result;
        // A bitmap drawable becomes a bitmap painter over the whole bitmap: a 640x480 bitmap gives
        // offset 0 and a size packed from 640 and 480, using the current filterQuality.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            BitmapImage bitmapImage = new BitmapImage(bitmap);
            int quality = this.filterQuality;
            int width = bitmap.getWidth();
            long packInt = ComposeUtils.packInt(width, bitmap.getHeight());
            ImageBitmapPainter bitmapPainter = new ImageBitmapPainter(bitmapImage, 0L, packInt);
            bitmapPainter.filterQuality = quality;
            result = bitmapPainter;
        } else {
            // Other drawables are wrapped after mutate(), so changes made through the wrapper do
            // not reach the drawable's shared constant state.
            result = new DrawableWrapperPainter(drawable.mutate());
        }
        return result;
    }

    public final void updateState(ImageState newState) {
        BasePainter painter;
        // The previous state is read before the new one is stored, so its painter can be compared
        // and forgotten below.
        ImageState previousState = this.state;
        ImageState transformedState = (ImageState) this.stateTransform.invoke(newState);
        this.state = transformedState;
        this.stateHolder.setValue(transformedState);
        LoadResult result;
        // Success and error results are reported to the request's event listener under
        // CreateKeys.DEFAULT_KEY; other states report nothing.
        if (transformedState instanceof SuccessState) {
            result = ((SuccessState) transformedState).result;
            result.getRequest().eventListener.create(CreateKeys.DEFAULT_KEY, result);
        } else if (transformedState instanceof ErrorState) {
            result = ((ErrorState) transformedState).result;
            result.getRequest().eventListener.create(CreateKeys.DEFAULT_KEY, result);
        }
        BasePainter newPainter = transformedState.getPainter();
        this.currentPainter = newPainter;
        this.painterState.setValue(newPainter);
        // Remember and forget events are passed on only while the scope exists and only when the
        // painter actually changed, so an unchanged painter is not forgotten and then remembered
        // again.
        if (this.scope != null && previousState.getPainter() != transformedState.getPainter()) {
            painter = previousState.getPainter();
            RememberObserver rememberObserver = painter instanceof RememberObserver ? (RememberObserver) painter : null;
            if (rememberObserver != null) {
                rememberObserver.onForgotten();
            }
            painter = transformedState.getPainter();
            RememberObserver rememberObserver2 = painter instanceof RememberObserver ? (RememberObserver) painter : null;
            if (rememberObserver2 != null) {
                rememberObserver2.onRemembered();
            }
        }
        // The callback receives the transformed state, not the raw state that was passed in.
        Function1 function1 = this.onStateChange;
        if (function1 != null) {
            function1.invoke(transformedState);
        }
    }
}
