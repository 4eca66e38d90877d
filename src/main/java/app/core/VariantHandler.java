/*
 * One class serves several unrelated interfaces: Firebase executor factories, Compose scale
 * factors, Apollo scalar adapters, YAML anchor naming, a property delegate and a Jackson feature
 * mask. The int kind picks the behaviour in each of them. It is a switch key for the factory,
 * scale and JSON methods, a counter that nextAnchor increments, an index in getValue and a bitmask
 * built by fromFeatures. Because nextAnchor mutates kind, a shared instance used for anchors
 * changes what its other methods do.
 */
package app.core;

import androidx.compose.ui.layout.ContentScale;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import com.fasterxml.jackson.core.util.JacksonFeature;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.text.NumberFormat;
import java.util.concurrent.Executor;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue;

import org.yaml.snakeyaml.serializer.AnchorGenerator;

public class VariantHandler implements ComponentFactory, Adapter, ContentScale, ReceiverValue, AnchorGenerator, ReadOnlyProperty {
   /**
    * These constants give kinds 0 to 3, which provideExecutor maps to the Background, Lightweight,
    * Blocking and UiThread executors.
    */
   public static final VariantHandler BACKGROUND = new VariantHandler(0);
   public static final VariantHandler LIGHTWEIGHT = new VariantHandler(1);
   public static final VariantHandler BLOCKING = new VariantHandler(2);
   public static final VariantHandler UI_THREAD = new VariantHandler(3);
   public int kind;

   public VariantHandler(int kind) {
      this.initKind(kind);
   }

   public VariantHandler(int kind, int extra) {
      this.initKindWithArgs(kind, extra);
   }

   private void initKind(int kind) {
      this.kind = kind;
   }

   // Kinds without their own case fall back to kind 2.
   private void initKindWithArgs(int kind, int extra) {
      // The extra argument is ignored. Kinds 0, 1, 10 and anything outside 0 to 29 all become 2,
      // so new VariantHandler(1, x) gets the Blocking executor.
      this.kind = kind;
      switch(kind) {
      case 3:
         this.initKind(3);
         return;
      case 4:
         this.initKind(4);
         return;
      case 5:
         this.initKind(5);
         return;
      case 6:
         this.initKind(6);
         return;
      case 7:
         this.initKind(7);
         return;
      case 8:
         this.initKind(8);
         return;
      case 9:
         this.initKind(9);
         return;
      case 10:
      default:
         this.initKind(2);
         return;
      case 11:
         this.initKind(11);
         return;
      case 12:
         this.initKind(12);
         return;
      case 13:
         this.initKind(13);
         return;
      case 14:
         this.initKind(14);
         return;
      case 15:
         this.initKind(15);
         return;
      case 16:
         this.initKind(16);
         return;
      case 17:
         this.initKind(17);
         return;
      case 18:
         this.initKind(18);
         return;
      case 19:
         this.initKind(19);
         return;
      case 20:
         this.initKind(20);
         return;
      case 21:
         this.initKind(21);
         return;
      case 22:
         this.initKind(22);
         return;
      case 23:
         this.initKind(23);
         return;
      case 24:
         this.initKind(24);
         return;
      case 25:
         this.initKind(25);
         return;
      case 26:
         this.initKind(26);
         return;
      case 27:
         this.initKind(27);
         return;
      case 28:
         this.initKind(28);
         return;
      case 29:
         this.initKind(29);
         return;
      }
   }

   // Lazily creates the shared 91-entry table.
   public static final float[] sharedFloats() {
      float[] values = FloatCache.table;
      // Every caller gets the same array, with entries starting at 0.0f, so a write by one caller
      // is seen by all.
      if (values == null) {
         values = new float[91];
         FloatCache.table = values;
      }

      return values;
   }

   public static DefaultSpec defaultSpec() {
      int version = DefaultSpec.version;
      return new DefaultSpec(0, SpecSource.SOURCE);
   }

   /**
    * The kind becomes the OR of the masks of all features enabled by default. For example, masks
    * 1, 2 and 4 with the first and last enabled by default give kind 5, and an empty array gives
    * 0. An array of more than 31 entries is rejected with a message naming the first entry's
    * class.
    */
   public static VariantHandler fromFeatures(JacksonFeature[] features) {
      if (features.length > 31) {
         String typeName = features[0].getClass().getName();
         throw new IllegalArgumentException(String.format("Can not use type `%s` with JacksonFeatureSet: too many entries (%d > 31)", typeName, features.length));
      } else {
         int mask = 0;
         int count = features.length;

         int updated;
         for(int index = 0; index < count; ++index) {
            JacksonFeature feature = features[index];
            int next = mask;
            if (feature.enabledByDefault()) {
               updated = mask | feature.getMask();
               next = updated;
            }

            mask = next;
         }

         updated = mask;
         return new VariantHandler(updated);
      }
   }

