/*
 * Replaces the spinner's drop-down with a dialog that lists the adapter's items as text, narrows
 * that list as the user types, and selects the row the user taps. Each click copies the item
 * labels once and builds a search box, a list and a dialog around them. A text watcher and a row
 * click listener share two lists with filter: the labels, and the adapter positions now on screen.
 * filter rebuilds the visible rows and the position list together, which is what lets a tapped row
 * be mapped back to an adapter position.
 */
package com.brareren.audit2.components;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.brareren.audit2.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A Spinner that opens a dialog with a search box over its items instead of a drop-down. The
 * hintText attribute titles the dialog and hints the search box.
 */
public class SearchableSpinner extends AppCompatSpinner {

    /**
     * Set only by the attribute constructor and null otherwise; it is used as both the dialog
     * title and the search hint.
     */
    private String hintText;

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchableSpinner);
        hintText = a.getString(R.styleable.SearchableSpinner_hintText);
        a.recycle();
    }

    @Override
    public boolean performClick() {
        SpinnerAdapter adapter = getAdapter();
        // With no adapter or no items, the click is reported unhandled and no dialog opens.
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        // Labels are copied once per click with String.valueOf, so each item shows its toString
        // and a null item shows as "null". Adapter changes made while the dialog is open do not
        // reach it.
        final List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            labels.add(String.valueOf(adapter.getItem(i)));
        }
        // For each visible row, this holds the index of that row's item in labels. With labels
        // Apple, Banana, Cherry and the query "an", shown becomes [1] and the list shows only
        // Banana.
        final List<Integer> shown = new ArrayList<>();
        final ArrayAdapter<String> listAdapter =
                new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        // An empty query matches every label, because every string contains the empty string, so
        // the dialog opens with the full list.
        filter(labels, "", shown, listAdapter);

        EditText search = new EditText(getContext());
        search.setHint(hintText);
        search.setSingleLine(true);
        ListView list = new ListView(getContext());
        list.setAdapter(listAdapter);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(search);
        content.addView(list);

        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(hintText)
                .setView(content)
                .setNegativeButton("Close", (d, which) -> d.dismiss())
                .create();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(labels, s.toString(), shown, listAdapter);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // position counts visible rows, so it is translated through shown; in the Banana example,
        // row 0 selects adapter position 1.
        list.setOnItemClickListener((parent, view, position, id) -> {
            setSelection(shown.get(position));
            dialog.dismiss();
        });
        dialog.show();
        return true;
    }

    /**
     * Trims the query and lower-cases both the query and each label with Locale.ROOT, so the match
     * is a case-insensitive substring test and a query of only spaces matches everything. Both
     * outputs are cleared first and filled in the same loop, which keeps them equal in length and
     * order.
     */
    private static void filter(List<String> labels, String query, List<Integer> shown, ArrayAdapter<String> listAdapter) {
        String needle = query.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        listAdapter.clear();
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).toLowerCase(Locale.ROOT).contains(needle)) {
                shown.add(i);
                listAdapter.add(labels.get(i));
            }
        }
    }
}
