/*
 * Empty base type that makes subclasses Cloneable and Serializable without adding members.
 */
package app.core;

import java.io.Serializable;

public abstract class SerializableBase implements Cloneable, Serializable {
}
