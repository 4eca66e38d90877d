/*
 * Returns a paragraph width as a Float, computed over every entry of the holder's paragraphInfos
 * list. With mode 0 the result is the largest maximum intrinsic width; with any other mode it is
 * the largest minimum intrinsic width. Each case finds the entry with the greatest width in one
 * linear scan, then reads that width again from the chosen entry. An empty list yields 0.
 */
package app.core;

import androidx.compose.ui.text.ParagraphIntrinsics;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ParagraphWidthSupplier extends LambdaBase implements Function0 {
    /**
     * 0 selects maximum intrinsic widths; every other value selects minimum intrinsic widths.
     */
    public final int mode;
    public final ParagraphLayoutHolder intrinsicsHolder;

    public ParagraphWidthSupplier(
            final ParagraphLayoutHolder intrinsicsHolder,
            final int mode
    ) {
        super(0);
        this.mode = mode;
        this.intrinsicsHolder = intrinsicsHolder;
    }

    @Override
    public final Object invoke() {
        // Both paths call computeWidth; the choice between maximum and minimum widths is made
        // there, not here.
        switch (mode) {
            case 0:
                return computeWidth();
        }
        return computeWidth();
    }

    public final Float computeWidth() {
        int mode = this.mode;
        float maxWidth = 0.0F;
        switch (mode) {
            case 0:
                ArrayList intrinsics = intrinsicsHolder.paragraphInfos;
                Object best = null;
                // With no paragraphs best stays null, so the method later returns 0.
                if (intrinsics.isEmpty()) {
                    best = null;
                } else {
                    // The first entry seeds the running maximum, and the loop then visits indices
                    // 1 through lastIndex inclusive. For maximum widths 120, 80 and 200, best
                    // moves from the first entry to the third and the result is 200.
                    best = intrinsics.get(0);
                    maxWidth = ((ParagraphIntrinsicInfo) best).intrinsics.getMaxIntrinsicWidth();
                    int lastIndex = ModifierComposer.lastIndex(intrinsics);
                    if (lastIndex >= 1) {
                        int i = 1;
                        while (true) {
                            Object current = intrinsics.get(i);
                            float currentWidth = ((ParagraphIntrinsicInfo) current).intrinsics.getMaxIntrinsicWidth();
                            // Float.compare orders NaN above every number, so a paragraph
                            // reporting NaN would become the chosen one.
                            if (Float.compare(maxWidth, currentWidth) < 0) {
                                best = current;
                                maxWidth = currentWidth;
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                ParagraphIntrinsicInfo maxInfo = (ParagraphIntrinsicInfo) best;
                float w1 = 0.0F;
                // A null winner or null intrinsics leaves the result at 0 rather than throwing.
                if (maxInfo != null) {
                    androidx.compose.ui.text.ParagraphIntrinsics paragraphIntrinsics =
                            maxInfo.intrinsics;
                    if (paragraphIntrinsics != null) {
                        w1 = paragraphIntrinsics.getMaxIntrinsicWidth();
                    }
                }
                return Float.valueOf(w1);
        }
        // Reached for every mode other than 0: the same scan runs on minimum intrinsic widths. For
        // minimum widths 30 and 45 it returns 45, the largest width some paragraph cannot shrink
        // below.
        ArrayList intrinsics = intrinsicsHolder.paragraphInfos;
        Object best = null;
        if (intrinsics.isEmpty()) {
            best = null;
        } else {
            best = intrinsics.get(0);
            maxWidth = ((ParagraphIntrinsicInfo) best).intrinsics.getMinIntrinsicWidth();
            int lastIndex = ModifierComposer.lastIndex(intrinsics);
            if (lastIndex >= 1) {
                int i = 1;
                while (true) {
                    Object current = intrinsics.get(i);
                    float currentWidth = ((ParagraphIntrinsicInfo) current).intrinsics.getMinIntrinsicWidth();
                    if (Float.compare(maxWidth, currentWidth) < 0) {
                        best = current;
                        maxWidth = currentWidth;
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
        }
        ParagraphIntrinsicInfo maxInfo = (ParagraphIntrinsicInfo) best;
        float w1 = 0.0F;
        if (maxInfo != null) {
            androidx.compose.ui.text.ParagraphIntrinsics paragraphIntrinsics =
                    maxInfo.intrinsics;
            if (paragraphIntrinsics != null) {
                w1 = paragraphIntrinsics.getMinIntrinsicWidth();
            }
        }
        return Float.valueOf(w1);
    }
}
