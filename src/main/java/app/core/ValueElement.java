/*
 * Element wrapping a single value, with equality and hash delegated to that value. The constructor
 * accepts only an ElementSource.
 */
package app.core;

public final class ValueElement extends ModifierComposer
{
    public final Object value;
    
    public ValueElement(final ElementSource value) {
        this.value = value;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof ValueElement && Intrinsics.areEqual(this.value, ((ValueElement)o).value));
    }
    
    @Override
    public final int hashCode() {
        // Unlike equals, which tolerates a null value through areEqual, this dereferences value,
        // so it must be non-null.
        return this.value.hashCode();
    }
    
    @Override
    public final String toString() {
        return "Element(value=" + this.value + ')';
    }
}
