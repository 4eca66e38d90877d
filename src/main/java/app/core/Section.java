/*
 * Four shared Section instances, HEADER, FOOTER, BODY and FOOTER_SMALL, are created with the
 * no-argument constructor and differ only by identity. The two-argument constructors accept a
 * string and an int, check the string with Intrinsics.t and store nothing. The check is labelled
 * "section" when the int is 1 and "name" otherwise.
 */
package app.core;

public final class Section extends StateEvent {
    public static final Section BODY;
    public static final Section FOOTER;
    public static final Section FOOTER_SMALL;
    public static final Section HEADER = new Section();

    static {
        FOOTER = new Section();
        BODY = new Section();
        FOOTER_SMALL = new Section();
    }

    public Section(int i, String section) {
        super();
        if (i != 1) {
            Intrinsics.t(section, "name");
        } else {
            Intrinsics.t(section, "section");
        }
    }

    public Section(String name, int i) {
        super();
        if (i != 1) {
            Intrinsics.t(name, "name");
        } else {
            Intrinsics.t(name, "section");
        }
    }

    public Section() {
    }
}
