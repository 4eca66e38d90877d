/*
 * Packs four untyped slots and an int kind into a zero-argument function whose invoke() picks the
 * work by kind. Kinds 0, 2, 5 and 6 run invokeUnit and return Unit2.UNIT. Kinds 3 and 4 build and
 * return a value directly. Kind 1 and every other kind go to invokeBoolean. Each branch casts the
 * slots to its own types, so the caller must fill them in the order that branch expects; a wrong
 * type fails with ClassCastException only when the task is invoked.
 */
package app.core;

import androidx.compose.ui.unit.Density;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class DispatchTask extends LambdaBase implements Function0 {
   public final int kind;
   /**
    * Slot meaning depends on kind. For kind 0, first is the initial value, second the target,
    * third the AnimatedState and fourth the MotionSpec.
    */
   public final Object first;
   public final Object third;
   public final Object second;
   public final Object fourth;

   public DispatchTask(Object first, Object second, Object third, Object fourth, int kind) {
      super(0);
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Builds a kind 0 task. The target goes to second and the state to third, matching the casts in
    * invokeUnit case 0 rather than the parameter order.
    */
   public DispatchTask(Number initial, AnimatedState state, Number target, MotionSpec spec) {
      super(0);
      this.kind = 0;
      this.first = initial;
      this.third = state;
      this.second = target;
      this.fourth = spec;
   }

   /**
    * The default branch also serves every kind other than 1. It asks TypeChecks whether fourth
    * fits the argument list that the context in second derives from the marker in third.
    */
   public final Boolean invokeBoolean() {
      int mode = this.kind;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch(mode) {
      case 0:
      default:
         return TypeChecks.checkSubtype((TypeCheckContext)first, ((TypeSystemContext)second).asArgumentList((SimpleTypeMarker)third), (SimpleTypeMarker)fourth);
      case 1:
         // The cancel handler runs only if the continuation is no longer active, and the method
         // returns true either way.
         if (!((CancellableContinuation2)first).isActive()) {
            ((CancelHandler)second).invoke();
         }

         ResultState state = (ResultState)third;
         // Unit2.UNIT is emitted only when the state's code matches neither 7 nor 8, and only if
         // the owner has a flow.
         if (!CodeMatcher.matches(state.code, 7) && !CodeMatcher.matches(state.code, 8)) {
            MutableSharedFlow flow = ((ChannelOwner)(FlowSource)fourth).flow();
            if (flow != null) {
               Unit2 unit = Unit2.UNIT;
               ((DeviceAuthFlow)flow).tryEmit(unit);
            }
         }

         return true;
      }
   }

   public final void invokeUnit() {
      int mode = this.kind;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch(mode) {
      case 0:
         AnimatedState state = (AnimatedState)third;
         // Nothing happens when both the initial and the target value already equal the state's.
         // Otherwise, for example a target change from 0 to 1, the method stores the new values
         // and spec, starts a fresh ValueAnimation from them, sets the owner's flow to true and
         // marks the state running and not finished.
         if (!Checks.areEqual(first, state.initialValue) || !Checks.areEqual(second, state.targetValue)) {
            MotionSpec spec = (MotionSpec)fourth;
            state.initialValue = first;
            state.targetValue = second;
            state.animationSpec = spec;
            state.animationState = new ValueAnimation(spec, state.converter, first, second, null);
            state.owner.valueFlow.setValue(true);
            state.isFinished = false;
            state.isRunning = true;
            return;
         }

         return;
      case 2:
         ((StateHost)first).update((Function0)second, (StateTarget)fourth);
         return;
      case 5:
         // Dispatches with temporarily swapped state and restores it afterwards.
         Dispatcher dispatcher = (Dispatcher)first;
         Guard guard = dispatcher.guard;
         Token token = (Token)second;
         CallContext callContext = (CallContext)third;
         Caller caller = (Caller)fourth;
         Token previous = guard.previous;

         // The three nested finally blocks undo the changes in reverse order. This puts
         // guard.active, the dispatcher's context, pending and scope, and guard.previous back to
         // their saved values even when dispatch throws.
         try {
            guard.previous = token;
            CallContext savedContext = dispatcher.context;
            int[] savedPending = dispatcher.pending;
            Scope savedScope = dispatcher.scope;
            dispatcher.pending = null;
            dispatcher.scope = null;

            try {
               dispatcher.context = callContext;
               boolean wasActive = guard.active;

               try {
                  guard.active = false;
                  caller.getClass();
                  caller.getClass();
                  caller.getClass();
                  dispatcher.dispatch(null, null);
               } finally {
                  guard.active = wasActive;
               }
            } finally {
               dispatcher.context = savedContext;
               dispatcher.pending = savedPending;
               dispatcher.scope = savedScope;
            }
         } finally {
            guard.previous = previous;
         }

         return;
      // Kind 6 and any other unlisted kind hand the function in second to the TaskRunner in first.
      default:
         ((TaskRunner)first).execute((Function0)second, (ResultHandler)third, (StateTarget)fourth);
         return;
      }
   }

   public final Object invoke() {
      Unit2 unit = Unit2.UNIT;
      int mode = this.kind;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch(mode) {
      case 0:
         this.invokeUnit();
         return unit;
      case 1:
         return this.invokeBoolean();
      case 2:
         this.invokeUnit();
         return unit;
      case 3:
         // A null Long gives an empty string, and so does a null formatter result. Otherwise the
         // millis are formatted with the spec's pattern, the locale and the holder's zone.
         Number number = (Long)first;
         String text;
         if (number != null) {
            FormatterHolder holder = (FormatterHolder)second;
            DateFormatSpec spec = (DateFormatSpec)third;
            Locale locale = (Locale)fourth;
            long millis = number.longValue();
            String pattern = spec.pattern;
            FormatterHolder formatters = (DateFormatters)holder;
            text = DateFormatters.FORMATTER.format(millis, pattern, locale, formatters.zoneId);
            if (text == null) {
               text = "";
            }
         } else {
            text = "";
         }

         long selection = FloatFormatter.pack(0, 0);
         return ChangedFlags.createState(new SelectionAnchors(text, selection, 4), NoViewModelStoreOwnerProvider.INSTANCE);
      case 4:
         return new DensityMeasure((MeasureInput)first, (Density)second, (Function1)third, (Function1)fourth);
      case 5:
         this.invokeUnit();
         return unit;
      case 6:
         this.invokeUnit();
         return unit;
      // Negative kinds and kinds above 6 land here, where invokeBoolean takes its default branch,
      // the subtype check.
      default:
         return this.invokeBoolean();
      }
   }
}
