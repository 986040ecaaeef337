/*
 * Runs onLazyInit once, and only after two things have happened: the view path has called lazyInit
 * and the user visible hint has turned true. Whichever of the two comes second triggers the call.
 * If the hint is never set true, onLazyInit never runs. onDestroy resets both flags so a recreated
 * fragment can initialise again.
 */
package app.base.ui;

import android.content.Context;

import com.trello.rxlifecycle2.components.support.RxFragment;

/*
 * 请参考setUserVisibleHint
 * use lazyInit
 */
public class LazyFragment extends RxFragment {
    /**
     * Set once lazyInit has run, that is, once the view exists.
     */
    public boolean lazyInitStarted = false;
    /**
     * Set when the hint first becomes true, whether or not onLazyInit ran then.
     */
    public boolean lazyInitDone = false;

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        lazyInitDone = false;
        lazyInitStarted  = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser && !lazyInitDone){
            lazyInitDone = true;
            if(lazyInitStarted) {
                //这里初始话视图
                String message = "setUserVisibleHint lazyInit:"+this;
                onLazyInit();
            }
        }
    }

    public void lazyInit(){
        //由于onCreate早于setUserVisibleHint，只有在setUserVisibleHint之后，为真
        if(lazyInitDone && !lazyInitStarted) {
            String message = "on init lazyInit:"+this;
            //这里初始话视图
            onLazyInit();
        }
        lazyInitStarted = true;
    }

    //重写此函数
    public void onLazyInit(){}
}
