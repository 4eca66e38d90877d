/*
 * Passes each element of a collection value to the nested element visitor with the same builder.
 * Kind 0 reads the value as an Iterable; any other kind reads it reflectively as an array. A null
 * value visits nothing.
 */
package app.core;

import java.lang.reflect.Array;
import java.util.Iterator;

public final class CollectionVisitor extends ShapeUtils {

	public final int kind;
	public final ShapeUtils elementVisitor;

	public CollectionVisitor(ShapeUtils elementVisitor, int kind) {
		super();
		this.kind = kind;
		this.elementVisitor = elementVisitor;
	}

	@Override
	public final void visit(RequestBuilder builder, Object value) {
		switch (this.kind) {
			case 0:
				Iterable iterable = (Iterable) value;
				if (iterable != null) {
					Iterator iterator = iterable.iterator();

					while (iterator.hasNext()) {
						this.elementVisitor.visit(builder, iterator.next());
					}
				}
				break;

			default:
				int length;
				if (value != null) {
					// Array.getLength and Array.get also accept primitive arrays, so each
					// primitive element reaches the element visitor boxed.
					length = Array.getLength(value);

					for (int i = 0; i < length; ++i) {
						this.elementVisitor.visit(builder, Array.get(value, i));
					}
				}
		}

	}
}
