/*
 * Shows a satisfaction survey inside the chat: a rating bar, a radio option list for low ratings
 * and a submit button, all driven by the shared session's evaluation data. If the message model
 * already holds a rating, the view is drawn read-only with the saved choice. Otherwise an
 * EvaluationListener tracks the rating and option, hides the chat input until submit, then sends
 * an EvaluateRequest and writes the result back into the model. Rated critic messages may also
 * show a result text and, for high ratings, a store review button handled by
 * StoreReviewClickListener.
 */
package app.chat.message.view2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.chatbot.ui.task.ChatMainFragment;
import app.chat.message.core.dispatch.RequestDispatcher;
import app.daltelio.session.ElvaSession;
import app.chat.message.model.ChatMenuItem;
import app.chat.message.model.EvaluationData;
import app.chat.message3.EvaluateRequest;
import app.chat.message.util.Logger;
import app.chat.message.util.ResourceUtils;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.miraro.chatbot.ChatMainActivity;

import java.util.ArrayList;
import java.util.List;

public class EvaluationView extends BaseLayoutView {

    /**
     * Taken from the session at bind time; when null, both bindViews and bindData return early and
     * leave every view field null.
     */
    public EvaluationData faqItem;
    public TextView evaluationText;
    public RatingBar ratingBar;
    public TextView hatedText;
    public TextView lovedText;
    public RadioGroup optionGroup;
    /**
     * Filled in the same order as faqItem.options, so index i of this list matches option i.
     */
    public List<RadioButton> optionButtons;
    public ImageButton submitButton;
    public ImageButton storeReviewButton;

    public EvaluationView(Context context, ChatMenuItem message) {
        super(context, message, "ab__evaluation");
    }


    @Override
    public void bindViews() {

        // Called from the base constructor; the fields here have no initializers, so the values
        // set now survive construction.
        faqItem = ElvaSession.instance.evaluationData;
        if (faqItem == null) return;

        evaluationText = (TextView) rootLayout.findViewById(ResourceUtils.getResourceId(context, "id", "tv_evaluation"));
        ratingBar = (RatingBar) rootLayout.findViewById(ResourceUtils.getResourceId(context, "id", "ratingBar1"));
        hatedText = (TextView) rootLayout.findViewById(ResourceUtils.getResourceId(context, "id", "tv_evaluation_hated"));
        lovedText = (TextView) rootLayout.findViewById(ResourceUtils.getResourceId(context, "id", "tv_evaluation_loved"));
        optionGroup = rootLayout.findViewById(ResourceUtils.getResourceId(context, "id", "rg_evaluation"));
        submitButton = rootLayout.findViewById(ResourceUtils.getResourceId(context, "id", "rl_btn_evaluation"));
        storeReviewButton = rootLayout.findViewById(ResourceUtils.getResourceId(context, "id", "rl_btn_store_review"));
        optionButtons = new ArrayList<>();
    }

