package app.core.base.module.quickmatch.anim;

/** Where one quick-match card sits: first is its width percent, second its vertical bias. */
public class RequestHolder {
    public float first;
    public float second;
}
