/*
 * One mutable holder whose kind decides the role that value, aux and index play: a view
 * configuration (0), a complex color with a shader or color state list (1), an array compared by
 * contents (3), an index-value pair (4), a remote config request callback (6), a stack of serial
 * frames shown as a JSON-style path (7), or a test parameter context (8). Methods whose switch has
 * only a default branch act the same for every kind, so each is meaningful only for the kind it
 * serves. fromXml builds kind 1 holders from color resources.
 */
package app.core;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.compose.ui.platform.ViewConfiguration;

import com.singular.sdk.internal.ConfigManagerRepo;
import com.singular.sdk.internal.GeneralHttpServiceBase;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.jupiter.api.extension.ParameterContext;
import org.xmlpull.v1.XmlPullParserException;

public final class ObjectHolder implements GeneralHttpServiceBase.CompletionHandler, ParameterContext
{
   // kind selects which role this holder plays (complex color, path stack, parameter context, ...)
   public final int kind;
   /**
    * Main payload, depending on kind: the shader, path frame array, parameter, completion handler
    * or another object.
    */
   public Object value;
   /**
    * Secondary payload, such as the color state list, the per-frame index array, the config
    * request or the target.
    */
   public Object aux;
   /**
    * Integer slot: the current color for kind 1, the top frame position for kind 7 (-1 when
    * empty), the array length for kind 3 and the parameter index for kind 8.
    */
   public int index;

   /**
    * This constructor and the next differ only in argument order; both take kind from the caller.
    */
   public ObjectHolder(Object value, Object aux, int index, int kind)
   {
      this.kind = kind;
      this.value = value;
      this.aux = aux;
      this.index = index;
   }

   public ObjectHolder(Object value, int index, Object aux, int kind)
   {
      this.kind = kind;
      this.value = value;
      this.index = index;
      this.aux = aux;
   }

   /**
    * The request goes in aux and the handler in value, which is the layout onSuccess and onFailure
    * read back.
    */
   public ObjectHolder(final ConfigRequest configRequest, final ConfigManagerRepo.CompletionHandler completionHandler, int n) {
      this.kind = 6;
      this.aux = configRequest;
      this.value = completionHandler;
      this.index = n;
   }

   public ObjectHolder(final int index, final Object value) {
      this.kind = 4;
      this.value = value;
      this.index = index;
   }

   /**
    * Rejects a negative index, a null parameter or a null target through MappingKeys before
    * keeping them.
    */
   public ObjectHolder(final Parameter value, final int n, final Optional aux) {
      this.kind = 8;
      MappingKeys.checkArgument("index must be greater than or equal to zero", n >= 0);
      MappingKeys.checkNotNull(value, "parameter must not be null");
      this.value = value;
      this.index = n;
      MappingKeys.checkNotNull(aux, "target must not be null");
      this.aux = aux;
   }

   public ObjectHolder(final ViewConfiguration viewConfiguration) {
      this.kind = 0;
      this.value = viewConfiguration;
   }

   /**
    * Starts an empty path stack with room for eight frames; every per-frame index is -1 and the
    * top index is -1, so formatPath prints only $.
    */
   public ObjectHolder() {
      this.kind = 7;
      final int n = 8;
      this.value = new Object[n];
      final int[] aux = new int[n];
      for (int i = 0; i < n; ++i)
      {
         aux[i] = -1;
      }
      this.aux = aux;
      this.index = -1;
   }

