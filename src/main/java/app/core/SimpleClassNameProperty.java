/*
 * Property whose value is the simple class name of its receiver, computed again on each get.
 */
package app.core;

public final class SimpleClassNameProperty extends ReflectiveProperty
{
    
    public SimpleClassNameProperty(final Object o, final Class clazz, final String s, final String s2, final int n) {
        super(o, clazz, s, s2, n);
    }

    
    @Override
    public Object get() {
        return this.receiver.getClass().getSimpleName();
    }
}
