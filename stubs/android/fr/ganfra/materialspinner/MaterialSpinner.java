// A small stand-in for the MaterialSpinner library (fr.ganfra:material-spinner), which no registry
// serves. Only what this app's callers use: a Spinner with a hint (android:hint in XML, or
// getHint/setHint), inflatable from XML.
//
// The hint is row 0 of the shown list, ahead of the adapter's items. The callers rely on:
// - getSelectedItem() is null while the hint row is selected, else the chosen adapter item;
// - OnItemSelectedListener gets the adapter position (-1 for the hint row);
// - getSelectedItemPosition() and setSelection() count the hint row (item i is at i + 1);
// - getItemAtPosition(i) returns adapter item i (Utill.getIndex pairs it with i + 1).
package fr.ganfra.materialspinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

public class MaterialSpinner extends AppCompatSpinner {

    private CharSequence hint;
    private HintAdapter hintAdapter;

    public MaterialSpinner(Context context) {
        super(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        readHint(context, attrs);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readHint(context, attrs);
    }

    private void readHint(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        setHint(a.getText(0));
        a.recycle();
    }

    public CharSequence getHint() {
        return hint;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        // Not a change of the adapter's data: a hint row already shown takes the new text.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof HintView) {
                ((HintView) getChildAt(i)).setText(hint);
            }
        }
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        // AppCompatSpinner hands an android:entries adapter back through here once it is wrapped.
        hintAdapter = adapter == null || adapter instanceof HintAdapter ? (HintAdapter) adapter : new HintAdapter(adapter);
        super.setAdapter(hintAdapter);
    }

    @Override
    public Object getSelectedItem() {
        int position = getSelectedItemPosition();
        if (hintAdapter == null || position <= 0) {
            return null;
        }
        return hintAdapter.inner.getItem(position - 1);
    }

    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        if (listener == null) {
            super.setOnItemSelectedListener(null);
            return;
        }
        super.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemSelected(parent, view, position - 1, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    /** Marks the views made for the hint row, so they are never handed to the inner adapter. */
    private static final class HintView extends TextView {
        HintView(Context context) {
            super(context);
        }
    }

    private final class HintAdapter extends BaseAdapter {

        final SpinnerAdapter inner;

        HintAdapter(SpinnerAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return inner.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position >= 0 && position < inner.getCount() ? inner.getItem(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                return hintView(parent);
            }
            return inner.getView(position - 1, convertView instanceof HintView ? null : convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                return hintView(parent);
            }
            return inner.getDropDownView(position - 1, convertView instanceof HintView ? null : convertView, parent);
        }

        private View hintView(ViewGroup parent) {
            HintView view = new HintView(parent.getContext());
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    parent.getResources().getDisplayMetrics());
            view.setPadding(pad, pad, pad, pad);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setTextColor(Color.GRAY);
            view.setText(hint == null ? "" : hint);
            return view;
        }
    }
}
