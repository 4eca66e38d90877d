/*
 * Two sort directions, ascending then descending, in ordinal order.
 */
package app.core;

public enum SortOrder
    {
        ASC,
        DESC;
}
