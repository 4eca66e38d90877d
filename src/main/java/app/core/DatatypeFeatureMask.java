package app.core;
import com.fasterxml.jackson.core.util.VersionUtil;

import com.fasterxml.jackson.databind.cfg.DatatypeFeature;

import java.io.Serializable;

/**
 * Holds the enabled-state masks of datatype features, one int per feature index.
 */
public final class DatatypeFeatureMask implements Serializable {

    /**
     * Mask for features with index 0.
     */
    public final int mask0;

    /**
     * Mask for features with index 1.
     */
    public final int mask1;

    public DatatypeFeatureMask(int mask0, int mask1) {
        this.mask0 = mask0;
        this.mask1 = mask1;
    }

    /**
     * Accessor for checking whether specified feature is enabled.
     */
    public boolean isEnabled(DatatypeFeature feature) {
        // Only indexes 0 and 1 are supported; any other index is treated as an internal error.
        int index = feature.featureIndex();
        switch (index) {
            case 0:
                return feature.enabledIn(mask0);
            case 1:
                return feature.enabledIn(mask1);
            default:
                VersionUtil.throwInternal();
                // throwInternal is expected to throw; this line only satisfies the compiler.
                throw null;
        }
    }

}
