package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the LuckDrawBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class LuckDrawBaseBinding extends ViewDataBinding {
    public android.widget.ImageView ivClose;
    public android.widget.TextView luckChance;
    public android.widget.TextView luckDes;
    public android.widget.TextView luckGo;
    public android.view.View luckLine;
    public androidx.recyclerview.widget.RecyclerView luckList;
    public android.widget.ImageView luckPointer;
    public android.widget.ProgressBar luckPro;
    public android.widget.ImageView luckRoulette;
    public android.widget.TextView luckTitle;

    protected LuckDrawBaseBinding(Object bindingComponent, View root, android.widget.ImageView ivClose, android.widget.TextView luckChance, android.widget.TextView luckDes, android.widget.TextView luckGo, android.view.View luckLine, androidx.recyclerview.widget.RecyclerView luckList, android.widget.ImageView luckPointer, android.widget.ProgressBar luckPro, android.widget.ImageView luckRoulette, android.widget.TextView luckTitle) {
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
