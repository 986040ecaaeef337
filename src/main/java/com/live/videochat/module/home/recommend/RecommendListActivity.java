package com.live.videochat.module.home.recommend;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.ui.widgets.GridLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.Collections;

import adapter.ItemAdapter;
import app.recommend.RecommendAdapter;

/**
 * Lists the recommended anchors of the "Resp" extra (a RecommendFriendListResponse) in a grid of
 * three, as the recommend dialog does; without anchors the screen closes.
 */
public class RecommendListActivity extends AppCompatActivity {
    /** Times the screen was opened in this process. */
    public static int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state++;
        VCProto.RecommendFriendListResponse response = getIntent().getParcelableExtra("Resp");
        if (response == null || response.anchorInfo == null || response.anchorInfo.length == 0) {
            finish();
            return;
        }
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManagerWrapper(this, 3));
        ItemAdapter adapter = new ItemAdapter();
        adapter.register(VCProto.AnchorInfo.class, new RecommendAdapter());
        recyclerView.setAdapter(adapter);
        ArrayList<VCProto.AnchorInfo> list = new ArrayList<>();
        Collections.addAll(list, response.anchorInfo);
        adapter.setItems(list);
        setContentView(recyclerView);
    }
}
