/*
 * Base for JUnit Platform class-name filters. It compiles the given regular expressions once and
 * can look up one that matches a whole class name. The description string lists the patterns for
 * display.
 */
package app.core;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.platform.engine.discovery.ClassNameFilter;

public abstract class PatternClassNameFilter implements ClassNameFilter {

	public final List<Pattern> patterns;
	public final String patternDescription;

	public PatternClassNameFilter(String... patterns) {
		MappingKeys.requireNotEmpty("patterns array must not be null or empty", patterns);
		MappingKeys.requireNoNullElements("patterns array must not contain null elements", patterns);
		this.patterns = Arrays.stream(patterns).map(Pattern::compile).collect(Collectors.toList());
		// Produces a readable description; for example, patterns a and b become 'a' OR 'b'.
		this.patternDescription = Arrays.stream(patterns).collect(Collectors.joining("' OR '", "'", "'"));
	}

	public final Optional<Pattern> findMatchingPattern(String className) {
		// matches() requires the whole class name to match, not a substring. findAny returns some
		// matching pattern, not necessarily the first.
		return this.patterns.stream().filter(
			pattern -> pattern.matcher(className).matches()).findAny();
	}
}
