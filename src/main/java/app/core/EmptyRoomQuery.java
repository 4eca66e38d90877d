/*
 * A subclass of RuntimeSupport with no members, used through its single shared INSTANCE.
 */
package app.core;

public final class EmptyRoomQuery extends RuntimeSupport {
    public static final EmptyRoomQuery INSTANCE = new EmptyRoomQuery();
}
