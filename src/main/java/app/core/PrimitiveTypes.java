/*
 * Holds one shared ValueNodeWrapper for each of the eight JVM primitive kinds, all created once
 * when the class initializes. doubleType comes from its field initializer and the rest from the
 * static block; both run in textual order, so doubleType exists first.
 */
package app.core;

public abstract class PrimitiveTypes {
    public static final ValueNodeWrapper booleanType;
    public static final ValueNodeWrapper byteType;
    public static final ValueNodeWrapper charType;
    public static final ValueNodeWrapper doubleType = new ValueNodeWrapper(PrimitiveKind.DOUBLE);
    public static final ValueNodeWrapper floatType;
    public static final ValueNodeWrapper intType;
    public static final ValueNodeWrapper longType;
    public static final ValueNodeWrapper shortType;

    static {
        booleanType = new ValueNodeWrapper(PrimitiveKind.BOOLEAN);
        charType = new ValueNodeWrapper(PrimitiveKind.CHAR);
        byteType = new ValueNodeWrapper(PrimitiveKind.BYTE);
        shortType = new ValueNodeWrapper(PrimitiveKind.SHORT);
        intType = new ValueNodeWrapper(PrimitiveKind.INT);
        floatType = new ValueNodeWrapper(PrimitiveKind.FLOAT);
        longType = new ValueNodeWrapper(PrimitiveKind.LONG);
    }

    /**
     * Reached only through subclass instances, since this class is abstract.
     */
    @Override
    public final String toString() {
        return ObjectDescriptions.describe(this);
    }

}
