/*
 * A full-area status panel that starts hidden and, when asked, shows one of three states: no
 * network, no data, or load failed. Each state sets a message and icon from resources and makes
 * the panel visible. showStatus is the combined entry point; it also resets the retry button and
 * can raise a short toast with matching text. Clicks on the retry view go to the listener given to
 * setListener, and the no-data message comes from emptyText, which callers may replace before
 * showing.
 */
package com.live.videochat.ui.widgets;

import support.binding.BindingInflater;
import app.databinding2.EmptyViewBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.live.videochat.india.R;

public class EmptyView extends FrameLayout implements View.OnClickListener {

    /**
     * Status codes read by showStatus; any other value changes neither the icon nor the message.
     */
    public static final int              STATUS_NO_NETWORK  = 0;
    public static final int              STATUS_NO_DATA     = 1;
    public static final int              STATUS_LOAD_FAILED = 2;
    public              EmptyViewBinding mBinding;
    public              String           emptyText;
    public              OnClickListener  mListener;

    public EmptyView( Context context ) {
        super( context );
        init();
    }

    public EmptyView( Context context , AttributeSet attrs ) {
        super( context , attrs );
        init();
    }

    public EmptyView( Context context , AttributeSet attrs , int defStyleAttr ) {
        super( context , attrs , defStyleAttr );
        init();
    }

    private void init() {
        // Inflated with this view as the attached parent, so the binding's views become children
        // of this FrameLayout.
        mBinding = ( EmptyViewBinding ) BindingInflater.inflate(
                LayoutInflater.from( getContext() ) ,
                R.layout.view_empty ,
                this ,
                true
        );
        emptyText = getContext().getString( R.string.no_data_empty );
        mBinding.retryView.setOnClickListener( this );
        // An empty click listener makes the content area clickable, so taps on it are consumed
        // here instead of reaching views underneath.
        mBinding.contentView.setOnClickListener( v -> {
        } );
        setVisibility( View.GONE );
    }

    public void hideRetry() {
        mBinding.retryView.setVisibility( View.GONE );
    }

    @Override
    public void onClick( View v ) {
        // Clicks that arrive before setListener is called, or after it is given null, are ignored.
        if (mListener != null) {
            mListener.onClick( v );
        }
    }

    public void setEmptyText( String emptyText ) {
        this.emptyText = emptyText;
    }

    public void setListener( OnClickListener listener ) {
        mListener = listener;
    }

    public void showEmptyData() {
        mBinding.messageView.setText( emptyText );
        mBinding.iconView.setImageResource( R.drawable.default_empty );
        setVisibility( View.VISIBLE );
    }

    public void showLoadFail() {
        mBinding.messageView.setText( R.string.load_failed );
        mBinding.iconView.setImageResource( R.drawable.load_failed );
        setVisibility( View.VISIBLE );
    }

    public void showNoNetWork() {
        mBinding.messageView.setText( getContext().getString( R.string.no_connection ) );
        mBinding.iconView.setImageResource( R.drawable.load_no_internet );
        setVisibility( View.VISIBLE );
    }

    public void showStatus(
            int status ,
            boolean viewInvisible ,
            boolean showToast ,
            boolean hideRetryButton
    ) {
        // Made visible on every call so an earlier hide does not carry over; only the no-data case
        // with hideRetryButton hides it again.
        mBinding.retryView.setVisibility( View.VISIBLE );
        // With viewInvisible true the current message and icon stay as they were, but the toast
        // below can still appear.
        if (!viewInvisible) {
            switch (status) {
                case STATUS_NO_NETWORK:
                    showNoNetWork();
                    break;
                case STATUS_NO_DATA:
                    showEmptyData();
                    if (hideRetryButton) {
                        mBinding.retryView.setVisibility( View.GONE );
                    }
                    break;
                case STATUS_LOAD_FAILED:
                    showLoadFail();
                    break;
                default:
                    break;
            }
        }
        if (showToast) {
            // The toast text follows status: status 2 shows the load-failed string, while status 1
            // or an unknown code shows emptyText.
            String showText = emptyText;
            if (status == STATUS_NO_NETWORK) {
                showText = getContext().getString( R.string.no_connection );
            } else if (status == STATUS_LOAD_FAILED) {
                showText = getContext().getString( R.string.load_failed );
            }
            Toast.makeText( getContext() , showText , Toast.LENGTH_SHORT ).show();
        }
    }
}
