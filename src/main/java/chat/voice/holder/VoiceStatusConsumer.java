/*
 * Success consumer for the voice-read report. It asks the owner's adapter to rebind the row at the
 * holder's current position, so the row redraws with the updated read state.
 */
package chat.voice.holder;

import app.databinding2.StatusBindingBase;
import app.chat.core.rx.consumer.BaseConsumer;
import app.adapter.BindingHolder;
public class VoiceStatusConsumer extends BaseConsumer {

    public final ReceiverVoiceItem owner;
    public final BindingHolder<StatusBindingBase> holder;

    public VoiceStatusConsumer(ReceiverVoiceItem owner,
                               BindingHolder<StatusBindingBase> holder) {
        super();
        this.owner = owner;
        this.holder = holder;
    }

    @Override public void accept(Object result) throws Exception {
        owner.getAdapter().notifyItemChanged(holder.getPosition());
    }
}
