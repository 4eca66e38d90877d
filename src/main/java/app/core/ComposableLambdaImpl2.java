/*
 * Function object of two arguments that picks one composable rendering call by a fixed kind code
 * and applies it to a captured object and an index. The generic invoke only unboxes its arguments
 * into a Composer and an int and forwards them to the typed overload; all the real branching
 * happens there. Most branches pass the index, with its lowest bit set, through
 * ChangedFlags.updateChangedFlags as the changed-flags argument. Kinds 2, 3 and 5 instead treat
 * the index as an item position in lazy interval content and use the incoming int to decide
 * whether to skip.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ComposableLambdaImpl2 extends LambdaBase implements Function2
{
    /**
     * Selects the branch in both invoke methods; 0 to 12 have their own cases, and any other value
     * falls to default, which renders the captured object as a ContentEntry.
     */
    public final int kind;
    /**
     * Cast to the type the chosen branch expects; a mismatched kind and captured pair fails with
     * ClassCastException only when invoke runs.
     */
    public final Object captured;
    /**
     * For kinds 2, 3 and 5 a global item index into lazy intervals; for the other kinds a flags
     * value that gets its lowest bit set before updateChangedFlags.
     */
    public final int index;
    
    /**
     * Every case does the same thing, so kind has no effect here; o must be a Composer and o2 a
     * Number, or the casts throw, and the result is always the Unit2 singleton.
     */
    @Override
    public Object invoke(final Object o, final Object o2)
    {
        final Unit2 a = Unit2.INSTANCE;
        switch (this.kind) {
            default: {
                this.invoke((Composer)o, ((Number)o2).intValue());
                return a;
            }
            case 12: {
                this.invoke((Composer)o, ((Number)o2).intValue());
                return a;
            }
            case 11: {
                this.invoke((Composer)o, ((Number)o2).intValue());
                return a;
            }
            case 10: {
                this.invoke((Composer)o, ((Number)o2).intValue());
                return a;
            }
            case 9: {
                this.invoke((Composer)o, ((Number)o2).intValue());
                return a;
            }
            case 8: {
                this.invoke((Composer)o, ((Number)o2).intValue());
                return a;
            }
            case 7: {
                this.invoke((Composer)o, ((Number)o2).intValue());
                return a;
            }
            case 6: {
                this.invoke((Composer)o, ((Number)o2).intValue());
                return a;
            }
            case 5: {
                this.invoke((Composer)o, ((Number)o2).intValue());
                return a;
            }
            case 4: {
                this.invoke((Composer)o, ((Number)o2).intValue());
                return a;
            }
            case 3: {
                this.invoke((Composer)o, ((Number)o2).intValue());
                return a;
            }
            case 2: {
                this.invoke((Composer)o, ((Number)o2).intValue());
                return a;
            }
            case 1: {
                this.invoke((Composer)o, ((Number)o2).intValue());
                return a;
            }
            case 0: {
                this.invoke((Composer)o, ((Number)o2).intValue());
                return a;
            }
        }
    }
    
    public void invoke(final Composer composer, final int n) {
        final int kind = this.kind;
        final int index = this.index;
        final Object captured2 = this.captured;
        switch (kind) {
            default: {
                ContentEntry entry = (ContentEntry)captured2;
                // The pattern index | 0x1 then updateChangedFlags repeats in every branch that
                // forwards to another render call; with index 4 the value passed in is 5.
                MappingKeys.renderEntry(entry, composer, ChangedFlags.updateChangedFlags(index | 0x1));
                return;
            }
            case 12: {
                ContentPage page = (ContentPage)captured2;
                page.render(composer, ChangedFlags.updateChangedFlags(index | 0x1));
                return;
            }
            case 11: {
                ContentPanel panel = (ContentPanel)captured2;
                panel.render(composer, ChangedFlags.updateChangedFlags(index | 0x1));
                return;
            }
            case 10: {
                ContentBlock block = (ContentBlock)captured2;
                block.render(composer, ChangedFlags.updateChangedFlags(index | 0x1));
                return;
            }
            case 9: {
                ContentSection section = (ContentSection)captured2;
                section.render(composer, ChangedFlags.updateChangedFlags(index | 0x1));
                return;
            }
            case 8: {
                Function2 function2 = (Function2)captured2;
                ComposeWrappers.wrapContent(function2, composer, ChangedFlags.updateChangedFlags(index | 0x1));
                return;
            }
            case 7: {
                ContentSlot slot = (ContentSlot)captured2;
                slot.render(composer, ChangedFlags.updateChangedFlags(index | 0x1));
                return;
            }
            case 6: {
                ContinuationHolder continuationHolder = (ContinuationHolder)captured2;
                ChangedFlags.render(continuationHolder, composer, ChangedFlags.updateChangedFlags(index | 0x1));
                return;
            }
            case 5: {
                // In Compose's changed-flags scheme, low two bits equal to 2 with a skipping
                // composer mean nothing this group reads has changed, so the body is skipped by
                // jumping to the group end.
                if ((n & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // The interval covering the global index is fetched and the item gets a
                    // position local to it, so an interval starting at 10 turns index 13 into item
                    // 3; the flags passed are 0.
                    Interval interval = (Interval)((LazyKeyProvider)captured2).content.getIntervals().get(index);
                    ((KeyedIntervalContent)interval.value).item.invoke(KeyedItemScope.INSTANCE, index - interval.startIndex, composer, 0);
                }
                return;
            }
            case 4: {
                androidx.compose.foundation.lazy.layout.c.c((Function3)captured2, composer, ChangedFlags.updateChangedFlags(index | 0x1));
                return;
            }
            case 3: {
                if ((n & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // Same local-index arithmetic as the list case, but with the grid item scope
                    // singleton and flags of 6.
                    Interval interval = (Interval)((LazyGridItems)captured2).content.intervals.get(index);
                    ((GridIntervalContent)interval.value).item.invoke(GridItemScopeInstance.INSTANCE, index - interval.startIndex, composer, 6);
                }
                return;
            }
            case 2: {
                if ((n & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    LazyListItems items = (LazyListItems)captured2;
                    Interval interval = (Interval)items.content.intervals.get(index);
                    Function4 itemContent = ((ListIntervalContent)interval.value).item;
                    // Unlike the grid and keyed cases, the scope comes from the captured items
                    // object rather than from a singleton.
                    itemContent.invoke(items.itemScope, index - interval.startIndex, composer, 0);
                }
                return;
            }
            case 1: {
                BoxKt.Box((Modifier)captured2, composer, ChangedFlags.updateChangedFlags(index | 0x1));
                return;
            }
            case 0: {
                ((AnimationOwner)captured2).render(composer, ChangedFlags.updateChangedFlags(index | 0x1));
                return;
            }
        }
    }
    
    /**
     * Argument order is index, kind, captured, which differs from the field order; the superclass
     * receives an arity of 2.
     */
    public ComposableLambdaImpl2(final int index, final int kind, final Object captured) {
        super(2);
        this.kind = kind;
        this.captured = captured;
        this.index = index;
    }
}
