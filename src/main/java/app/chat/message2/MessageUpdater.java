/*
 * Writes each given message back through the data layer in list order, then completes without
 * emitting any value.
 */
package app.chat.message2;

import co.weldania.core.dao.DaoCore;

import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class MessageUpdater implements ObservableOnSubscribe<Object> {
    public final List<co.weldania.core.dao.Message> messages;

    public MessageUpdater(List<co.weldania.core.dao.Message> messages) {
        this.messages = messages;
    }

    @Override
    public final void subscribe(ObservableEmitter<Object> parentView) throws Exception {
        for (co.weldania.core.dao.Message item : this.messages) {
            // An update that throws stops the loop, so later messages stay unwritten.
            DaoCore.updateEntity(item);
        }
        parentView.onComplete();
    }
}
