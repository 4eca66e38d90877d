/*
 * A single shared visibility instance that orders itself against other visibilities and normalizes
 * to ProtectedVisibility.INSTANCE.
 */
package app.core;

import app.core.zw5;

public final class ProtectedAndPackageVisibility extends Visibility {
    public static final ProtectedAndPackageVisibility PROTECTED_AND_PACKAGE = new ProtectedAndPackageVisibility("protected_and_package", true);

    @Override
    public final Integer compareTo(Visibility visibility) {
        zw5.s(visibility, "visibility");
        if (zw5.i(this, visibility)) {
            return 0;
        }
        if (visibility == InternalVisibility.INTERNAL) {
            return null;
        }
        VisibilityRecord record = VisibilityConstants.DEFAULT_RECORD;
        return (visibility == PrivateVisibility.INSTANCE || visibility == LocalVisibility.INSTANCE) ? 1 : -1;
    }

    @Override
    public final String getDisplayName() {
        return "protected/*protected and package*/";
    }

    @Override
    public final Visibility normalize() {
        return ProtectedVisibility.INSTANCE;
    }

    public ProtectedAndPackageVisibility(String name, boolean flag) {
        super(name, flag);
    }
}
