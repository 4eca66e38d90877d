package app.core;

/**
 * Holds three mutable string fields.
 */
public final class StringTriple {
    public String firstText;
    public String secondText;
    public String thirdText;
}
