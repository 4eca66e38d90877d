/*
 * Adapts an androidx Consumer to one of three actions chosen by the kind given at construction.
 * For kinds 0 and 1 the target is a FragmentHostActivity, and the accepted value is treated as a
 * Configuration or an Intent. The value itself is ignored: the activity's fragment controller is
 * only told that state is no longer saved. For any other kind the target is a channel, and each
 * accepted WindowInfo is offered to it with trySend. The send result is ignored, so a value the
 * channel refuses is dropped without error.
 */
package app.core;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.SendChannel;

public final class ConsumerAdapter2 implements Consumer {
    public final int kind;
    public final Object target;

    public ConsumerAdapter2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                FragmentHostActivity host = (FragmentHostActivity) this.target;
                Configuration newConfig = (Configuration) obj;
                host.mFragments.noteStateNotSaved();
                break;
            case 1:
                FragmentHostActivity host2 = (FragmentHostActivity) this.target;
                Intent newIntent = (Intent) obj;
                host2.mFragments.noteStateNotSaved();
                break;
            default:
                SendChannel channel = (Channel) this.target;
                WindowInfo info = (WindowInfo) obj;
                Intrinsics.r(info, "info");
                channel.trySend_JP2dKIU(info);
                break;
        }
    }
}
