/*
 * Abstract base that joins the ordering base type with Java's Comparator and adds no members.
 */
package app.core;

import java.util.Comparator;

public abstract class ComparatorBase extends OrderingBase implements Comparator { }
