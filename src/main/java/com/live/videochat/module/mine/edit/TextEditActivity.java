/*
 * A single-line text editor opened for a result. The caller passes a title, a character limit, the
 * starting text and a hint through start, and receives the edited text under the extra "text" with
 * RESULT_OK. A TextWatcher keeps the field free of line breaks and within the limit by rewriting
 * it through setContent. It also updates the count label and enables confirm only while the text
 * differs from the starting text. On confirm, the trimmed text goes through the word filter off
 * the main thread. Accepted text finishes the screen; refused text keeps it open behind
 * IllegalNameDialog.
 */
package com.live.videochat.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.wordfilter.WordFilterState;
import app.databinding.TextEditBaseBinding;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import app.dialog.feedback.IllegalNameDialog;
import com.live.videochat.utility.UIHelper;

import util.CountryFlags;

import request.RequestHelper;

import moderation.MessageFlags;
public class TextEditActivity extends VideoChatActivity<TextEditBaseBinding> {

    /**
     * Read from the launch intent and forwarded to IllegalNameDialog, so the dialog can tell which
     * field was refused.
     */
    public int requestCode;
    public final static int DEFAULT_CODE = 0;
    /**
     * The starting text, cut to maxLength, or "" when none was passed; the confirm button is
     * enabled only while the field differs from it.
     */
    public String originalText;
    public int maxLength;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_text_edit;
    }


    /**
     * wordLimit caps the character count (String.length), not words; the extra keys written here
     * must match the ones init reads back.
     */
    public static void start(Activity activity, int requestCode, int titleRes, int wordLimit, String originalText, String hint) {
        Intent intent = new Intent(activity, TextEditActivity.class);
        intent.putExtra("titleRes", titleRes);
        intent.putExtra("limit", wordLimit);
        intent.putExtra("originText", originalText);
        intent.putExtra("hint", hint);
        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void init() {
        int titleRes = getIntent().getIntExtra("titleRes", -1);
        binding.toolbar.setTbTitle(titleRes);
        // With no "limit" extra the field allows 10 characters.
        maxLength = getIntent().getIntExtra("limit", 10);
        requestCode = getIntent().getIntExtra("requestCode", DEFAULT_CODE);

        // The field gets a 100dp minimum height (2 × 50dp) only for limits above 22, leaving room
        // for longer text.
        final int breakLine = 2;
        int minHeight = CountryFlags.dpToPx(breakLine * 50);
        if (maxLength > 22) {
            binding.editText.setMinHeight(minHeight);
        }

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, final int start, int before, int count) {
                // Any '\n' (Enter or pasted) is dropped by rewriting the field. setContent fires
                // this watcher again with the cleaned text, so the return skips working on the
                // stale text.
                if (s.toString().indexOf('\n') >= 0) {
                    String resultStr = s.toString().replace("\n", "");
                    setContent(resultStr);
                    return;
                }

                int inputLength = s.toString().length();
                // Example: with maxLength 10, pasting 12 characters cuts the text to the first 10;
                // setContent then re-enters this watcher, which sets the label to "10/10".
                if (inputLength > maxLength) {
                    String resultStr = s.toString().substring(0, maxLength);
                    setContent(resultStr);
                    return;
                } else {
                    binding.limitText.setText(inputLength + "/" + maxLength);
                }

                // The comparison uses the untrimmed text, while confirm sends the trimmed text.
                binding.toolbar.setConfirmEnabled(!s.toString().equals(originalText));
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });

        String hint = getIntent().getStringExtra("hint");
        if (!TextUtils.isEmpty(hint)) {
            binding.editText.setHint(hint);
        }

        // The watcher is already attached, so setContent below also sets the initial counter and,
        // since the text equals originalText, starts with confirm disabled.
        originalText = getIntent().getStringExtra("originText");
        if (originalText == null) {
            originalText = "";
        } else {
            int len = originalText.length();
            originalText = len > maxLength ? originalText.substring(0, maxLength) : originalText;
        }
        setContent(originalText);

        binding.toolbar.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent data = new Intent();
                // Leading and trailing spaces are dropped before filtering, so the checked text
                // and the returned text are the same.
                final String content = binding.editText.getText().toString().trim();
                showLoading();
                // The word filter runs off the main thread; text with flag 2 or 3 is refused.
                RequestHelper.subscribe(io.reactivex.Observable.fromCallable(() -> {
                            MessageFlags flags = WordFilterState.of(content, null);
                            return !flags.has(2) && !flags.has(3);
                        }),
                        accepted -> {
                            dismissLoading();
                            // Accepted text goes back with RESULT_OK; refused text keeps the
                            // screen open and shows IllegalNameDialog with the request code.
                            if (accepted) {
                                data.putExtra("text", content);
                                setResult(Activity.RESULT_OK, data);
                                finish();
                                return;
                            }
                            IllegalNameDialog dialog = new IllegalNameDialog();
                            Bundle bundle = new Bundle();
                            bundle.putInt("requestCode", requestCode);
                            dialog.setArguments(bundle);
                            dialog.show(getSupportFragmentManager(), "IllegalNameFragment");
                        },
                        e -> dismissLoading());
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so the input method no longer keeps a reference to this
        // finished activity.
        UIHelper.fixInputMethodManagerLeak(this);
    }

    /**
     * The cursor is placed at the end so typing continues after a rewrite; setText here
     * re-triggers the TextWatcher.
     */
    public final void setContent(String resultStr) {
        binding.editText.setText(resultStr);
        binding.editText.setSelection(binding.editText.length());
    }
}
