package refill;

/**
 * Something that can be refilled (a list or pool running low); its listener is told when to
 * refill.
 */
public final class RefillHost {

    private RefillHost() {
    }

    public interface Listener {
        void onRefill();
    }
}
