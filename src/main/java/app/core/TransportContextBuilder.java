/*
 * Mutable builder for TransportContext in which backendName and priority are required and extras
 * is optional.
 */
package app.core;

public final class TransportContextBuilder {
    public String backendName;
    public byte[] extras;
    public Priority priority;

    public final TransportContext build() {
        // Collects each missing name, e.g. both unset gives "Missing required properties:
        // backendName priority"; extras may stay null.
        String missing = "";
        if (this.backendName == null) {
            missing = " backendName";
        }
        if (this.priority == null) {
            missing = missing.concat(" priority");
        }
        if (missing.isEmpty()) {
            return new TransportContext(this.backendName, this.extras, this.priority);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * The setters reject null at once with NullPointerException instead of leaving the check to
     * build.
     */
    public final void setBackendName(String str) {
        if (str != null) {
            this.backendName = str;
            return;
        }
        throw new NullPointerException("Null backendName");
    }

    public final void setPriority(Priority priority) {
        if (priority != null) {
            this.priority = priority;
            return;
        }
        throw new NullPointerException("Null priority");
    }
}
