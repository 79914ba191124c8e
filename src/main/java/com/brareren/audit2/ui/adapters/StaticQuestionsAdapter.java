/*
 * Shows audit questions in a RecyclerView, one row per StaticQuestion, and lets the user edit each
 * row's response and remark in place. The adapter inflates rows and passes each item to the
 * holder's bind. Bind fills the text views and attaches two tap handlers: the response opens a
 * bottom sheet of Yes, No and NA choices, and the remark opens a text dialog. Both write straight
 * into the StaticQuestion held in the caller's list. Only response changes are reported back,
 * through StaticQuestionListener.onSelectedQuestionResponse with the row position.
 */
package com.brareren.audit2.ui.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brareren.audit2.R;
import com.brareren.audit2.request.StaticQuestion;

import java.util.List;

public class StaticQuestionsAdapter extends RecyclerView.Adapter<StaticQuestionsAdapter.MyHolder> {
    /**
     * Last remark confirmed in the remark dialog; a blank entry resets it to "NA".
     */
    private String remark = "NA";
    private Context context;
    private List<StaticQuestion> list;
    /**
     * Passed into every bind call so that the row handlers can report response changes to it.
     */
    private StaticQuestionListener listener;

    public StaticQuestionsAdapter(Context context, List<StaticQuestion> list, StaticQuestionListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.audit_static_question_item, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        // The list is indexed directly, so the position must fall inside the list the adapter was
        // given. Changes to that list need the matching notify call before rows refresh.
        StaticQuestion model = list.get(position);
        holder.bind(position, model, listener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_question, tv_type, tv_res, tv_remark,tv_remark_text;
        View view_underline;

        public MyHolder(View itemView) {
            super(itemView);
            tv_remark_text = itemView.findViewById(R.id.tv_remark_text);
            tv_res = itemView.findViewById(R.id.tv_res);
            tv_remark = itemView.findViewById(R.id.tv_remark);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_question = itemView.findViewById(R.id.tv_question);
            view_underline = itemView.findViewById(R.id.view_underline);
        }

        public void bind(int position, StaticQuestion model, StaticQuestionListener listener) {
            // Holders are recycled, so visibility is set again on every bind instead of relying on
            // the inflated layout.
            tv_remark.setVisibility(View.VISIBLE);
            tv_remark_text.setVisibility(View.VISIBLE);
            tv_question.setText(model.getQuestion());
            tv_type.setText(model.getType());
            // getRemark() must be non-null here, and getResponse() must be non-null for the
            // isEmpty check in the response sheet.
            tv_remark.setText(model.getRemark().toString());

            tv_res.setText(model.getResponse());

            // Only rows 0, 2, 3 and 6 show the underline and the type label, and every other row
            // hides both. Both branches are needed because a recycled holder keeps the visibility
            // of the last row it showed.
            if (position == 0 || (position == 2 | position == 3 | position == 6)) {
                view_underline.setVisibility(View.VISIBLE);
                tv_type.setVisibility(View.VISIBLE);
            } else {
                view_underline.setVisibility(View.GONE);
                tv_type.setVisibility(View.GONE);
            }

            tv_remark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRemarkInputDialog(tv_remark, model);
                }
            });
            tv_res.setOnClickListener(v -> {
                // The cast requires the RecyclerView to sit in an AppCompatActivity; any other
                // context throws ClassCastException.
                View bottomSheetView = ((AppCompatActivity) itemView.getContext()).getLayoutInflater().inflate(R.layout.audit_static_question_bottom_response, null);
                BottomSheetDialog questionDialog = new BottomSheetDialog(itemView.getContext());
                questionDialog.setContentView(bottomSheetView);

                ImageView iv_close = bottomSheetView.findViewById(R.id.iv_close);
                RadioButton rb_yes = bottomSheetView.findViewById(R.id.rb_yes);
                RadioButton rb_no = bottomSheetView.findViewById(R.id.rb_no);
                RadioButton rb_na = bottomSheetView.findViewById(R.id.rb_na);

                // Preselects the stored answer. "Yes" and "No" match case-insensitively, any other
                // non-empty value checks NA, and an empty response leaves all three unchecked.
                if (!model.getResponse().isEmpty()) {
                    if ("Yes".equalsIgnoreCase(model.getResponse())) {
                        rb_yes.setChecked(true);
                    } else if ("No".equalsIgnoreCase(model.getResponse())) {
                        rb_no.setChecked(true);
                    } else {
                        rb_na.setChecked(true);
                    }
                }

                // Each choice updates the model and the row text, then reports the change with the
                // position captured at bind time, then closes the sheet.
                rb_yes.setOnClickListener(view -> {
                    model.setResponse("Yes");
                    tv_res.setText("Yes");
                    listener.onSelectedQuestionResponse(position, model);
                    questionDialog.dismiss();
                });

                rb_no.setOnClickListener(view -> {
                    tv_res.setText("No");
                    model.setResponse("No");
                    listener.onSelectedQuestionResponse(position, model);
                    questionDialog.dismiss();
                });

                rb_na.setOnClickListener(view -> {
                    tv_res.setText("NA");
                    model.setResponse("NA");
                    listener.onSelectedQuestionResponse(position, model);
                    questionDialog.dismiss();
                });

                // Closing without a choice leaves the model and the row unchanged.
                iv_close.setOnClickListener(view -> questionDialog.dismiss());

                questionDialog.show();
            });
        }
    }


    /**
     * Edits one question's remark through a single-line text dialog and writes the result to both
     * the model and the given row view.
     */
    private void showRemarkInputDialog( TextView tv, StaticQuestion model) {
        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setMaxLines(1);
        // Caps the remark at 150 characters; any further typing is dropped.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
        // "NA" and empty both mean no remark, so the field starts blank with a hint instead of
        // showing the placeholder.
        if (!model.getRemark().equals("NA") && !model.getRemark().isEmpty())
            input.setText(model.getRemark());
        else input.setHint("Please enter remark");

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("Remark:")
                .setView(input)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Input is trimmed first, so "  ok " is stored as "ok". Whitespace-only
                        // input counts as blank and stores "NA" rather than an empty string.
                        String inputText = input.getText().toString().trim();
                        if (!inputText.isEmpty()) {
                            remark = inputText;
                            tv.setText(inputText);
                            model.setRemark(inputText);
                        } else {
                            remark = "NA";
                            tv.setText("NA");
                            model.setRemark("NA");
                        }
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Callback for row changes; this adapter calls onSelectedQuestionResponse after each Yes, No
     * or NA choice.
     */
    public interface StaticQuestionListener {
        public void onSelectedQuestionScore(int posn, StaticQuestion question);

        public void onSelectedQuestionResponse(int posn, StaticQuestion question);
    }
}