   // Inflates a <gradient> or <selector> color resource.
   public static ObjectHolder fromXml(Resources resources, int id, Resources.Theme theme) throws XmlPullParserException, IOException {
      // attrs is a view over the parser itself, so attributes read through it always belong to the
      // tag the parser is on at that moment.
      XmlResourceParser parser = resources.getXml(id);
      AttributeSet attrs = Xml.asAttributeSet(parser);

      int type;
      // Skips ahead to the first start tag (2) or the end of the document (1), whichever comes
      // first.
      do {
         type = parser.next();
      } while(type != 2 && type != 1);

      if (type != 2) {
         throw new XmlPullParserException("No start tag found");
      }

      String tag = parser.getName();
      switch (tag) {
         case "gradient":
            break;
         case "selector": {
            ColorStateList colorStateList = ColorStateListLoader.inflate(resources, parser, attrs, theme);
            // A selector yields a holder with no shader, the state list in aux and its default
            // color in index.
            return new ObjectHolder((Shader) null, colorStateList, colorStateList.getDefaultColor(), 1);
         }
         default:
            throw new XmlPullParserException(parser.getPositionDescription() + ": unsupported complex color tag " + tag);
      }

      String gradientTag = parser.getName();
      if (!gradientTag.equals("gradient")) {
         throw new XmlPullParserException(parser.getPositionDescription() + ": invalid gradient color tag " + gradientTag);
      }

      // Each attribute below is read only when the tag carries it in the android namespace; an
      // absent one falls back to 0.
      TypedArray array = DigitParser.obtainAttributes(resources, theme, attrs, GradientStyleable.GRADIENT);
      float startX;
      if (DigitParser.hasAndroidAttribute(parser, "startX")) {
         startX = array.getFloat(8, 0.0F);
      } else {
         startX = 0.0F;
      }

      float startY;
      if (DigitParser.hasAndroidAttribute(parser, "startY")) {
         startY = array.getFloat(9, 0.0F);
      } else {
         startY = 0.0F;
      }

      float endX;
      if (DigitParser.hasAndroidAttribute(parser, "endX")) {
         endX = array.getFloat(10, 0.0F);
      } else {
         endX = 0.0F;
      }

      float endY;
      if (DigitParser.hasAndroidAttribute(parser, "endY")) {
         endY = array.getFloat(11, 0.0F);
      } else {
         endY = 0.0F;
      }

      float centerX;
      if (DigitParser.hasAndroidAttribute(parser, "centerX")) {
         centerX = array.getFloat(3, 0.0F);
      } else {
         centerX = 0.0F;
      }

      float centerY;
      if (DigitParser.hasAndroidAttribute(parser, "centerY")) {
         centerY = array.getFloat(4, 0.0F);
      } else {
         centerY = 0.0F;
      }

      int gradientType;
      if (DigitParser.hasAndroidAttribute(parser, "type")) {
         gradientType = array.getInt(2, 0);
      } else {
         gradientType = 0;
      }

      int startColor;
      if (DigitParser.hasAndroidAttribute(parser, "startColor")) {
         startColor = array.getColor(0, 0);
      } else {
         startColor = 0;
      }

      boolean hasCenterColor = false;
      if (DigitParser.hasAndroidAttribute(parser, "centerColor")) {
         hasCenterColor = true;
      }

      int centerColor;
      if (DigitParser.hasAndroidAttribute(parser, "centerColor")) {
         centerColor = array.getColor(7, 0);
      } else {
         centerColor = 0;
      }

      int endColor;
      if (DigitParser.hasAndroidAttribute(parser, "endColor")) {
         endColor = array.getColor(1, 0);
      } else {
         endColor = 0;
      }

      int tileModeValue;
      if (DigitParser.hasAndroidAttribute(parser, "tileMode")) {
         tileModeValue = array.getInt(6, 0);
      } else {
         tileModeValue = 0;
      }

      float gradientRadius;
      if (DigitParser.hasAndroidAttribute(parser, "gradientRadius")) {
         gradientRadius = array.getFloat(5, 0.0F);
      } else {
         gradientRadius = 0.0F;
      }

      Shader.TileMode tileMode;
      // Tile mode 1 maps to REPEAT, 2 maps to MIRROR, and any other value, including an absent
      // attribute, maps to CLAMP.
      switch (tileModeValue) {
         case 1:
            tileMode = Shader.TileMode.REPEAT;
            break;
         case 2:
            tileMode = Shader.TileMode.MIRROR;
            break;
         default:
            tileMode = Shader.TileMode.CLAMP;
      }

      // All gradient attributes have been read by now, so the typed array can be returned before
      // the child tags are walked.
      array.recycle();
      // Only direct children of the gradient tag, one level deeper, are taken as color stops.
      int innerDepth = parser.getDepth() + 1;
      ArrayList offsets = new ArrayList(20);
      ArrayList colors = new ArrayList(20);

      while(true) {
         int event = parser.next();
         if (event == 1) {
            break;
         }
         int depth = parser.getDepth();
         // An end tag (3) above child depth is the gradient's own closing tag, which ends the stop
         // list.
         if (depth < innerDepth && event == 3) {
            break;
         }
         if (event != 2 || depth > innerDepth || !parser.getName().equals("item")) {
            continue;
         }

         TypedArray itemArray = DigitParser.obtainAttributes(resources, theme, attrs, GradientStyleable.GRADIENT_ITEM);
         boolean hasColor = itemArray.hasValue(0);
         boolean hasOffset = itemArray.hasValue(1);
         // Every item must give both a color and an offset, or inflation fails with the item's
         // position.
         if (!hasColor || !hasOffset) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
         }

         int color = itemArray.getColor(0, 0);
         float offset = itemArray.getFloat(1, 0.0F);
         itemArray.recycle();
         // Colors and offsets are added together, so position i in each list describes the same
         // stop.
         colors.add(color);
         offsets.add(offset);
      }

