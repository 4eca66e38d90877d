/*
 * Puts a single delegate behind both text interfaces. The three text callbacks are cast and passed
 * straight through, and the three span callbacks first check suppressCount. Nothing in this class
 * changes suppressCount from its starting value of zero, so span filtering only takes effect while
 * other code has raised it.
 */
package app.core;

import android.text.Editable;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.TextWatcher;

import java.util.concurrent.atomic.AtomicInteger;

// Forwards all callbacks to the delegate; span events for GuardedSpan are dropped
// while suppressCount is positive.
public final class GuardedTextWatcher implements TextWatcher, SpanWatcher {
    /**
     * Held as Object and cast on each call, so a delegate that lacks one of the two interfaces
     * throws ClassCastException on the first callback of that kind.
     */
    public final Object delegate;
    public final AtomicInteger suppressCount = new AtomicInteger(0);

    public GuardedTextWatcher(Object obj){
        super();
        this.delegate = obj;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ((TextWatcher)(this.delegate)).afterTextChanged(editable);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int p2, int p3, int p4) {
        ((TextWatcher)(this.delegate)).beforeTextChanged(charSequence, p2, p3, p4);
    }


    @Override
    public final void onSpanAdded(Spannable spannable, Object what, int start, int end) {
        // Suppression needs both a positive count and a GuardedSpan. For example, with a count of
        // 2 a GuardedSpan is dropped while any other span is still forwarded, and with a count of
        // 0 every span is forwarded.
        if((this.suppressCount.get() <= 0) || !(what instanceof GuardedSpan)) {
            ((SpanWatcher)(this.delegate)).onSpanAdded(spannable, what, start, end);
        }
    }

    @Override
    public final void onSpanChanged(Spannable spannable, Object what, int ostart, int oend, int nstart, int nend) {
        // This uses the same forwarding rule as onSpanAdded.
        if(this.suppressCount.get() <= 0 || !(what instanceof GuardedSpan)){
            ((SpanWatcher)(this.delegate)).onSpanChanged(spannable, what, ostart, oend, nstart, nend);
        }
    }

    @Override
    public final void onSpanRemoved(Spannable spannable, Object what, int start, int end) {
        // This uses the same forwarding rule as onSpanAdded.
        if((this.suppressCount.get() <= 0) || (!(what instanceof GuardedSpan))) {
            ((SpanWatcher)(this.delegate)).onSpanRemoved(spannable, what, start, end);
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int p2, int p3, int p4) {
        ((TextWatcher)(this.delegate)).onTextChanged(charSequence, p2, p3, p4);
    }
}
