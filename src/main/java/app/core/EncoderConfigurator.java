/*
 * Final subclass of EncoderBase that adds no fields or methods.
 */
package app.core;

public final class EncoderConfigurator extends EncoderBase {
}
