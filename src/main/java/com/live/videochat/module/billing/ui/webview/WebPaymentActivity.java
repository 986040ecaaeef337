/*
 * Hosts a web payment page. onCreate reads a URL from the "extra_bundle" intent extra. When a URL
 * is present, it inflates the payment layout, sets up the header and adds a PaymentFragment that
 * carries the URL into fragment_container; when it is not, the activity ends at once. The fragment
 * reports back through the PaymentListener callbacks. Every exit goes through finishWithResult,
 * which returns the received extras under "extra_data" together with a result code. A back press
 * opens a confirm dialog instead of leaving directly.
 */
package com.live.videochat.module.billing.ui.webview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ConnectingCardTask;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.databinding.ContentBinding;
import app.dialog.ActionClickListener;
import app.format.GiftHelper;

import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;

import java.util.Locale;

import payment.PaymentFragment;
import payment.PaymentListener;

public class WebPaymentActivity extends AppCompatActivity implements PaymentListener {
    public Bundle extras;
    public String url;
    public static final int RESULT_NONE = 0;
    public ContentBinding binding;
    /**
     * Rebuilt by each showCancelDialog call; the No button dismisses the dialog through this
     * field.
     */
    public AlertDialog cancelDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        Intent intent = getIntent();
        if (intent != null) {
            this.extras = intent.getBundleExtra("extra_bundle");
            Bundle bundle = this.extras;
            // The URL is read only when the key exists; otherwise url stays null and the emptiness
            // check below ends the activity.
            if (bundle != null && bundle.containsKey("EXTRA_URL")) {
                this.url = this.extras.getString("EXTRA_URL");
            }
        }
        // TextUtils.isEmpty covers both null and "", so a missing intent, bundle, key or blank URL
        // all finish with code 2 before any layout is inflated.
        if (TextUtils.isEmpty(this.url)) {
            finishWithResult(2, this.extras);
            return;
        } else {
            this.binding = (ContentBinding) DataBindingUtil.setContentView(this, R.layout.web_payment_layout);
            UIHelper.fixStatusBar(this.binding.footerView.getRoot());
            this.binding.footerView.titleText.setText("Payments");
            this.binding.footerView.rightButton.setVisibility(View.INVISIBLE);
            this.binding.footerView.backButton.setOnClickListener(new ActionClickListener(this, 1));
            Bundle args = new Bundle();
            args.putString("EXTRA_URL", this.url);
            // The fragment gets only the URL, with progress display turned off and null data
            // bytes.
            args.putBoolean("EXTRA_SHOW_PROGRESS", false);
            args.putByteArray("extra_data", null);
            Fragment fragment = new PaymentFragment();
            fragment.setArguments(args);
            FragmentManager fm = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
            // The tag always formats to "fragment_tag_WebPaymentActivity"; Locale.US keeps the
            // formatting independent of the device locale.
            transaction.add(R.id.fragment_container, fragment, String.format(Locale.US, "fragment_tag_%s", "WebPaymentActivity"));
            transaction.commit();
            return;
        }
    }

    @Override
    public final void onPaymentResult() {
        // Returns without doing anything once the activity is no longer valid; runOnUiThread runs
        // the task directly on the main thread, or posts it there from any other thread.
        if (!UIHelper.isValidActivity(this)) {
            return;
        }
        runOnUiThread(new ConnectingCardTask(this, 8));
    }

    /**
     * Synchronized on the activity, so two callers cannot build dialogs at the same moment, but
     * each call still creates and shows a new dialog.
     */
    public final synchronized void showCancelDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        dialogBuilder.setTitle("Cancel Transaction");
        dialogBuilder.setMessage("Are you sure you want to cancel transaction");
        dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int i) {
                // Finishes with code 4 and the received extras only while the activity is still
                // alive.
                if (GiftHelper.isActivityAlive(WebPaymentActivity.this)) {
                    WebPaymentActivity.this.finishWithResult(4, WebPaymentActivity.this.extras);
                }
            }
        });
        dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int i) {
                WebPaymentActivity.this.cancelDialog.dismiss();
            }
        });
        this.cancelDialog = dialogBuilder.create();
        // Touching outside the dialog does not dismiss it, so the user has to choose Yes or No.
        this.cancelDialog.setCanceledOnTouchOutside(false);
        this.cancelDialog.show();
    }

    @Override
    public final void onPaymentFinished() {
        if (!UIHelper.isValidActivity(this)) {
            return;
        }
        // Code 0, the same value as RESULT_NONE, is returned together with the received extras.
        finishWithResult(0, this.extras);
    }

    /**
     * Without a bundle, the result Intent is still set, just without "extra_data"; setResult runs
     * before finish so the caller receives this code.
     */
    public final void finishWithResult(int result, Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtra("extra_data", bundle);
        }
        setResult(result, intent);
        finish();
    }

    @Override
    public final void onBackPressed() {
        // Replaces the default back behaviour, so a back press never closes the page without the
        // dialog.
        showCancelDialog();
    }
}
