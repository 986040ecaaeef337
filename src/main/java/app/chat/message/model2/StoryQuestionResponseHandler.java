/*
 * A singleton Rx consumer for story-question text responses. The private constructor keeps
 * INSTANCE the only one, and accept ignores each response.
 */
package app.chat.message.model2;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.api.protocol.nano.VCProto;

public final class StoryQuestionResponseHandler implements Consumer<VCProto.StoryQuestionTextResponse> {
    public static final StoryQuestionResponseHandler INSTANCE = new StoryQuestionResponseHandler();

    private StoryQuestionResponseHandler() {
    }

    @Override
    public final void accept(VCProto.StoryQuestionTextResponse it) {
    }
}
