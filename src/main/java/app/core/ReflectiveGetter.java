/*
 * Property reference with two receivers; get passes both arguments to the getter's call and
 * returns its result.
 */
package app.core;

public final class ReflectiveGetter extends PropertyReferenceBase {
    @Override
    public final Object get(Object obj, Object obj2) {
        return this.getGetter().call(obj, obj2);
    }

    public ReflectiveGetter(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