   /**
    * Kind 0 fetches the Background executor, 1 Lightweight, 2 Blocking and any other kind
    * UiThread. Each executor comes from the container by annotation qualifier, goes through a
    * not-null check and is wrapped in an ExecutorHolder.
    */
   public ExecutorHolder provideExecutor(ComponentContainer container) {
      switch(this.kind) {
      case 0:
         Object background = container.get(new com.google.firebase.components.Qualified(Background.class, Executor.class));
         Checks.checkNotNullExpressionValue(background, "c.get(Qualified.qualifie…a, Executor::class.java))");
         return new ExecutorHolder((Executor)background);
      case 1:
         Object lightweight = container.get(new com.google.firebase.components.Qualified(Lightweight.class, Executor.class));
         Checks.checkNotNullExpressionValue(lightweight, "c.get(Qualified.qualifie…a, Executor::class.java))");
         return new ExecutorHolder((Executor)lightweight);
      case 2:
         Object blocking = container.get(new com.google.firebase.components.Qualified(Blocking.class, Executor.class));
         Checks.checkNotNullExpressionValue(blocking, "c.get(Qualified.qualifie…a, Executor::class.java))");
         return new ExecutorHolder((Executor)blocking);
      default:
         Object uiThread = container.get(new com.google.firebase.components.Qualified(UiThread.class, Executor.class));
         Checks.checkNotNullExpressionValue(uiThread, "c.get(Qualified.qualifie…a, Executor::class.java))");
         return new ExecutorHolder((Executor)uiThread);
      }
   }

   /**
    * Let w = dst/src width and h = dst/src height. Kind 0 scales both axes by max(w, h), 1 by w
    * and h separately, 2 by h, 3 by w and 4 by min(w, h). Any other kind uses min(w, h) only when
    * the source exceeds the destination in some dimension, else 1. For a 200x100 source in
    * 100x100, w is 0.5 and h is 1: kind 0 gives 1, while kind 4 and the last case give 0.5. A
    * 50x50 source gives 1 in the last case. A zero source dimension yields an infinite or NaN
    * ratio under float division.
    */
   public long computeScaleFactor_H7hwNQA(long srcSize, long dstSize) {
      int mode = this.kind;
      if (mode != 0) {
         if (mode != 1) {
            float factor;
            if (mode != 2) {
               if (mode != 3) {
                  if (mode != 4) {
                     if (SizeUtils.width(srcSize) <= SizeUtils.width(dstSize) && SizeUtils.height(srcSize) <= SizeUtils.height(dstSize)) {
                        return androidx.compose.ui.layout.ScaleFactorKt.ScaleFactor(1.0F, 1.0F);
                     } else {
                        factor = Math.min(SizeUtils.width(dstSize) / SizeUtils.width(srcSize), SizeUtils.height(dstSize) / SizeUtils.height(srcSize));
                        return androidx.compose.ui.layout.ScaleFactorKt.ScaleFactor(factor, factor);
                     }
                  } else {
                     factor = Math.min(SizeUtils.width(dstSize) / SizeUtils.width(srcSize), SizeUtils.height(dstSize) / SizeUtils.height(srcSize));
                     return androidx.compose.ui.layout.ScaleFactorKt.ScaleFactor(factor, factor);
                  }
               } else {
                  factor = SizeUtils.width(dstSize) / SizeUtils.width(srcSize);
                  return androidx.compose.ui.layout.ScaleFactorKt.ScaleFactor(factor, factor);
               }
            } else {
               factor = SizeUtils.height(dstSize) / SizeUtils.height(srcSize);
               return androidx.compose.ui.layout.ScaleFactorKt.ScaleFactor(factor, factor);
            }
         } else {
            return androidx.compose.ui.layout.ScaleFactorKt.ScaleFactor(SizeUtils.width(dstSize) / SizeUtils.width(srcSize), SizeUtils.height(dstSize) / SizeUtils.height(srcSize));
         }
      } else {
         float maxFactor = Math.max(SizeUtils.width(dstSize) / SizeUtils.width(srcSize), SizeUtils.height(dstSize) / SizeUtils.height(srcSize));
         return androidx.compose.ui.layout.ScaleFactorKt.ScaleFactor(maxFactor, maxFactor);
      }
   }

   /**
    * Every branch delegates to provideExecutor, so the kind alone decides which executor the
    * component gets.
    */
   public Object create(ComponentContainer container) {
      int mode = this.kind;
      if (mode != 0) {
         if (mode != 1) {
            return mode != 2 ? this.provideExecutor(container) : this.provideExecutor(container);
         } else {
            return this.provideExecutor(container);
         }
      } else {
         return this.provideExecutor(container);
      }
   }

