/*
 * Abstract subclass of InvalidStateException that declares no members of its own and so keeps that
 * type's behaviour.
 */
package app.core;

public abstract class AbstractLayoutBase extends InvalidStateException {}