    @Override
    public void bindData() {
        if (faqItem == null) return;
        evaluationText.setText(faqItem.evaluationText);

        hatedText.setText(faqItem.hatedText);
        lovedText.setText(faqItem.lovedText);
        List<EvaluationData.Option> optionList = faqItem.options;
        // One wrap-content radio button per option, added both to the group and to optionButtons
        // in list order.
        for (EvaluationData.Option optionItem : optionList) {
            RadioButton option = new RadioButton(context);
            option.setLayoutParams(new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
            option.setText(optionItem.label);
            optionGroup.addView(option);
            optionButtons.add(option);
        }

        // A positive rating means the survey was already submitted, so everything is locked and
        // both buttons are hidden.
        if (model.rating > 0) {
            ratingBar.setIsIndicator(true);
            submitButton.setVisibility(View.GONE);
            storeReviewButton.setVisibility(View.GONE);
            ratingBar.setRating(model.rating);
            // A selectedOption of 0 means no option was recorded, so the option list is hidden
            // entirely.
            if (model.selectedOption == 0) {
                optionGroup.setVisibility(View.GONE);
            } else {
                for (RadioButton optionButton : optionButtons) {
                    optionButton.setClickable(false);
                }
                for (int i = 0; i < optionButtons.size(); i++) {
                    RadioButton optionButton = optionButtons.get(i);
                    // Matched by option value, not position: with option values 10 and 20 and a
                    // saved 20, the second button is checked.
                    if (model.selectedOption == optionList.get(i).value) {
                        optionButton.setChecked(true);
                    }
                    optionButton.setClickable(false);
                }
            }
        } else {
            int defaultRating = ElvaSession.instance.defaultRating;
            ratingBar.setRating(defaultRating);

            // Hidden first; the listener constructor calls refreshState, which shows it again when
            // the default rating is at or below the option threshold.
            optionGroup.setVisibility(View.GONE);
            EvaluationListener listener = new EvaluationListener();
            submitButton.setOnClickListener(listener);
            ratingBar.setOnRatingBarChangeListener(listener);
            optionGroup.setOnCheckedChangeListener(listener);
            // The chat input and chat view stay hidden until onClick restores them after submit.
            ChatMainActivity chatMainActivity = ImageBindingAdapter.getChatMainActivity();
            if (chatMainActivity != null) {
                chatMainActivity.setInputVisible(false);
            }

            ChatMainFragment chatFragment = ImageBindingAdapter.getChatFragment();
            if (chatFragment != null) {
                chatFragment.setChatViewVisible(false);
            }
        }


        // Critic result text is shown only for message type 2 with criticFlag 1.
        if (model.messageType == 2 && 1 == model.criticFlag) {
            RelativeLayout criticTextLayout = rootLayout.findViewById(ResourceUtils.getResourceId(context, "id", "ab__msg_critic_result2"));
            TextView criticText = rootLayout.findViewById(ResourceUtils.getResourceId(context, "id", "ab__critic_result2"));
            criticTextLayout.setVisibility(View.VISIBLE);
            criticText.setTextColor(Color.BLACK);
            criticText.setTextSize(10);
            criticText.setText(model.criticResult);
            // Store review prompt needs a rating above 4 and storeReviewEnabled in the session.
            if (model.rating > 4) {
                if (ElvaSession.instance.storeReviewEnabled) {
                    RelativeLayout storeCriticTextLayout = rootLayout.findViewById(ResourceUtils.getResourceId(context, "id", "ab__msg_store_review"));
                    TextView storeCriticText = rootLayout.findViewById(ResourceUtils.getResourceId(context, "id", "ab__store_review"));
                    storeCriticTextLayout.setVisibility(View.VISIBLE);
                    storeCriticText.setTextColor(Color.BLACK);
                    storeCriticText.setTextSize(15);
                    storeCriticText.setText(model.storeReviewText);
                    storeReviewButton.setVisibility(View.VISIBLE);
                    StoreReviewClickListener listener = new StoreReviewClickListener();
                    storeReviewButton.setOnClickListener(listener);
                }
            }
        }
    }

    /**
     * Holds the in-progress rating and option choice and keeps the option group and submit button
     * in step with them.
     */
    public class EvaluationListener implements RatingBar.OnRatingBarChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {
        /**
         * The literal 5 is replaced by the session default in the constructor.
         */
        public int rating = 5;
        public int selectedOption;
        /**
         * -1 means no radio button is checked.
         */
        public int checkedId = -1;

        public EvaluationListener() {
            rating = ElvaSession.instance.defaultRating;
            refreshState();
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkId) {
            checkedId = checkId;
            Logger.getInstance().log("checkid=" + checkId);
            // RadioGroup.clearCheck reports -1, so the reset in refreshState does not re-enable
            // submit.
            if (checkedId > -1) {
                submitButton.getBackground().setAlpha(255);
                submitButton.setEnabled(true);
            }
        }

        @Override
        public void onClick(View v) {

            selectedOption = 0;
            // An option is read only when the rating is at or below the threshold; higher ratings
            // are sent with option 0.
            if (rating <= faqItem.optionThreshold) {
                for (int i = 0; i < optionGroup.getChildCount(); i++) {
                    RadioButton radioButton = (RadioButton) optionGroup.getChildAt(i);
                    if (radioButton.isChecked()) {
                        // Child index is used as an index into faqItem.options, which holds as
                        // long as the group's children are exactly the buttons added in bindData.
                        selectedOption = faqItem.options.get(i).value;
                        break;
                    }
                }
            }
            for (RadioButton optionButton : optionButtons) {
                optionButton.setClickable(false);
            }
            ratingBar.setIsIndicator(true);
            submitButton.setVisibility(View.GONE);
            // Storing the result in the model makes a later bindData on this message take the
            // read-only branch.
            model.rating = rating;
            model.selectedOption = selectedOption;

            // evaluationPending is cleared only when the request is sent while connected; the
            // input is shown again either way.
            if (ImageBindingAdapter.getChatMainActivity() != null) {
                ChatMainActivity chatMainActivity = ImageBindingAdapter.getChatMainActivity();
                if (chatMainActivity.isConnected()) {
                    EvaluateRequest request = new EvaluateRequest(rating, selectedOption);
                    RequestDispatcher.instance.send(request);
                    ElvaSession.instance.evaluationPending = false;
                }
                ImageBindingAdapter.getChatMainActivity().setInputVisible(true);
            }
            if (ImageBindingAdapter.getChatFragment() != null) {
                ChatMainFragment chatFragment = ImageBindingAdapter.getChatFragment();
                if (chatFragment.checkConnected()) {
                    EvaluateRequest request = new EvaluateRequest(rating, selectedOption);
                    RequestDispatcher.instance.send(request);
                    ElvaSession.instance.evaluationPending = false;
                }
                ImageBindingAdapter.getChatFragment().setChatViewVisible(true);
            }
        }

        @Override
        public void onRatingChanged(RatingBar ratingBar, float ratingValue, boolean fromUser) {
            // The float is truncated, so 3.5 becomes 3.
            rating = (int) ratingValue;
            refreshState();
        }

        /**
         * Rating 0 hides the options and submit button. With optionThreshold 3, rating 2 shows the
         * options, clears any check and dims and disables submit until an option is picked; rating
         * 4 hides the options and enables submit.
         */
        public void refreshState() {
            if (rating == 0) {
                optionGroup.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
                return;
            }
            if (rating <= faqItem.optionThreshold) {
                if (optionGroup.getVisibility() != View.VISIBLE) {
                    optionGroup.setVisibility(View.VISIBLE);
                }
                checkedId = -1;
                optionGroup.clearCheck();
                // Alpha 80 out of 255 dims the button to mark it disabled.
                submitButton.getBackground().setAlpha(80);
                submitButton.setEnabled(false);
            } else {
                if (optionGroup.getVisibility() != View.GONE) {
                    optionGroup.setVisibility(View.GONE);
                }
                submitButton.setEnabled(true);
                submitButton.getBackground().setAlpha(255);
            }
            if (submitButton.getVisibility() != View.VISIBLE) {
                submitButton.setVisibility(View.VISIBLE);
            }

            // Selecting the last row scrolls the message list so the grown survey stays in view.
            if (ImageBindingAdapter.getChatMainActivity() != null) {
                ListView msgList = ImageBindingAdapter.getChatMainActivity().msgList;
                msgList.setSelection(msgList.getCount() - 1);
            }
            if (ImageBindingAdapter.getChatFragment() != null) {
                ListView messageList = ImageBindingAdapter.getChatFragment().messageList;
                messageList.setSelection(messageList.getCount() - 1);
            }
        }
    }

    /**
     * Hides the store button once tapped so the review page is opened from a single tap.
     */
    public class StoreReviewClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            storeReviewButton.setVisibility(View.GONE);
            // Opens the store app page, falling back to the web listing
            if (ImageBindingAdapter.getChatMainActivity() != null) {
                Activity activity = ImageBindingAdapter.getChatMainActivity();
                System.out.println("elva start store review!!!");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
                // If neither the store intent nor the web fallback resolves to an activity,
                // nothing is started.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                } else {
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                    }
                }
            }

            if (ImageBindingAdapter.getChatFragment() != null) {
                Fragment fragment = ImageBindingAdapter.getChatFragment();
                System.out.println("elva start2 store review!!!");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + fragment.getActivity().getPackageName()));
                if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
                    fragment.startActivity(intent);
                } else {
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName()));
                    if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
                        fragment.startActivity(intent);
                    }
                }
            }
        }
    }


}
