/*
 * Captures every argument of a text composable call and replays that same call through
 * ActiveChecks.Text when invoked with a Composer. The stored flag words go back through
 * ChangedFlags.updateChangedFlags, with the lowest bit of the first word set. Each instance
 * replays one fixed set of arguments, so a different text or style needs a new instance.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.font.FontFamily$Resolver;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextComposableLambda extends LambdaBase implements Function2 {
   public final Modifier modifier;
   public final StyledText text;
   public final Function1 onTextLayout;
   public final boolean softWrap;
   public final Map inlineContent;
   public final TextStyleSpec style;
   public final int maxLines;
   public final boolean singleLine;
   public final int minLines;
   public final int overflow;
   public final FontFamily$Resolver fontFamilyResolver;
   public final TextStyleOverride styleOverride;
   public final ColorProducer colorProducer;
   public final Function1 onPlaceholderLayout;
   /**
    * Flag words saved from the original call; only changed has its lowest bit forced on before it
    * is passed back.
    */
   public final int changed;
   public final int changed1;
   public final int defaultsChanged;

   public TextComposableLambda(
      Modifier modifier,
      StyledText text,
      Function1 onTextLayout,
      boolean softWrap,
      Map inlineContent,
      TextStyleSpec style,
      int maxLines,
      boolean singleLine,
      int minLines,
      int overflow,
      FontFamily$Resolver fontFamilyResolver,
      TextStyleOverride styleOverride,
      ColorProducer colorProducer,
      Function1 onPlaceholderLayout,
      int changed,
      int changed1,
      int defaultsChanged
   ) {
      // Arity 2 matches the Composer and the int that invoke receives.
      super(2);
      this.modifier = modifier;
      this.text = text;
      this.onTextLayout = onTextLayout;
      this.softWrap = softWrap;
      this.inlineContent = inlineContent;
      this.style = style;
      this.maxLines = maxLines;
      this.singleLine = singleLine;
      this.minLines = minLines;
      this.overflow = overflow;
      this.fontFamilyResolver = fontFamilyResolver;
      this.styleOverride = styleOverride;
      this.colorProducer = colorProducer;
      this.onPlaceholderLayout = onPlaceholderLayout;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaultsChanged = defaultsChanged;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Composer composer = (Composer)first;
      ((Number)second).intValue();
      ActiveChecks.Text(
         this.modifier,
         this.text,
         this.onTextLayout,
         this.softWrap,
         this.inlineContent,
         this.style,
         this.maxLines,
         this.singleLine,
         this.minLines,
         this.overflow,
         this.fontFamilyResolver,
         this.styleOverride,
         this.colorProducer,
         this.onPlaceholderLayout,
         composer,
         ChangedFlags.updateChangedFlags(this.changed | 1),
         ChangedFlags.updateChangedFlags(this.changed1),
         this.defaultsChanged
      );
      // Returns UnitValue.INSTANCE, the only result this function gives.
      return UnitValue.INSTANCE;
   }
}
