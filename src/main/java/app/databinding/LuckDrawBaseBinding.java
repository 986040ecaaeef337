package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the LuckDrawBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class LuckDrawBaseBinding extends ViewDataBinding {
    public ImageView ivClose;
    public TextView luckChance;
    public TextView luckDes;
    public TextView luckGo;
    public View luckLine;
    public RecyclerView luckList;
    public ImageView luckPointer;
    public ProgressBar luckPro;
    public ImageView luckRoulette;
    public TextView luckTitle;

    protected LuckDrawBaseBinding(Object bindingComponent, View root, ImageView ivClose, TextView luckChance, TextView luckDes, TextView luckGo, View luckLine, RecyclerView luckList, ImageView luckPointer, ProgressBar luckPro, ImageView luckRoulette, TextView luckTitle) {
        super(bindingComponent, root, 0);
        this.ivClose = ivClose;
        this.luckChance = luckChance;
        this.luckDes = luckDes;
        this.luckGo = luckGo;
        this.luckLine = luckLine;
        this.luckList = luckList;
        this.luckPointer = luckPointer;
        this.luckPro = luckPro;
        this.luckRoulette = luckRoulette;
        this.luckTitle = luckTitle;
    }
}
