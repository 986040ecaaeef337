package app.peldario.reply.dialog;

/**
 * Keeps a reference to the dialog it was created for.
 */
public class ReplyDialogListener extends OooO0Oo.OooOo0o.OooO0o0.OooOOO_2.OooO0O0 {
    public final ReplyEditDialog dialog;

    public ReplyDialogListener(ReplyEditDialog dialog) {
        this.dialog = dialog;
    }
}
