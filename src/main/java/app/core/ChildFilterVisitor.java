package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.platform.engine.TestDescriptor;

/**
 * A helper class for {@link TestDescriptor.Visitor} instances that
 * care only about certain children, i.e. a subset of those reported by
 * {@link TestDescriptor#getChildren()}.
 */

public abstract class ChildFilterVisitor implements TestDescriptor.Visitor {

	public static final Logger LOG = LoggerFactory.getLogger(ChildFilterVisitor.class);

	/**
	 * Transforms the children of the given descriptor that are instances of the given
	 * type, lets the orderer reorder them, re-adds the children of the descriptor in
	 * the resulting order and then processes each transformed child.
	 *
	 * @param descriptor
	 * 		the descriptor whose children are to be examined
	 * @param type
	 * 		type of children that should be examined
	 * @param descendantTransformation
	 * 		function used to transform the matching children
	 * @param containerChecker
	 * 		orderer applied to the transformed children
	 */
	public final void dispatchChildren(TestDescriptor descriptor, Class type,
			Function descendantTransformation, DescriptorOrderer containerChecker) {

		// Matching children are transformed into a new list; the rest keep their relative order.
		Collection<? extends TestDescriptor> children = descriptor.getChildren();
		// filter children and apply transformation function
		List result = (List) children.stream() //
				.filter(type::isInstance) //
				.map(type::cast) //
				.map(descendantTransformation) //
				.collect(Collectors.toCollection(ArrayList::new));

		// With no matching children there is nothing to reorder or visit.
		if (result.isEmpty()) {
			return;
		}

		if (containerChecker.orderAction != null) {

			Collection<TestDescriptor> unfilteredChildren = children.stream() //
					.filter(child -> !type.isInstance(child)) //
					.collect(Collectors.toList());

			// Snapshot taken before ordering, used to see whether the orderer added or removed
			// elements.
			Set initialResult = new LinkedHashSet<>(result);
			containerChecker.orderAction.accept(result);
			// A positive delta means the orderer added elements and a negative one means it
			// removed some; both only log a warning.
			int delta = result.size() - initialResult.size();
			if (delta > 0) {
				LOG.warn(new OrderingWarningSupplier(containerChecker, delta, 0));
			}
			else if (delta < 0) {
				LOG.warn(new OrderingWarningSupplier(containerChecker, delta, 1));
			}

			// Keeps only elements present before ordering, so anything the orderer added is
			// dropped. The LinkedHashSet also removes duplicates.
			Collection<TestDescriptor> orderedChildren = (Set<TestDescriptor>) result.stream() //
					.filter(initialResult::contains) //
					.map(new WrapperDescriptorFunction(14)) //
					.collect(Collectors.toCollection(LinkedHashSet::new));

			// children cannot be reordered in place, so remove them and add them back
			Stream.concat(orderedChildren.stream(), unfilteredChildren.stream()) //
					.forEach(descriptor::removeChild);

			// For container descriptors the unmatched children are re-added ahead of the ordered
			// ones; for other types they are re-added after them.
			if (type == ContainerDescriptor.class) {
				// unfiltered children go first for this type
				Stream.concat(unfilteredChildren.stream(), orderedChildren.stream()) //
						.forEach(descriptor::addChild);
			}
			else {
				Stream.concat(orderedChildren.stream(), unfilteredChildren.stream()) //
						.forEach(descriptor::addChild);
			}

		}

		// Visits the transformed children in the order the orderer left them, including any
		// elements it added.
		result.forEach(new ChildOrderingAction(this, containerChecker, type, descendantTransformation));

	}

}
