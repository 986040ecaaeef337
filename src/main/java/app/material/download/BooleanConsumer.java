package app.material.download;

import io.reactivex.functions.Consumer;

public class BooleanConsumer implements Consumer {

    /**
     * The owner argument is neither stored nor used.
     */
    public BooleanConsumer(MainInfoConsumer owner) {
    }

    @Override
    public void accept(Object input) throws Exception {
        // The result is only checked to be a Boolean and otherwise ignored.
        Boolean result = ((Boolean) input);
    }
}