      InsetsBounds insetsBounds;
      // Explicit items take precedence; only when there are none are the stops built from the
      // start color, the optional center color and the end color.
      if (colors.size() > 0) {
         insetsBounds = new InsetsBounds(colors, offsets);
      } else {
         insetsBounds = null;
      }

      if (insetsBounds == null) {
         if (hasCenterColor) {
            insetsBounds = new InsetsBounds(startColor, centerColor, endColor);
         } else {
            insetsBounds = new InsetsBounds(startColor, endColor);
         }
      }

      Shader shader;
      // Type 1 gives a radial gradient around the center, type 2 a sweep around the center with no
      // tile mode, and any other type a linear gradient from the start point to the end point.
      if (gradientType != 1) {
         if (gradientType != 2) {
            shader = new LinearGradient(startX, startY, endX, endY, (int[]) insetsBounds.colors, (float[]) insetsBounds.positions, tileMode);
         } else {
            shader = new SweepGradient(centerX, centerY, (int[]) insetsBounds.colors, (float[]) insetsBounds.positions);
         }
      } else {
         // A radial gradient needs a positive radius; the default of 0 from an absent attribute is
         // rejected.
         if (gradientRadius <= 0.0F) {
            throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
         }

         shader = new RadialGradient(centerX, centerY, gradientRadius, (int[]) insetsBounds.colors, (float[]) insetsBounds.positions, tileMode);
      }
      // A gradient holder keeps the shader, leaves the state list null and sets the color to 0.
      return new ObjectHolder(shader, null, 0, 1);
   }

   /**
    * Walks frames 0 through index, turning list frames into [n], other descriptors into
    * .elementName and plain keys into ['key']. For example, a class frame at element 1 named items
    * followed by a list frame at 2 gives $.items[2].
    */
   public final String formatPath() {
      String path;
      StringBuilder formatter;
      formatter = new StringBuilder();
      formatter.append("$");
      int i = 0;
      for (int count = index+1; i < count; i++) {
         final Object o = ((Object[])value)[i];
         if (o instanceof SerialDescriptor)
         {
            SerialDescriptor serialDesc = (SerialDescriptor) o;
            if (KotlinChecks.areEqual(serialDesc.getKind(), StructureKinds.LIST)) {
               // A list frame with index -1 has no current element yet and adds nothing.
               if (((int[])aux)[i] != -1) {
                  int index;
                  formatter.append("[");
                  index = ((int[])aux)[i];
                  formatter.append(index);
                  formatter.append("]");
               }
            } else {
               int index;
               index = ((int[])aux)[i];
               // A negative element index means no element is selected, so the frame is skipped.
               if (index >= 0) {
                  String name;
                  formatter.append(".");
                  name = serialDesc.getElementName(index);
                  formatter.append(name);
               }
            }
         }
         else {
            // Frames that are not descriptors print as quoted keys, except the placeholder, which
            // prints nothing.
            if (o != IdentityConverter.PLACEHOLDER) {
               formatter.append("['");
               formatter.append(o);
               formatter.append("']");
            }
         }
      }
      path = formatter.toString();
      KotlinChecks.checkNotNullValue(path, "toString(...)");
      return path;
   }

   /**
    * True only for a selector holder: one with no shader and a state list whose colors vary with
    * state.
    */
   public final boolean isStatefulColor() {
      if (((Shader) value) == null && ((ColorStateList) aux) != null && ((ColorStateList) aux).isStateful()) {
         return true;
      }
      return false;
   }

   /**
    * Looks up the color for the given state, using the default when none matches, and stores it in
    * index. It returns true only when that color differs from the stored one, and always returns
    * false for a holder that is not stateful.
    */
   public final boolean updateColorForState(int[] state) {

      boolean stateful = this.isStatefulColor();
      if(stateful) {
         ColorStateList colorStateList = (ColorStateList) aux;
         final int i = colorStateList.getColorForState(state, colorStateList.getDefaultColor());
         if (i != index)
         {
            index = (i);
            return true;
         }
      }
      return false;
   }

   /**
    * Sizes both arrays to twice the top index, so index 8 gives 16 slots, and resizes the frames
    * and per-frame indices together so slot i stays paired. The new int slots start at 0, not -1.
    */
   public final void grow() {
      int newCapacity = index*2;
      this.value = Arrays.copyOf((Object[])this.value, newCapacity);
      KotlinChecks.checkNotNullValue(value, "copyOf(...)");
      this.aux = Arrays.copyOf((int[])this.aux, newCapacity);
      KotlinChecks.checkNotNullValue(aux, "copyOf(...)");
   }

   @Override
   public final boolean equals(final Object o) {

      // Only kind 3 compares by contents; other kinds fall back to identity from Object.
      switch (kind) {
         case 3: {
            if (o == this) {
               return true;
            }
            // value holds the expected class, aux the array and index its length. o must pass the
            // class check, match that length and hold equal, or both null, elements at every
            // position.
            final Class clazz = (Class) this.value;
            if (!ClassAnnotations.isInstance(clazz, o)) {
               return false;
            }
            if (Array.getLength(o) != this.index) {
               return false;
            }
            for (int i = 0; i < this.index; ++i) {
               final Object value = Array.get(this.aux, i);
               final Object value2 = Array.get(o, i);
               if (value != value2 && (value == null || !value.equals(value2))) {
                  return false;
               }
            }
            return true;
         }
         default: {
            return super.equals(o);
         }
      }

   }

   @Override
   public final Optional findAnnotation(final Class clazz) {
      // Every kind resolves annotations on the element that effectiveElement picks for the
      // parameter and index.
      switch (kind) {

         default: {
            return AnnotationLookup.findAnnotation(AnnotationLookup.effectiveElement((Parameter)value, getIndex()), clazz);
         }
      }
   }

   @Override
   public final List findRepeatableAnnotations(final Class clazz) {
      switch (kind) {

         default: {
            return AnnotationLookup.findRepeatableAnnotations(AnnotationLookup.effectiveElement((Parameter)value, getIndex()), clazz);
         }
      }
   }

   @Override
   public final int getIndex() {
      switch (kind) {

         default: {
            return this.index;
         }
      }
   }

   @Override
   public final Parameter getParameter() {
      switch (kind) {

         default: {
            return (Parameter)value;
         }
      }
   }

   @Override
   public final Optional getTarget() {
      switch (kind) {

         default: {
            return (Optional)aux;
         }
      }
   }

   /**
    * Same lookup as findAnnotation, reduced to whether a match exists.
    */
   @Override
   public final boolean isAnnotated(final Class clazz) {
      switch (kind) {

         default: {
            return AnnotationLookup.findAnnotation(AnnotationLookup.effectiveElement((Parameter) value, getIndex()), clazz).isPresent();
         }
      }
   }

   /**
    * The failure message is not used; the stored request, handler and index are passed on.
    */
   @Override
   public final void onFailure(final String s) {
      switch (kind) {

         default: {
            ConfigRequest.handleFailure((ConfigRequest)aux, (ConfigManagerRepo.CompletionHandler)value,index);
            return;
         }
      }
   }


   /**
    * Only a 200 status with a non-null body is parsed; any other status or body goes straight to
    * the failure path.
    */
   @Override
   public final void onSuccess(final String s, final int i) {
      switch (kind) {

         default: {
            if (i == 200 && s != null) {
               try {
                  // A body that is not valid JSON lands in the catch below and is handled as a
                  // failure after logging.
                  final RemoteConfig config = RemoteConfig.fromJson(new JSONObject(s));
                  // The handler is optional; the success is recorded under config even when there
                  // is no handler.
                  if ((ConfigManagerRepo.CompletionHandler)value != null) {
                     ((ConfigManagerRepo.CompletionHandler) value).onCompleted(config);
                  }
                  Logger2.record(AppConfig.instance.context, "config");
              } catch (JSONException ex) {
                  int requestState = ConfigRequest.state;
                  Logger2.logError(ex);
                  ConfigRequest.handleFailure((ConfigRequest)aux, (ConfigManagerRepo.CompletionHandler)value, this.index);
               }
               return;
            }
            ConfigRequest.handleFailure((ConfigRequest)aux, (ConfigManagerRepo.CompletionHandler)value, this.index);
            return;
         }
      }
   }

   @Override
   public final String toString() {
      // Only the path stack (7) and the parameter context (8) have their own text; other kinds use
      // Object.toString.
      switch (kind) {

         case 7: {
            return this.formatPath();
         }
         case 8: {
            final DescriptionBuilder builder = new DescriptionBuilder(this);
            builder.append((Parameter)value, "parameter");
            builder.append(index, "index");
            builder.append((Optional)aux, "target");
            return builder.toString();
         }
         default: {
            return super.toString();
         }
      }
   }
}
