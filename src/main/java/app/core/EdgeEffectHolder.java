/*
 * Lazily creates and caches edge effects for the top, bottom, left and right edges. Each effect is
 * tinted with the colour given at construction and is sized from a packed size field. Each getter
 * returns its cached effect or builds one through createEdgeEffect. createEdgeEffect uses the
 * platform factory on API 31 and later and a compat effect below that. The two static checks treat
 * a null effect as inactive.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;

/**
 * Manages EdgeEffect instances for a scrollable area.
 *
 * Lazily creates and caches effects for each edge, and provides
 * helper methods for checking effect state and distance.
 */
public final class EdgeEffectHolder {

  public final Context context;

  public final int color;

  /**
   * Packs width in the high 32 bits and height in the low 32 bits. For example, width 1080 and
   * height 1920 give (1080L << 32) | 1920. Zero means no size has been set.
   */
  public long size;

  public EdgeEffect topEffect;

  public EdgeEffect bottomEffect;

  public EdgeEffect leftEffect;

  public EdgeEffect rightEffect;

  public EdgeEffect topLeftEffect;

  public EdgeEffect topRightEffect;

  public EdgeEffect bottomLeftEffect;

  public EdgeEffect bottomRightEffect;

  public EdgeEffectHolder(Context context, int color) {
    this.context = context;
    this.color = color;
    this.size = 0L;
  }

  /**
   * Returns true if the effect is currently active.
   */
  public static boolean isEffectActive(EdgeEffect e) {
    if (e == null) {
      return false;
    }
    return !e.isFinished();
  }

  /**
   * Returns true if the effect has a non-zero pull distance.
   */
  public static boolean hasDistance(EdgeEffect e) {
    if (e == null) {
      return false;
    }
    // Below API 31 the distance is taken as 0, so hasDistance returns false there for every
    // effect.
    float distance = Build.VERSION.SDK_INT >= 31
        ? ElevationEffectApi.impl.getDistance(e)
        : 0f;
    return !(distance == 0f);
  }

  public EdgeEffect createEdgeEffect() {
    EdgeEffect e;
    if (Build.VERSION.SDK_INT >= 31) {
      e = ElevationEffectApi.impl.createEdgeEffect(context, null);
    } else {
      e = new CompatEdgeEffect(context);
    }
    e.setColor(color);
    // The size is applied only when an effect is created. An effect already cached keeps the size
    // it was built with even if size later changes.
    if (!SizeUtils.isEqual(this.size, 0L)) {
      e.setSize(
          (int) (this.size >> 32),
          (int) (this.size & 0xFFFFFFFFL));
    }
    return e;
  }

  /**
   * The first call creates and stores the effect, and later calls return that same instance.
   */
  public EdgeEffect getTopEffect() {
    EdgeEffect e = this.topEffect;
    if (e == null) {
      e = createEdgeEffect();
      this.topEffect = e;
    }
    return e;
  }

  public EdgeEffect getBottomEffect() {
    EdgeEffect e = this.bottomEffect;
    if (e == null) {
      e = createEdgeEffect();
      this.bottomEffect = e;
    }
    return e;
  }

  public EdgeEffect getLeftEffect() {
    EdgeEffect e = this.leftEffect;
    if (e == null) {
      e = createEdgeEffect();
      this.leftEffect = e;
    }
    return e;
  }

  public EdgeEffect getRightEffect() {
    EdgeEffect e = this.rightEffect;
    if (e == null) {
      e = createEdgeEffect();
      this.rightEffect = e;
    }
    return e;
  }
}
