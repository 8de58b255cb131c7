/*
 * Shows a fixed list of five video-preparation notes, taken from string resources, in a
 * RecyclerView, with a home card that returns to VideoCallHistoryActivity. On restart it checks
 * the static XmppChatDelegate values. If either is null, it relaunches the host app's HomeActivity
 * in a new task instead.
 */
package com.welronor.telrerio.chat.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.chat.XmppChatDelegate;
import com.welronor.telrerio.main.fontCustomViews.TextViewMedium;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoPrepareTutorialFragment extends AppCompatActivity {

    private RecyclerView mNoteList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_prepare_video_tutorial);

        mNoteList = findViewById(R.id.note_value);
        // Must follow the findViewById call above, because setupNoteList configures mNoteList.
        setupNoteList();
        findViewById(R.id.card_home).setOnClickListener(v -> {
            Intent intent = new Intent(VideoPrepareTutorialFragment.this, VideoCallHistoryActivity.class);
            // CLEAR_TOP together with finish returns to an existing history screen and removes
            // this one from the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
    }

    @Override
    protected void onRestart() {
        // The network requests in this package pass these values to OkhttpClientManager, so a null
        // value in either one sends the user back to the home screen.
        if(XmppChatDelegate.VERSION_CODE == null || XmppChatDelegate.APP_NAME == null){
            try {
                // The class name is built from the stored package preference; for example, a
                // stored package p gives p.HomeActivity. NEW_TASK together with CLEAR_TASK
                // discards the current task.
                Intent intent = new Intent(this, Class.forName(MyPrefs.getString(this, Constants.PACKAGE, "")+".HomeActivity"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                // If that class cannot be loaded, the process exits.
                System.exit(0);
                e.printStackTrace();
            }
        }
        super.onRestart();
    }

    private void setupNoteList() {
        String[] notes = new String[]{
                getString(R.string.text_video_prepare_tutorial_1),
                getString(R.string.text_video_prepare_tutorial_2),
                getString(R.string.text_video_prepare_tutorial_3),
                getString(R.string.text_video_prepare_tutorial_4),
                getString(R.string.text_video_prepare_tutorial_5),
        };

        mNoteList.setLayoutManager(new LinearLayoutManager(this));
        mNoteList.setHasFixedSize(true);

        mNoteList.setItemAnimator(new DefaultItemAnimator());
        mNoteList.setNestedScrollingEnabled(false);

        NoteListAdapter adapter = new NoteListAdapter();

        mNoteList.setAdapter(adapter);

        // Arrays.asList gives a fixed-size list backed by the array, and setList stores it as it
        // is.
        adapter.setList(Arrays.asList(notes));
    }

    private static class NoteListAdapter extends RecyclerView.Adapter<NoteListAdapter.ItemViewHolder> {

        /**
         * Starts empty, so getItemCount returns 0 until setList runs.
         */
        private List<String> mData = new ArrayList<>();

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note, parent, false);
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.bind(mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * Replaces the list reference without copying it and redraws all rows.
         */
        void setList(List<String> list) {
            mData = list;
            notifyDataSetChanged();
        }

        private static class ItemViewHolder extends RecyclerView.ViewHolder {

            private TextViewMedium text;

            ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                text = itemView.findViewById(R.id.text);
            }

            void bind(String s) {
                text.setText(s);
            }
        }
    }
}
