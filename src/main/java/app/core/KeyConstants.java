/*
 * Compose Key values, each made once at class initialisation from an Android key code through
 * Key_androidKt.Key; the integer argument is the native key code. Each field stands alone, so
 * adding or reordering fields changes no other value.
 */
package app.core;

public abstract class KeyConstants {
    /**
     * These are Key values, so compare them with the key of a Compose key event rather than with a
     * raw key-code integer.
     */
    public static final long keyA = androidx.compose.ui.input.key.Key_androidKt.Key(29);
    public static final long keyC = androidx.compose.ui.input.key.Key_androidKt.Key(31);
    public static final long keyH = androidx.compose.ui.input.key.Key_androidKt.Key(36);
    public static final long keyFifty = androidx.compose.ui.input.key.Key_androidKt.Key(50);
    public static final long keyY = androidx.compose.ui.input.key.Key_androidKt.Key(53);
    public static final long keyX = androidx.compose.ui.input.key.Key_androidKt.Key(52);
    public static final long keyZ = androidx.compose.ui.input.key.Key_androidKt.Key(54);
    public static final long keyBackslash = androidx.compose.ui.input.key.Key_androidKt.Key(73);
    public static final long dpadLeft = androidx.compose.ui.input.key.Key_androidKt.Key(21);
    public static final long dpadRight = androidx.compose.ui.input.key.Key_androidKt.Key(22);
    public static final long dpadUp = androidx.compose.ui.input.key.Key_androidKt.Key(19);
    public static final long dpadDown = androidx.compose.ui.input.key.Key_androidKt.Key(20);
    public static final long pageUp = androidx.compose.ui.input.key.Key_androidKt.Key(92);
    public static final long pageDown = androidx.compose.ui.input.key.Key_androidKt.Key(93);
    public static final long moveHome = androidx.compose.ui.input.key.Key_androidKt.Key(122);
    public static final long moveEnd = androidx.compose.ui.input.key.Key_androidKt.Key(123);
    public static final long insertKey = androidx.compose.ui.input.key.Key_androidKt.Key(124);
    public static final long enterKey = androidx.compose.ui.input.key.Key_androidKt.Key(66);
    public static final long deleteKey = androidx.compose.ui.input.key.Key_androidKt.Key(67);
    public static final long forwardDelete = androidx.compose.ui.input.key.Key_androidKt.Key(112);
    /**
     * Declared in the order 279, 277, 278; each field is independent, so this order has no effect.
     */
    public static final long key279 = androidx.compose.ui.input.key.Key_androidKt.Key(279);
    public static final long key277 = androidx.compose.ui.input.key.Key_androidKt.Key(277);
    public static final long key278 = androidx.compose.ui.input.key.Key_androidKt.Key(278);
    public static final long key61 = androidx.compose.ui.input.key.Key_androidKt.Key(61);
}
