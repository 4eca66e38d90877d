/*
 * Base for located elements that carry an anchor string; describe() reports that anchor prefixed
 * with "anchor=".
 */
package app.core;

public abstract class AnchorSpec extends LocatedElement {
    public final String anchor;

    public AnchorSpec(String str, ErrorSource errorSource, ErrorSource errorSource2) {
        super(errorSource, errorSource2);
        this.anchor = str;
    }

    @Override // app.core.LocatedElement
    public String describe() {
        return "anchor=" + this.anchor;
    }
}
