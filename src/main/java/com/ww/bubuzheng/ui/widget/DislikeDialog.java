/*
 * Shows the ad's dislike reasons in a plain list and reports the tapped one to an optional
 * listener. The list comes in through the constructor and is turned into names in onCreate; a tap
 * closes the dialog and passes the matching entry on.
 */
package com.ww.bubuzheng.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.ArrayList;
import java.util.List;

/**
 * Own-style ad dislike dialog: lists the ad's dislike reasons and reports the one the user taps.
 */
public class DislikeDialog extends Dialog {
    private final List<FilterWord> mFilterWords;
    private OnDislikeItemClick mOnDislikeItemClick;

    /**
     * Receives the reason the user picked.
     */
    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public DislikeDialog(Context context, List<FilterWord> words) {
        super(context);
        this.mFilterWords = words;
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.mOnDislikeItemClick = onDislikeItemClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Names are kept in the same order as mFilterWords, so a row's position indexes the
        // matching entry when tapped.
        List<String> names = new ArrayList<>();
        for (FilterWord word : mFilterWords) {
            names.add(word.getName());
        }
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Dismisses before calling back, so the dialog closes even when no listener is set.
            dismiss();
            if (mOnDislikeItemClick != null) {
                mOnDislikeItemClick.onItemClick(mFilterWords.get(position));
            }
        });
        setContentView(listView);
    }
}
