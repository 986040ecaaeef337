package com.live.videochat.module.greet;

import androidx.recyclerview.widget.GridLayoutManager;

import com.live.videochat.App;
import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.dialog.LanguageDialog;
import com.live.videochat.ui.widgets.GridSpacingDecoration;
import com.live.videochat.utility.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import app.databinding.GreetBaseBinding;

import app.greet.GreetAnchorItem;
import app.greet.GreetLanguageClickListener;
import app.greet.SayHiClickListener;

import app.chat.model.PresenceState;
import app.discovery.model.AnchorItem;
import app.discovery.model.AnchorPayload;
import app.viewmodel.AnchorUserMapper;

import app.analytics3.EventTracker;

import adapter.ItemAdapter;


/**
 * Shows a three-column grid of anchors to greet, built from the "greet_list" extra.
 */
public class GreetActivity extends VideoChatActivity<GreetBaseBinding> implements LanguageDialog.OnLanguageSelectedListener {

    public ItemAdapter adapter;

    public final static int DEFAULT_POSITION = 0;

    public int selectedIndex = DEFAULT_POSITION;

    @Override
    public int getLayoutId() {
        return R.layout.activity_greet;
    }

    @Override
    public void init( ) {
        // The adapter, layout manager and spacing are set up only once. Repeated init calls
        // therefore do not stack extra item decorations.
        if (adapter == null) {
            adapter = new ItemAdapter();

            adapter.register(AnchorPayload.class, new GreetAnchorItem());
            binding.greetAnchorList.setLayoutManager(new GridLayoutManager(this, 3));
            // A 4 dp gap is converted to pixels and used for both row and column spacing.
            int spacing = DeviceUtils.dpToPx(App.instance, 4);
            binding.greetAnchorList.addItemDecoration(new GridSpacingDecoration(3, spacing, spacing, true));
            binding.greetAnchorList.setAdapter(adapter);
        }

        // A missing extra gives null, which buildGreetItems turns into an empty list.
        VCProto.UserAutoGreetResponse greetResponse = getIntent().getParcelableExtra("greet_list");
        List<Object> list = buildGreetItems(greetResponse);
        adapter.submitItems(list);

        binding.selectLanguageButton.setOnClickListener(new GreetLanguageClickListener(this));
        binding.startGreetButton.setOnClickListener(new SayHiClickListener(this));

        // Logged every time init runs.
        EventTracker.trackEvent("event_user_say_hi_show");
    }

    /**
     * Builds one AnchorPayload per msgToAnchor entry, in response order. A null response or null array
     * gives an empty list. Each anchor is marked online and carries its charms (the card's number).
     */
    public List<Object> buildGreetItems(VCProto.UserAutoGreetResponse greetResponse) {
        List<Object> items = new ArrayList<>();

        int count = greetResponse != null && greetResponse.msgToAnchor != null ? greetResponse.msgToAnchor.length : 0;
        for (int i = 0; i < count; i++) {
            AnchorItem anchorItem = new AnchorItem(PresenceState.online, AnchorUserMapper.toUser(greetResponse.msgToAnchor[i].vcard, greetResponse.msgToAnchor[i].jid), greetResponse.msgToAnchor[i].jid, null);
            anchorItem.updatedAt = greetResponse.msgToAnchor[i].charms; // this class's name for app.viewmodel.AnchorItem.sortKey
            AnchorPayload checkItem = new AnchorPayload(anchorItem, greetResponse.msgToAnchor[i].msgId, greetResponse.msgToAnchor[i].msgContent);
            items.add(checkItem);
        }
        return items;
    }

    /**
     * Called by the language dialog after a pick (selectedIndex is already set): the language
     * button shows the picked language, the dialog's entry 0 being the system language.
     */
    public void onLanguageChanged() {
        String label = selectedIndex == DEFAULT_POSITION ? getString(R.string.system_language)
                : getResources().getStringArray(R.array.setting_languages)[selectedIndex - 1].split("\\|")[1];
        binding.selectLanguageButton.setText(label);
    }

    /** Greets the listed anchors and goes on to Home, as the start button does. */
    public void startGreeting() {
        new SayHiClickListener(this).onClick(binding.startGreetButton);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
