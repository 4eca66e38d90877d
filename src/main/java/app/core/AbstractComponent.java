/*
 * Empty abstract base class that declares no members and adds no behaviour.
 */
package app.core;

public abstract class AbstractComponent {
}
