/*
 * Fills a received story-question row with its avatar tap and long-press handlers, the question
 * text, a translation area driven by the message's translation status, and an optional story tip.
 * The handlers are built anew on each bind, so they always refer to the message currently bound.
 */
package app.chat.delegate;

import app.account.SessionManager;
import app.chat.binding.BaseMessageHolder;
import app.chat.menu.MenuItemActionListener;
import app.chat.message.model2.QuestionMessage2;
import app.chat.message2.MessageParser;
import app.databinding2.ContentStoryBinding;
import app.adapter.BindingHolder;
import android.text.TextUtils;
import android.view.View;

import com.live.videochat.App;
import com.live.videochat.india.R;

public class StoryQaItemDelegate
    extends BaseMessageHolder<QuestionMessage2, ContentStoryBinding> {

  public StoryQaItemDelegate(MenuItemActionListener host) {
    super(host);
  }

  @Override public int getViewType() {
    return 43;
  }

  @Override public int getLayoutId() {
    return R.layout.chat_item_receiver_story_qa;
  }

  @Override public void bind(BindingHolder<ContentStoryBinding> holder,
      QuestionMessage2 item) {
    super.bind(holder, item);
    ContentStoryBinding binding = holder.binding;

    binding.userIcon.setOnClickListener(new OwnerClickListener(this));
    binding.root.setOnLongClickListener(new ItemLongClickListener(this, item));

    loadAvatar(binding.userIcon);

    binding.receiverText.setTextColor(App.instance.getResources().getColor(R.color.black_alpha_80));
    binding.receiverText.setText(item.text);

    // The translated text is set before the switch, so it is in place whichever branch then
    // decides visibility.
    binding.storyTip.setText(item.translatedText);
    // translation state, by ordinal
    switch (item.translateStatus.ordinal()) {
      // Reordering the status enum's constants would change which branch runs. Ordinal 1 shows the
      // divider and spinner and hides the text.
      case 1:
        binding.divider.setVisibility(View.VISIBLE);
        binding.storyTip.setVisibility(View.GONE);
        binding.progress.setVisibility(View.VISIBLE);
        break;
      // Ordinal 2 shows the divider and text only for non-empty translated text, so an empty
      // string hides both.
      case 2:
        boolean translatedTextVisible = !TextUtils.isEmpty(item.translatedText);
        binding.divider.setVisibility(translatedTextVisible ? View.VISIBLE : View.GONE);
        binding.storyTip.setVisibility(translatedTextVisible ? View.VISIBLE : View.GONE);
        binding.progress.setVisibility(View.GONE);
        break;
      default:
        binding.divider.setVisibility(View.GONE);
        binding.storyTip.setVisibility(View.GONE);
        binding.progress.setVisibility(View.GONE);
        break;
    }

    if (SessionManager.isStoryMsgTipEnabled() && item.lastUpdated == 1L
        && item.parent instanceof MessageParser) {
      showAutoStoryTip(binding.storyTitle);
    } else {
      // The tip is hidden explicitly so that a rebound row does not keep a tip left over from an
      // earlier message.
      binding.storyTitle.setVisibility(View.GONE);
    }
  }
}
