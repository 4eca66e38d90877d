/*
 * A runtime exception that carries a header, two ErrorSource causes and a detail text, and renders
 * them as newline-separated lines. The superclass message is built once as "header; detail;
 * secondCause". getMessage is overridden to return toString, so callers see the multi-line form
 * instead. The only constructor always leaves footer null.
 */
package app.core;

public abstract class DetailedException extends RuntimeErrorBase {
    public final String header;
    public final ErrorSource firstCause;
    public final String detail;
    public final ErrorSource secondCause;
    public final String footer;

    public DetailedException(String header, ErrorSource firstCause, String detail, ErrorSource secondCause) {
        // String concatenation turns a null part into the literal text "null" in this superclass
        // message.
        super(header + "; " + detail + "; " + secondCause, null);
        this.header = header;
        this.firstCause = firstCause;
        this.detail = detail;
        this.secondCause = secondCause;
        this.footer = null;
    }

    @Override
    public final String getMessage() {
        // Because this delegates to toString, the "; "-joined message passed to super is never
        // returned here.
        return this.toString();
    }

    @Override
    public final String toString() {
        // Each non-null part gets its own line, in the order header, firstCause, detail,
        // secondCause, footer. For example, header "A", detail "B" and both causes null give
        // "A\nB\n".
        StringBuilder sb = new StringBuilder();
        String text = this.header;
        if(text != null) {
            sb.append(text);
            sb.append("\n");
        }
        String detailText = this.detail;
        ErrorSource first = this.firstCause;
        ErrorSource second = this.secondCause;
        if(first != null) {
            if(detailText != null) {
                if(second != null) {
                    first.getClass();
                    second.getClass();
                }
            }
            sb.append(first);
            sb.append("\n");
        }
        if(detailText != null) {
            sb.append(detailText);
            sb.append("\n");
        }
        if(second != null) {
            sb.append(second);
            sb.append("\n");
        }
        text = this.footer;
        if(text != null) {
            sb.append(text);
            sb.append("\n");
        }
        return sb.toString();
    }
}
