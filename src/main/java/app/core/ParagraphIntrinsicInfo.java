/*
 * Value type that pairs paragraph intrinsics with a start and end index; equality, hashing and
 * toString all use the same three fields.
 */
package app.core;

import androidx.compose.ui.text.ParagraphIntrinsics;

public final class ParagraphIntrinsicInfo
{
    public final ParagraphIntrinsics intrinsics;
    public final int startIndex;
    public final int endIndex;
    
    public ParagraphIntrinsicInfo(final TextParagraphIntrinsics intrinsics, final int startIndex, final int endIndex) {
        this.intrinsics = intrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ParagraphIntrinsicInfo)) {
            return false;
        }
        final ParagraphIntrinsicInfo paragraphIntrinsicInfo = (ParagraphIntrinsicInfo)o;
        // The intrinsics are compared through Preconditions.areEqual, while both indices must
        // match exactly.
        return Preconditions.areEqual(this.intrinsics, paragraphIntrinsicInfo.intrinsics) && this.startIndex == paragraphIntrinsicInfo.startIndex && this.endIndex == paragraphIntrinsicInfo.endIndex;
    }
    
    @Override
    public int hashCode() {
        // hashCode dereferences intrinsics directly, so it needs a non-null value. The intrinsics
        // hash times 31 and startIndex go through combineHash, and the end index's hash is added
        // to that result.
        final int n = this.intrinsics.hashCode() * 31;
        final int startIndex = this.startIndex;
        return Integer.hashCode(this.endIndex) + DefinitionRegistrar.combineHash(startIndex, n, 31);
    }
    
    @Override
    public String toString() {
        // Gives output of the form ParagraphIntrinsicInfo(intrinsics=..., startIndex=0,
        // endIndex=5).
        final StringBuilder sb = new StringBuilder("ParagraphIntrinsicInfo(intrinsics=");
        sb.append(this.intrinsics);
        sb.append(", startIndex=");
        sb.append(this.startIndex);
        sb.append(", endIndex=");
        sb.append(this.endIndex);
        sb.append(')');
        return sb.toString();
    }
}
