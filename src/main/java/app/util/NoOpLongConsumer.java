package app.util;

import OooOO0.OooO0O0.Oooo000.OooO0o_2;

/**
 * Discards each Long it receives, including null.
 */
public class NoOpLongConsumer implements OooO0o_2<Long>{
    @Override
    public void accept(Long aLong) throws Exception {
        // do nothing
    }
}
