/*
 * Compose lambda that draws a refresh indicator in the given colour. While its Boolean argument is
 * true it shows a fixed-size circular progress spinner; otherwise it shows the arrow indicator,
 * fed by a remembered lambda over the refresh state. It follows the Composer's change-flag
 * protocol, so it can skip recomposition when its input is unchanged.
 */
package app.core;

import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class PullToRefreshContent extends LambdaBase implements Function3 {
    public final long color;
    public final PullToRefreshState state;

    public PullToRefreshContent(long j, PullToRefreshState pullToRefreshState) {
        super(3);
        this.color = j;
        this.state = pullToRefreshState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        // When the caller's flags say nothing about the Boolean (bits 6 clear), the composer is
        // asked: 4 marks it changed, 2 unchanged.
        if ((iIntValue & 6) == 0) {
            iIntValue |= composer.changed(zBooleanValue) ? 4 : 2;
        }
        // Skipping needs exactly 18 under mask 19: the unchanged flag 2 plus bit 16, with bit 0
        // clear. Incoming 16 with an unchanged Boolean gives 18 and skips; a changed one gives 20,
        // masked to 16, and draws.
        if ((iIntValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (zBooleanValue) {
            // Distinct replace-group keys keep the two branches' slot contents apart when the
            // Boolean flips.
            composer.startReplaceGroup(576835739);
            float f = PullToRefreshContent2.strokeWidth;
            Modifier modifier = androidx.compose.foundation.layout.d.m(androidx.compose.ui.k.b, PullToRefreshContent2.spinnerSize);
            CircularProgress.indicator(f, 0, 390, 24, this.color, 0L, composer, modifier);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(577079337);
            PullToRefreshState refreshState = this.state;
            boolean zChanged = composer.changed(refreshState);
            Object objRememberedValue = composer.rememberedValue();
            // The arrow's lambda is rebuilt only when the state object changes or the slot is
            // still empty; otherwise the remembered instance is reused.
            if (zChanged || objRememberedValue == ComposerDefaults.Empty) {
                objRememberedValue = new IndexedLambda(27, refreshState);
                composer.updateRememberedValue(objRememberedValue);
            }
            PullToRefreshContent2.circularArrowIndicator((Function0) objRememberedValue, this.color, composer, 0);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
