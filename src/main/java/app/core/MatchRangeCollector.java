/*
 * Records the span covered by a series of regex matches into two shared integer holders: the first
 * match's start is set once, and the end moves to one past each later match.
 */
package app.core;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class MatchRangeCollector extends Lambda implements Function1 {

  public final IntRef startRef;

  public final IntRef endRef;

  public MatchRangeCollector(IntRef startRef, IntRef endRef) {
    super(1);
    this.startRef = startRef;
    this.endRef = endRef;
  }

  public final void recordMatch(MatchResult matchResult) {
    // -1 means no match seen yet, so startRef must start at -1 for the first start to be stored.
    if (startRef.element == -1) {
      startRef.element = matchResult.getRange().getFirst();
    }
    endRef.element = matchResult.getRange().getLast() + 1;
  }

  @Override
  public final Object invoke(Object matchResult) {
    this.recordMatch((MatchResult) matchResult);
    return "";
  }
}
