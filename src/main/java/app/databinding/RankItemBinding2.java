/*
 * Abstract binding base for one anchor ranking row: it holds the container, avatar, name and score
 * views passed in by the subclass, and declares setRankItem for subclasses to supply the
 * AnchorRankItem.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.rank.AnchorRankItem;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class RankItemBinding2 extends ViewDataBinding {
    public FrameLayout containerLayout;

    public AnchorRankItem mRankItem;

    public final RoundedImageView avatar;
    public final FrameLayout container;
    public final TextView nameText;
    public AnchorRankItem rankItem;
    public final TextView scoreText;

    public abstract void setRankItem(AnchorRankItem rankItem);

    public RankItemBinding2(Object component, View root,
            FrameLayout container,
            RoundedImageView avatar,
            TextView nameText,
            TextView scoreText) {
        // No observable local fields are tracked by the base.
        super(component, root, 0);
        this.container = container;
        this.avatar = avatar;
        this.nameText = nameText;
        this.scoreText = scoreText;
    }
}
