package app.evtaren.callback;

/**
 * The album screen's toolbar actions as DeleteAlbumTask reaches them: the fragment whose
 * selection the toolbar's delete action removes from the cloud album.
 */
public final class EvtaRenActivityHandler {
    public final EvtaRenActivity2 activity;

    public EvtaRenActivityHandler(EvtaRenActivity2 activity) {
        this.activity = activity;
    }
}
