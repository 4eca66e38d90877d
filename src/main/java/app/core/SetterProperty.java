/*
 * Any-setter property backed by a method. set invokes the member's reflected method on the target
 * with the two extra arguments. withValueDecoder returns a copy with only the value decoder
 * replaced.
 */
package app.core;

import com.fasterxml.jackson.databind.BeanProperty;

import java.lang.reflect.InvocationTargetException;

public final class SetterProperty extends AnySetterProperty
{
    /**
     * The member must be an AnnotatedMethodRef or the cast fails. Exceptions thrown by the method
     * come out wrapped in InvocationTargetException.
     */
    @Override
    public final void set(final Object o, final Object o2, final Object o3) throws IllegalAccessException, InvocationTargetException {
        ((AnnotatedMethodRef)this.member).method.invoke(o, new Object[] { o2, o3 });
    }
    
    @Override
    public final AnySetterProperty withValueDecoder(final ValueDecoder valueDecoder) {
        // The current instance is not modified; property, member, types and the other decoders
        // carry over.
        return new SetterProperty(this.property, this.member, this.valueType, this.keyDecoder, valueDecoder, this.typeDecoder);
    }
    
    public SetterProperty(final BeanProperty property, final AnnotatedMemberRef member, final TypeDescriptor valueType, final KeyDecoder keyDecoder, final ValueDecoder valueDecoder, final TypeDecoder typeDecoder) {
        super(property, member, valueType, keyDecoder, valueDecoder, typeDecoder);
    }
}
