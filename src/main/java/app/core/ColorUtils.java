/*
 * Static color helpers on packed ARGB ints: conversion from CIE XYZ to an opaque sRGB color, alpha
 * compositing of one color over another through a per-channel helper, and replacement of the alpha
 * byte.
 */
package app.core;

import android.graphics.Color;

public abstract class ColorUtils {
  public static final ThreadLocal threadLocalCache = new ThreadLocal();

  /**
   * Expects XYZ on a 0..100 scale; the D65 white point (95.047, 100, 108.883) gives linear values
   * near 1.0 per channel and comes out as 255, 255, 255.
   */
  public static int xyzToColor(double x, double y, double z) {
    double linearR = 3.2406 * x + -1.5372 * y + -0.4986 * z;
    double linearG = -0.9689 * x + 1.8758 * y + 0.0415 * z;
    double linearB = 0.0557 * x + -0.204 * y + 1.057 * z;

    // Apply gamma correction
    linearR = linearR / 100.0;
    linearG = linearG / 100.0;
    linearB = linearB / 100.0;
    double sR = (linearR > 0.0031308 ? 1.055 * Math.pow((linearR), (1.0 / 2.4)) - 0.055 : 12.92 * linearR);
    double sG = (linearG > 0.0031308 ? 1.055 * Math.pow((linearG), (1.0 / 2.4)) - 0.055 : 12.92 * linearG);
    double sB = (linearB > 0.0031308 ? 1.055 * Math.pow((linearB), (1.0 / 2.4)) - 0.055 : 12.92 * linearB);

    // Convert the RGB components to the range expected by the Color class
    int r = (int) Math.round(sR * 255.0);
    int g = (int) Math.round(sG * 255.0);
    int b = (int) Math.round(sB * 255.0);

    // Out-of-gamut inputs can push channels below 0 or above 255, so each is clamped before
    // Color.rgb.
    r = (r < 0) ? 0 : Math.min(r, 255);
    g = (g < 0) ? 0 : Math.min(g, 255);
    b = (b < 0) ? 0 : Math.min(b, 255);

    return Color.rgb(r, g, b);
  }

  public static int compositeColors(int compositeColor, int backgroundColor) {
    int backgroundAlpha = Color.alpha(backgroundColor);
    int alpha = Color.alpha(compositeColor);
    // Combined coverage: two alphas of 128 give 255 - 127*127/255 = 255 - 63 = 192, and an opaque
    // background always gives 255.
    int alpha2 = 255 - ((255 - alpha) * (255 - backgroundAlpha)) / 255;
    int red =
        blendChannel(
            Color.red(compositeColor), alpha, Color.red(backgroundColor), backgroundAlpha, alpha2);
    int green =
        blendChannel(
            Color.green(compositeColor),
            alpha,
            Color.green(backgroundColor),
            backgroundAlpha,
            alpha2);
    int blue =
        blendChannel(
            Color.blue(compositeColor),
            alpha,
            Color.blue(backgroundColor),
            backgroundAlpha,
            alpha2);
    return Color.argb(alpha2, red, green, blue);
  }

  public static int blendChannel(
      int topChannel, int topAlpha, int bottomChannel, int bottomAlpha, int alpha2) {
    // Guards the division when both colors are fully transparent.
    if (alpha2 == 0) {
      return 0;
    }
    // Top red 255 at alpha 128 over opaque black gives (0 + 255*255*128) / (255*255) = 128.
    return (bottomChannel * bottomAlpha * (255 - topAlpha) + topChannel * 255 * topAlpha)
        / (alpha2 * 255);
  }

  public static int setAlpha(int compositeColor, int diffAlpha) {
    if (diffAlpha >= 0 && diffAlpha <= 255) {
      // setAlpha(0xFF112233, 0x80) keeps the low 24 bits and gives 0x80112233.
      return (diffAlpha << 24) | (compositeColor & 0x00FFFFFF);
    }
    throw new IllegalArgumentException("alpha must be between 0 and 255.");
  }
}