   /**
    * Kind 0 reads any JSON value, 1 a boolean, 2 a double, 4 an int, and 3 or any other kind a
    * string. The any-value and string reads pass through a not-null check.
    */
   public Object fromJson(JsonReader reader, CustomScalarAdapters adapters) {
      int mode = this.kind;
      if (mode != 0) {
         String text;
         if (mode != 1) {
            if (mode != 2) {
               if (mode != 4) {
                  Checks.checkNotNullParameter(reader, "reader");
                  Checks.checkNotNullParameter(adapters, "customScalarAdapters");
                  text = reader.nextString();
                  Checks.checkNotNull(text);
                  return text;
               } else {
                  Checks.checkNotNullParameter(reader, "reader");
                  Checks.checkNotNullParameter(adapters, "customScalarAdapters");
                  return reader.nextInt();
               }
            } else {
               Checks.checkNotNullParameter(reader, "reader");
               Checks.checkNotNullParameter(adapters, "customScalarAdapters");
               return reader.nextDouble();
            }
         } else {
            Checks.checkNotNullParameter(reader, "reader");
            Checks.checkNotNullParameter(adapters, "customScalarAdapters");
            return reader.nextBoolean();
         }
      } else {
         Checks.checkNotNullParameter(reader, "reader");
         Checks.checkNotNullParameter(adapters, "customScalarAdapters");
         Object value = Checks.readAny(reader);
         Checks.checkNotNull(value);
         return value;
      }
   }

   /**
    * Every kind throws IllegalStateException.
    */
   public ValueType getType() {
      int mode = this.kind;
      String message;
      if (mode != 0) {
         if (mode != 1) {
            message = "This method should not be called";
         } else {
            message = "This method should not be called";
         }
      } else {
         message = "This method should not be called";
      }

      throw new IllegalStateException(message);
   }

   /**
    * The kind is the index into the holder's values, so each delegate instance is bound to one
    * slot.
    */
   public Object getValue(Object thisRef, KProperty property) {
      StateHolder holder = (StateHolder)thisRef;
      Checks.checkNotNullParameter(holder, "thisRef");
      Checks.checkNotNullParameter(property, "property");
      return holder.values.get(this.kind);
   }

   /**
    * The counter is incremented before formatting, so a fresh handler's first anchor number is 1.
    * Numbers get at least three digits and no grouping, for example 1 as 001 and 1234 as 1234, and
    * are then combined with id.
    */
   public String nextAnchor(AnchorContext node) {
      ++this.kind;
      NumberFormat format = NumberFormat.getNumberInstance();
      format.setMinimumIntegerDigits(3);
      format.setMaximumFractionDigits(0);
      format.setGroupingUsed(false);
      return ComposeNodeInitializer.formatAnchor("id", format.format((long)this.kind));
   }

   /**
    * Mirrors fromJson. Kind 0 encodes through DigitParser, 1 writes a boolean, 2 a double and 4 an
    * int. In cases 1, 2 and 4 the cast and unboxing come before the null checks, so a null value
    * throws NullPointerException there first.
    */
   public void toJson(JsonWriter writer, CustomScalarAdapters adapters, Object value) {
      switch(this.kind) {
      case 0:
         Checks.checkNotNullParameter(writer, "writer");
         Checks.checkNotNullParameter(adapters, "customScalarAdapters");
         Checks.checkNotNullParameter(value, "value");
         DigitParser.encode(writer, value);
         return;
      case 1:
         boolean booleanValue = (Boolean)value;
         Checks.checkNotNullParameter(writer, "writer");
         Checks.checkNotNullParameter(adapters, "customScalarAdapters");
         writer.value(booleanValue);
         return;
      case 2:
         double doubleValue = ((Number)value).doubleValue();
         Checks.checkNotNullParameter(writer, "writer");
         Checks.checkNotNullParameter(adapters, "customScalarAdapters");
         writer.value(doubleValue);
         return;
      case 3:
      default:
         break;
      case 4:
         int intValue = ((Number)value).intValue();
         Checks.checkNotNullParameter(writer, "writer");
         Checks.checkNotNullParameter(adapters, "customScalarAdapters");
         writer.value(intValue);
         return;
      }

      // Kind 3 and every unlisted kind reach this point, and the value must be a String.
      String text = (String)value;
      Checks.checkNotNullParameter(writer, "writer");
      Checks.checkNotNullParameter(adapters, "customScalarAdapters");
      Checks.checkNotNullParameter(text, "value");
      writer.value(text);
   }
}
