package app.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.ui.Alignment;

import java.util.List;

/**
 * Factory for creating LazyItem instances.
 *
 * Looks up the item key, measures the item content and wraps
 * the result in a LazyItem.
 */
public abstract class LazyItemFactory {

  public static final LazyItem createItem(
      LazyLayoutMeasureScope scope,
      int index,
      long constraints,
      LazyKeyProvider keyProvider,
      long size,
      LazyItemConfig config,
      Alignment.Horizontal crossAxisAlignment,
      Alignment.Vertical mainAxisAlignment,
      LazyItemModifier measurementPolicy,
      boolean itemFlag,
      int laneIndex) {
    // The key is looked up before measuring. Both use the same index, and the key travels with the
    // placeables into the item.
    Object key = keyProvider.getKey(index);
    List placeables = scope.measure_0kLqBqw(index, constraints);

    return new LazyItem(index,laneIndex,placeables,size,key,config,
                    crossAxisAlignment,
                    mainAxisAlignment,
                    measurementPolicy,
                    itemFlag);

  }


}
