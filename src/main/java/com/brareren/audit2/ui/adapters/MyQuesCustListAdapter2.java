/*
 * Builds the rows of one audit question's sub-options. Each call inflates a fresh row and sets up
 * its checkbox, yes/no radios, text box, four picture slots with delete icons, and a flag label,
 * all chosen by the option's type string. Two lists are matched by index: the QuestionOptionsItem
 * at a position gives the type, label and descriptions, and the OptionAProcess at the same
 * position gives the stored answers and images. When quesCheck is true the inputs are disabled,
 * picture slots get placeholders, and no listeners are attached. Otherwise every edit is reported
 * to the AddQuestionListener with the row position. The flag popup also writes into the stored
 * OptionAProcess and asks for a rebind.
 */
package com.brareren.audit2.ui.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.brareren.audit2.R;
import com.brareren.audit2.responses.auditQuesAns.OptionAProcess;
import com.brareren.audit2.responses.questionlist.QuestionOptionsItem;
import com.brareren.audit2.utils.AddQuestionListener;
import com.brareren.audit2.utils.EditImage.ImageEditUtil;
import com.brareren.audit2.utils.Utill;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over two lists that run in parallel. Position n in list describes the option, and
 * position n in subList holds its answer. Both lists are copied into adapter-owned ArrayLists, so
 * adding to or removing from the caller's lists later does not change what this adapter shows. The
 * element objects are shared, though, so setters called here on an OptionAProcess change the
 * caller's object as well.
 */
public class MyQuesCustListAdapter2 extends BaseAdapter {

    /**
     * Log tag used by the error-level JSON dumps below. It is taken from the runtime class, so a
     * subclass would log under its own simple name.
     */
    String TAG = getClass().getSimpleName();
    private Context context;
    /**
     * Option definitions, one per row, in display order. getCount follows this list alone, so it
     * decides how many rows exist.
     */
    private List<QuestionOptionsItem> list = new ArrayList<QuestionOptionsItem>();
    /**
     * Stored answers, indexed like list. The flag popup reads its entry back from here by position
     * and puts it back at the same index before asking for a rebind. If this list is shorter than
     * list, the extra rows are drawn blank.
     */
    private List<OptionAProcess> subList = new ArrayList<OptionAProcess>();
    /**
     * Receives every user action on a row: text edits, image taps and long presses, radio picks,
     * the resolved checkbox and flag choices. Each call carries the row position.
     */
    private AddQuestionListener listener;
    /**
     * When true, getView takes the read-only branch and returns before any listener is attached.
     * Taps, typing and the flag popup then report nothing.
     */
    private boolean quesCheck;
    /**
     * Zero-based index of the parent question. It is shown one-based in each row header through
     * getChildQuestionPoss.
     */
    private int quesPoss;

    /**
     * Both list arguments must be non-null, because ArrayList.addAll throws NullPointerException
     * on a null collection. The lists may differ in length; getView handles a missing answer at a
     * position by drawing a blank row.
     */
    public MyQuesCustListAdapter2(Context context, List<QuestionOptionsItem> mList, List<OptionAProcess> subList, AddQuestionListener listener, boolean quesCheck, int quesPoss) {
        this.context = context;
        list.addAll(mList);
        this.subList.addAll(subList);
        this.listener = listener;
        this.quesCheck = quesCheck;
        this.quesPoss = quesPoss;

        // Serialises both incoming lists with the Gson from Utill.getGson and logs them at error
        // level. This happens once per construction and has no effect on the adapter's state.
        Log.e(TAG, "MyQuesCustListAdapter2 list : " + Utill.getGson().toJson(mList));
        Log.e(TAG, "MyQuesCustListAdapter2 subList : " + Utill.getGson().toJson(subList));

    }

    @Override
    public int getCount() {
        // Row count follows the option list only. An answer list of different length does not
        // change it.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows cannot be told apart by id. All callbacks identify a row
        // by its position instead.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is never reused. Each row therefore
        // starts from the layout's default visibility, text and checked state, so the branches
        // below only set what differs from those defaults. Listeners from an earlier row view
        // never carry over.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.audit_question_item, parent, false);

        // Bounds-checked lookup: a position past the end of list yields null instead of an
        // IndexOutOfBoundsException.
        final QuestionOptionsItem item = list.size() > position ? list.get(position) : null;
        // Same guard for the answer list. For example, with three options and two answers,
        // position 2 gets a null process here.
        final OptionAProcess process = subList.size() > position ? subList.get(position) : null;

        // With no stored answer, the freshly inflated layout is returned as is: no header text, no
        // data and no listeners.
        if (process == null) return v;

        // Diagnostic logging only. The process JSON and the image list are logged when at least
        // one image exists, and the first entry is logged again when it is non-null and non-empty.
        // Nothing here changes the view.
        if (process.getImages() != null && process.getImages().size() > 0) {
            Log.e(TAG, "getView process : " + Utill.getGson().toJson(process));
            Log.e(TAG, "getView: " + process.getImages());
            if (process.getImages().get(0) != null && !process.getImages().get(0).isEmpty())
                Log.e(TAG, "getView: " + process.getImages().get(0));
        }

        // Selection is cleared on every bind. Only the flag handling of the two "Yes/No/NA/Open
        // End" types sets it back to true, so after binding it matches the flag currently stored.
        // It stays false in the read-only branch and for every other option type. This writes to
        // the shared OptionAProcess, not to a copy.
        process.setSelection(false);

        final TextView tv_opt_sp = (TextView) v.findViewById(R.id.tv_opt_sp);
        TextView tv_header = (TextView) v.findViewById(R.id.tv_header);

        final CheckBox cb_option = (CheckBox) v.findViewById(R.id.cb_option);
        final EditText et_text = (EditText) v.findViewById(R.id.et_text);

        final MaterialSpinner sp_opt = (MaterialSpinner) v.findViewById(R.id.sp_opt);

        final ImageView iv_images = (ImageView) v.findViewById(R.id.iv_images);
        final ImageView iv_images2 = (ImageView) v.findViewById(R.id.iv_images2);
        final ImageView iv_images3 = (ImageView) v.findViewById(R.id.iv_images3);
        ImageView iv_images_delete = (ImageView) v.findViewById(R.id.iv_images_delete);
        ImageView iv_images2_delete = (ImageView) v.findViewById(R.id.iv_images2_delete);
        ImageView iv_images3_delete = (ImageView) v.findViewById(R.id.iv_images3_delete);
        ImageView iv_images4_delete = (ImageView) v.findViewById(R.id.iv_images4_delete);

        final ImageView iv_images4 = (ImageView) v.findViewById(R.id.iv_images4);

        final ProgressBar pb_images1 = (ProgressBar) v.findViewById(R.id.pb_images1);
        final ProgressBar pb_images2 = (ProgressBar) v.findViewById(R.id.pb_images2);
        final ProgressBar pb_images3 = (ProgressBar) v.findViewById(R.id.pb_images3);
        final ProgressBar pb_images4 = (ProgressBar) v.findViewById(R.id.pb_images4);

        final RadioButton rb_yes = (RadioButton) v.findViewById(R.id.rb_yes);
        final RadioButton rb_no = (RadioButton) v.findViewById(R.id.rb_no);

        final RadioGroup rg_yn = (RadioGroup) v.findViewById(R.id.rg_yn);

        // The header combines the parent question number, a letter for this position and the
        // option label. For example, quesPoss 2, position 1 and option "Floor" give "3b. Floor".
        tv_header.setText(getChildQuestionPoss(position, item.getOption()));

        // Starts the text box empty. The editable branches fill it from the stored answer where
        // the type has a text part.
        et_text.setText("");

        // Read-only branch. Inputs are disabled, picture slots show the no_image placeholder
        // instead of stored pictures, and the method returns before any listener is registered.
        if (quesCheck) {

            // Disables the checkbox, text box and radios so that nothing can be changed. The
            // resolved state and the yes/no answer are not copied into the widgets in this branch.
            cb_option.setEnabled(false);
            et_text.setClickable(false);
            et_text.setEnabled(false);
            et_text.setFocusableInTouchMode(false);
            rb_yes.setEnabled(false);
            rb_no.setEnabled(false);
            rg_yn.setEnabled(false);
            // String switch on the option type. Matching is exact and case-sensitive, so a type
            // spelled any other way falls to default and keeps the layout's own visibility.
            switch (item.getOptionType()) {

                // Plain yes/no: the text box is hidden and the radio group shown. Both radios were
                // disabled above.
                case "Yes/No":
                    et_text.setVisibility(View.GONE);
                    rg_yn.setVisibility(View.VISIBLE);
                    break;

                // Only the radio group is hidden. The text box keeps the layout's visibility and
                // stays empty, because this branch does not copy the stored answer into it.
                case "Open End":
                    rg_yn.setVisibility(View.GONE);
                    break;

                // The radio group is shown. The text box is left as the layout defines it and
                // stays disabled and empty.
                case "Yes/No + Open End":
                    rg_yn.setVisibility(View.VISIBLE);
                    break;

                // All four slots are shown with the placeholder drawable and made non-clickable.
                // Stored images are not drawn in read-only mode.
                case "Yes/No + 4 Pictures":
                    et_text.setVisibility(View.GONE);
                    rg_yn.setVisibility(View.VISIBLE);
                    iv_images.setVisibility(View.VISIBLE);
                    iv_images2.setVisibility(View.VISIBLE);
                    iv_images3.setVisibility(View.VISIBLE);
                    iv_images4.setVisibility(View.VISIBLE);

                    iv_images.setImageResource(R.drawable.no_image);
                    iv_images2.setImageResource(R.drawable.no_image);
                    iv_images3.setImageResource(R.drawable.no_image);
                    iv_images4.setImageResource(R.drawable.no_image);

                    iv_images.setClickable(false);
                    iv_images2.setClickable(false);
                    iv_images3.setClickable(false);
                    iv_images4.setClickable(false);


                    break;

                // Two slots are shown with placeholders. Slots three and four keep the layout's
                // visibility.
                case "Yes/No + 2 Pictures":
                    et_text.setVisibility(View.GONE);
                    rg_yn.setVisibility(View.VISIBLE);
                    iv_images.setVisibility(View.VISIBLE);
                    iv_images2.setVisibility(View.VISIBLE);

                    iv_images.setImageResource(R.drawable.no_image);
                    iv_images2.setImageResource(R.drawable.no_image);

                    iv_images.setClickable(false);
                    iv_images2.setClickable(false);
                    break;

                // The text box is shown, and all four slots get placeholders and are made
                // non-clickable. Their visibility is left as the layout defines it.
                case "Open End + 4 Pictures":
                    et_text.setVisibility(View.VISIBLE);

                    iv_images.setImageResource(R.drawable.no_image);
                    iv_images2.setImageResource(R.drawable.no_image);
                    iv_images3.setImageResource(R.drawable.no_image);
                    iv_images4.setImageResource(R.drawable.no_image);

                    iv_images.setClickable(false);
                    iv_images2.setClickable(false);
                    iv_images3.setClickable(false);
                    iv_images4.setClickable(false);
                    break;

                // The radios are replaced by the flag label. The label is shown but made
                // non-clickable, and its popup listener is never attached in this branch anyway.
                case "Two pictures + Yes/No/NA/Open End":
                    rg_yn.setVisibility(View.GONE);

                    iv_images.setVisibility(View.VISIBLE);
                    iv_images2.setVisibility(View.VISIBLE);
                    et_text.setVisibility(View.VISIBLE);
                    tv_opt_sp.setVisibility(View.VISIBLE);

                    tv_opt_sp.setClickable(false);

                    iv_images.setImageResource(R.drawable.no_image);
                    iv_images2.setImageResource(R.drawable.no_image);

                    iv_images.setClickable(false);
                    iv_images2.setClickable(false);

                    // The stored flag is shown as label text. The text box is hidden when there is
                    // no flag or when the flag equals NA in any letter case. For example, a flag
                    // of "na" hides it.
                    if (process.getOpenEndAnswerFlag() != null) {

                        tv_opt_sp.setText(process.getOpenEndAnswerFlag());

                        if (process.getOpenEndAnswerFlag().equalsIgnoreCase("NA")) {
                            et_text.setVisibility(View.GONE);
                        }

                    } else {
                        et_text.setVisibility(View.GONE);
                    }


                    break;

                // A single slot is shown with the placeholder, alongside the visible radio group.
                case "Yes/No + 1 Picture":
                    et_text.setVisibility(View.GONE);
                    rg_yn.setVisibility(View.VISIBLE);
                    iv_images.setVisibility(View.VISIBLE);
                    iv_images.setImageResource(R.drawable.no_image);
                    iv_images.setClickable(false);
                    break;

                // The text box is shown and two slots get placeholders. Their visibility comes
                // from the layout.
                case "Open End + 2 Pictures":

                    et_text.setVisibility(View.VISIBLE);
                    iv_images.setImageResource(R.drawable.no_image);
                    iv_images2.setImageResource(R.drawable.no_image);
                    iv_images.setClickable(false);
                    iv_images2.setClickable(false);
                    break;

                // The text box and the first slot are shown. The slot carries only the
                // placeholder.
                case "Open End + 1 Picture":

                    et_text.setVisibility(View.VISIBLE);
                    iv_images.setVisibility(View.VISIBLE);
                    iv_images.setImageResource(R.drawable.no_image);
                    iv_images.setClickable(false);
                    break;

                // The four-picture version of the flag layout: all four slots get placeholders,
                // and the flag label is shown but not clickable.
                case "Four pictures + Yes/No/NA/Open End":

                    rg_yn.setVisibility(View.GONE);
                    iv_images.setVisibility(View.VISIBLE);
                    iv_images2.setVisibility(View.VISIBLE);
                    iv_images3.setVisibility(View.VISIBLE);
                    iv_images4.setVisibility(View.VISIBLE);
                    et_text.setVisibility(View.VISIBLE);
                    tv_opt_sp.setVisibility(View.VISIBLE);

                    tv_opt_sp.setClickable(false);

                    iv_images.setImageResource(R.drawable.no_image);
                    iv_images2.setImageResource(R.drawable.no_image);
                    iv_images3.setImageResource(R.drawable.no_image);
                    iv_images4.setImageResource(R.drawable.no_image);

                    iv_images.setClickable(false);
                    iv_images2.setClickable(false);
                    iv_images3.setClickable(false);
                    iv_images4.setClickable(false);


                    // Same flag rule as the two-picture case: no flag, or NA in any case, hides
                    // the text box. Any other flag leaves it visible.
                    if (process.getOpenEndAnswerFlag() != null) {

                        tv_opt_sp.setText(process.getOpenEndAnswerFlag());

                        if (process.getOpenEndAnswerFlag().equalsIgnoreCase("NA")) {
                            et_text.setVisibility(View.GONE);
                        }

                    } else {
                        et_text.setVisibility(View.GONE);
                    }
                    break;

                default:
                    break;

            }

            // Returning here means none of the listeners further down exist on a read-only row, so
            // no AddQuestionListener method can be reached from it.
            return v;

        }

        // The checkbox is set before its change listener is registered further down. Restoring the
        // resolved state therefore does not call setQuestIsResolved. A fresh inflate leaves it
        // unchecked when the process is not resolved.
        if (process.isResolved()) {
            cb_option.setChecked(true);
        }

        // Editable branch. Each type shows its widgets and copies the stored answer and pictures
        // into them. The text box is filled before the TextWatcher is added further down, so
        // loading the stored text is not reported back as an edit.
        switch (item.getOptionType()) {

            case "Yes/No":
                et_text.setVisibility(View.GONE);
                rg_yn.setVisibility(View.VISIBLE);

                // An empty yes/no answer leaves both radios unchecked. Otherwise "Yes" or "No" is
                // matched ignoring case, and any other value also leaves both unchecked. The
                // answer must be non-null here, since equals is called on it directly.
                if (!process.getYesNoAnswer().equals("")) {
                    if (process.getYesNoAnswer().equalsIgnoreCase("Yes")) {
                        rb_yes.setChecked(true);
                    } else if (process.getYesNoAnswer().equalsIgnoreCase("No")) {
                        rb_no.setChecked(true);
                    }
                }

                break;

            // Only the text part applies. The stored open-end answer goes into the box, which
            // keeps the layout's visibility.
            case "Open End":
                rg_yn.setVisibility(View.GONE);
                et_text.setText(process.getOpenEndAnswer());
                break;

            // Both the radios and the text box are filled from the stored answer, using the same
            // empty-string and letter-case rules as the plain yes/no case.
            case "Yes/No + Open End":
                rg_yn.setVisibility(View.VISIBLE);

                et_text.setText(process.getOpenEndAnswer());
                if (!process.getYesNoAnswer().equals("")) {
                    if (process.getYesNoAnswer().equalsIgnoreCase("Yes")) {
                        rb_yes.setChecked(true);
                    } else if (process.getYesNoAnswer().equalsIgnoreCase("No")) {
                        rb_no.setChecked(true);
                    }
                }
                break;

            // Yes/no with four picture slots. All four slots are made visible so that empty ones
            // can still be tapped to add a picture.
            case "Yes/No + 4 Pictures":
                et_text.setVisibility(View.GONE);
                rg_yn.setVisibility(View.VISIBLE);

                iv_images.setVisibility(View.VISIBLE);
                iv_images2.setVisibility(View.VISIBLE);
                iv_images3.setVisibility(View.VISIBLE);
                iv_images4.setVisibility(View.VISIBLE);

                if (!process.getYesNoAnswer().equals("")) {
                    if (process.getYesNoAnswer().equalsIgnoreCase("Yes")) {
                        rb_yes.setChecked(true);
                    } else if (process.getYesNoAnswer().equalsIgnoreCase("No")) {
                        rb_no.setChecked(true);
                    }
                }

                // Pictures are drawn only when Utill.checkImage accepts the list. The branch is
                // then picked by list size, filling that many slots in order. For example, a size
                // of 3 fills slots one to three and shows their delete icons, while slot four
                // keeps no picture and no delete icon. A list of five or more matches none of the
                // branches and fills no slot.
                if (Utill.checkImage(process.getImages())) {

                    if (process.getImages().size() == 1) {
                        // Clears the layout's drawable before the stored picture goes in. Each
                        // filled slot also gets its delete icon, which matches the size checks in
                        // the delete handlers below.
                        iv_images.setImageBitmap(null);
                        iv_images_delete.setVisibility(View.VISIBLE);
                        // Each entry is tested for the image_contain string resource. If it
                        // contains it, the entry and the slot's progress bar are passed to
                        // ImageEditUtil.loadImageWithPicasso. Otherwise the entry is turned into a
                        // bitmap by Utill.getStringToBitMap and set on the slot directly. The same
                        // test is repeated for every slot in every picture branch below.
                        if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                        }else {
                            iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                        }
                    } else if (process.getImages().size() == 2) {
                        iv_images.setImageBitmap(null);
                        iv_images_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                        }else {
                            iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                        }

                        iv_images2.setImageBitmap(null);
                        iv_images2_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(1).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images2, process.getImages().get(1), pb_images2);
                        }else {
                            iv_images2.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(1)));
                        }

                    } else if (process.getImages().size() == 3) {
                        iv_images.setImageBitmap(null);
                        iv_images_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                        }else {
                            iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                        }

                        iv_images2.setImageBitmap(null);
                        iv_images2_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(1).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images2, process.getImages().get(1), pb_images2);
                        }else {
                            iv_images2.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(1)));
                        }

                        iv_images3.setImageBitmap(null);
                        iv_images3_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(2).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images3, process.getImages().get(2), pb_images3);
                        }else {
                            iv_images3.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(2)));
                        }

                    } else if (process.getImages().size() == 4) {
                        iv_images.setImageBitmap(null);
                        iv_images_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                        }else {
                            iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                        }

                        iv_images2.setImageBitmap(null);
                        iv_images2_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(1).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images2, process.getImages().get(1), pb_images2);
                        }else {
                            iv_images2.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(1)));
                        }

                        iv_images3.setImageBitmap(null);
                        iv_images3_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(2).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images3, process.getImages().get(2), pb_images3);
                        }else {
                            iv_images3.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(2)));
                        }

                        iv_images4.setImageBitmap(null);
                        iv_images4_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(3).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images4, process.getImages().get(3), pb_images4);
                        }else {
                            iv_images4.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(3)));
                        }
                    }
                }

                break;

            // Two slots are shown, but the size ladder below is the same as in the four-picture
            // case. A list of three or four entries also fills slots three and four, whose
            // visibility is left to the layout.
            case "Yes/No + 2 Pictures":
                et_text.setVisibility(View.GONE);
                rg_yn.setVisibility(View.VISIBLE);

                iv_images.setVisibility(View.VISIBLE);
                iv_images2.setVisibility(View.VISIBLE);

                if (!process.getYesNoAnswer().equals("")) {
                    if (process.getYesNoAnswer().equalsIgnoreCase("Yes")) {
                        rb_yes.setChecked(true);
                    } else if (process.getYesNoAnswer().equalsIgnoreCase("No")) {
                        rb_no.setChecked(true);
                    }
                }

                // Same checkImage gate and size ladder as above. Slot n gets entry n-1 and
                // progress bar n.
                if (Utill.checkImage(process.getImages())) {

                    if (process.getImages().size() == 1) {
                        iv_images.setImageBitmap(null);
                        iv_images_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                        }else {
                            iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                        }
                        // The single-image branch shows slot one's delete icon a second time. The
                        // repeat changes nothing, since the icon is already visible.
                        iv_images_delete.setVisibility(View.VISIBLE);
                    } else if (process.getImages().size() == 2) {
                        iv_images_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                        }else {
                            iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                        }

                        iv_images2.setImageBitmap(null);
                        iv_images2_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(1).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images2, process.getImages().get(1), pb_images2);
                        }else {
                            iv_images2.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(1)));
                        }

                    } else if (process.getImages().size() == 3) {
                        iv_images.setImageBitmap(null);
                        iv_images_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                        }else {
                            iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                        }

                        iv_images2.setImageBitmap(null);
                        iv_images2_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(1).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images2, process.getImages().get(1), pb_images2);
                        }else {
                            iv_images2.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(1)));
                        }

                        iv_images3.setImageBitmap(null);
                        iv_images3_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(2).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images3, process.getImages().get(2), pb_images3);
                        }else {
                            iv_images3.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(2)));
                        }

                    } else if (process.getImages().size() == 4) {
                        iv_images.setImageBitmap(null);
                        iv_images_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                        }else {
                            iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                        }

                        iv_images2.setImageBitmap(null);
                        iv_images2_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(1).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images2, process.getImages().get(1), pb_images2);
                        }else {
                            iv_images2.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(1)));
                        }

                        iv_images3.setImageBitmap(null);
                        iv_images3_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(2).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images3, process.getImages().get(2), pb_images3);
                        }else {
                            iv_images3.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(2)));
                        }

                        iv_images4.setImageBitmap(null);
                        iv_images4_delete.setVisibility(View.VISIBLE);
                        iv_images4_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(3).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images4, process.getImages().get(3), pb_images4);
                        }else {
                            iv_images4.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(3)));
                        }
                    }
                }

                break;

            // The text box is filled and all four slots are shown. Pictures follow the shared
            // ladder, so an empty list leaves all four as empty tap targets.
            case "Open End + 4 Pictures":
                et_text.setVisibility(View.VISIBLE);

                iv_images.setVisibility(View.VISIBLE);
                iv_images2.setVisibility(View.VISIBLE);
                iv_images3.setVisibility(View.VISIBLE);
                iv_images4.setVisibility(View.VISIBLE);

                et_text.setText(process.getOpenEndAnswer());

                if (Utill.checkImage(process.getImages())) {

                    if (process.getImages().size() == 1) {
                        iv_images.setImageBitmap(null);
                        iv_images_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                        }else {
                            iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                        }
                    } else if (process.getImages().size() == 2) {
                        iv_images.setImageBitmap(null);
                        iv_images_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                        }else {
                            iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                        }

                        iv_images2.setImageBitmap(null);
                        iv_images2_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(1).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images2, process.getImages().get(1), pb_images2);
                        }else {
                            iv_images2.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(1)));
                        }

                    } else if (process.getImages().size() == 3) {
                        iv_images.setImageBitmap(null);
                        iv_images_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                        }else {
                            iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                        }

                        iv_images2.setImageBitmap(null);
                        iv_images2_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(1).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images2, process.getImages().get(1), pb_images2);
                        }else {
                            iv_images2.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(1)));
                        }

                        iv_images3.setImageBitmap(null);
                        iv_images3_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(2).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images3, process.getImages().get(2), pb_images3);
                        }else {
                            iv_images3.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(2)));
                        }

                    } else if (process.getImages().size() == 4) {
                        iv_images.setImageBitmap(null);
                        iv_images_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                        }else {
                            iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                        }

                        iv_images2.setImageBitmap(null);
                        iv_images2_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(1).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images2, process.getImages().get(1), pb_images2);
                        }else {
                            iv_images2.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(1)));
                        }

                        iv_images3.setImageBitmap(null);
                        iv_images3_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(2).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images3, process.getImages().get(2), pb_images3);
                        }else {
                            iv_images3.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(2)));
                        }

                        iv_images4.setImageBitmap(null);
                        iv_images4_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(3).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images4, process.getImages().get(3), pb_images4);
                        }else {
                            iv_images4.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(3)));
                        }
                    }
                }

                break;

            case "Two pictures + Yes/No/NA/Open End":
                // The text box starts hidden here and is shown only when the stored flag is Yes,
                // No or Open End.
                et_text.setVisibility(View.GONE);

                // Both slots and the flag label are shown whatever the flag is, before the flag
                // checks below may hide the slots again.
                iv_images.setVisibility(View.VISIBLE);
                iv_images2.setVisibility(View.VISIBLE);
                tv_opt_sp.setVisibility(View.VISIBLE);

                // The stored answer goes into the box even while it is hidden, so it is already
                // there when a Yes, No or Open End flag makes the box visible.
                et_text.setText(process.getOpenEndAnswer());

                et_text.setText(process.getOpenEndAnswer());

                // The flag is matched ignoring case against the four titles the popup writes: Yes,
                // No, NA and Open End. A known flag sets selection back to true after the reset at
                // the start of the method.
                if (process.getOpenEndAnswerFlag() != null) {

                    tv_opt_sp.setText(process.getOpenEndAnswerFlag());

                    if (process.getOpenEndAnswerFlag().equalsIgnoreCase("Yes")) {
                        process.setSelection(true);
                        et_text.setVisibility(View.VISIBLE);
                    } else if (process.getOpenEndAnswerFlag().equalsIgnoreCase("No")) {
                        process.setSelection(true);
                        et_text.setVisibility(View.VISIBLE);
                    } else if (process.getOpenEndAnswerFlag().equalsIgnoreCase("NA")) {
                        process.setSelection(true);
                        iv_images2.setVisibility(View.GONE);
                        iv_images.setVisibility(View.GONE);
                        et_text.setText("");
                        et_text.setVisibility(View.GONE);
                    } else if (process.getOpenEndAnswerFlag().equalsIgnoreCase("Open End")) {
                        // The "Open End" flag marks the row as selected and shows the text box.
                        process.setSelection(true);
                        et_text.setVisibility(View.VISIBLE);
                    } else {
                        et_text.setText("");
                        et_text.setVisibility(View.GONE);
                        process.setSelection(false);
                    }
                } else {
                    // With no flag, the label is blanked, the text box stays hidden from the start
                    // of this case, and selection stays false.
                    tv_opt_sp.setText("");
                }


                // Stored pictures are loaded even when an NA flag has hidden the slots. The hidden
                // views still hold them, and their delete handlers still check the list size.
                if (Utill.checkImage(process.getImages())) {

                    if (process.getImages().size() == 1) {
                        iv_images.setImageBitmap(null);
                        iv_images_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                        }else {
                            iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                        }
                    } else if (process.getImages().size() == 2) {
                        iv_images.setImageBitmap(null);
                        iv_images_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                        }else {
                            iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                        }

                        iv_images2.setImageBitmap(null);
                        iv_images2_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(1).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images2, process.getImages().get(1), pb_images2);
                        }else {
                            iv_images2.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(1)));
                        }

                    } else if (process.getImages().size() == 3) {
                        iv_images.setImageBitmap(null);
                        iv_images_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                        }else {
                            iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                        }

                        iv_images2.setImageBitmap(null);
                        iv_images2_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(1).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images2, process.getImages().get(1), pb_images2);
                        }else {
                            iv_images2.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(1)));
                        }

                        iv_images3.setImageBitmap(null);
                        iv_images3_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(2).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images3, process.getImages().get(2), pb_images3);
                        }else {
                            iv_images3.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(2)));
                        }

                    } else if (process.getImages().size() == 4) {
                        iv_images.setImageBitmap(null);
                        iv_images_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                        }else {
                            iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                        }

                        iv_images2.setImageBitmap(null);
                        iv_images2_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(1).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images2, process.getImages().get(1), pb_images2);
                        }else {
                            iv_images2.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(1)));
                        }

                        iv_images3.setImageBitmap(null);
                        iv_images3_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(2).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images3, process.getImages().get(2), pb_images3);
                        }else {
                            iv_images3.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(2)));
                        }

                        iv_images4.setImageBitmap(null);
                        iv_images4_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(3).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images4, process.getImages().get(3), pb_images4);
                        }else {
                            iv_images4.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(3)));
                        }
                    }
                }


                break;

            // Single-slot yes/no type. The radios are restored as in the other yes/no types, then
            // at most the first stored picture is drawn.
            case "Yes/No + 1 Picture":
                et_text.setVisibility(View.GONE);
                rg_yn.setVisibility(View.VISIBLE);

                iv_images.setVisibility(View.VISIBLE);

                if (!process.getYesNoAnswer().equals("")) {
                    if (process.getYesNoAnswer().equalsIgnoreCase("Yes")) {
                        rb_yes.setChecked(true);
                    } else if (process.getYesNoAnswer().equalsIgnoreCase("No")) {
                        rb_no.setChecked(true);
                    }
                }

                // Only entry 0 is drawn, and only when the list passes checkImage and is
                // non-empty. For example, a list of three pictures still fills just the first
                // slot.
                if (Utill.checkImage(process.getImages()) && process.getImages().size() > 0) {
                    iv_images.setImageBitmap(null);
                    iv_images_delete.setVisibility(View.VISIBLE);
                    if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                        ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                    }else {
                        iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                    }
                }

                break;

            // Text box and two slots are shown. The picture ladder below can still fill slots
            // three and four when the list holds more than two entries.
            case "Open End + 2 Pictures":

                et_text.setVisibility(View.VISIBLE);

                iv_images.setVisibility(View.VISIBLE);
                iv_images2.setVisibility(View.VISIBLE);

                // Logs the stored open-end answer before it is put into the box. This is
                // diagnostic only.
                Log.e(TAG, "getView: " + process.getOpenEndAnswer());
                et_text.setText(process.getOpenEndAnswer());

                if (Utill.checkImage(process.getImages())) {
                    if (process.getImages().size() == 1) {

                        // Logs whether the first picture contains the image_contain string, which
                        // decides how it is loaded just below.
                        Log.e(TAG, "Open End + 2 Pictures getView: " + process.getImages().get(0).contains(context.getString(R.string.image_contain)));

                        iv_images.setImageBitmap(null);
                        iv_images_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                        }else {
                            iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                        }
                    } else if (process.getImages().size() == 2) {
                        iv_images.setImageBitmap(null);
                        iv_images_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                        }else {
                            iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                        }

                        iv_images2.setImageBitmap(null);
                        iv_images2_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(1).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images2, process.getImages().get(1), pb_images2);
                        }else {
                            iv_images2.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(1)));
                        }

                    } else if (process.getImages().size() == 3) {
                        iv_images.setImageBitmap(null);
                        iv_images_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                        }else {
                            iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                        }

                        iv_images2.setImageBitmap(null);
                        iv_images2_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(1).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images2, process.getImages().get(1), pb_images2);
                        }else {
                            iv_images2.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(1)));
                        }

                        iv_images3.setImageBitmap(null);
                        iv_images3_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(2).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images3, process.getImages().get(2), pb_images3);
                        }else {
                            iv_images3.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(2)));
                        }

                    } else if (process.getImages().size() == 4) {
                        iv_images.setImageBitmap(null);
                        iv_images_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                        }else {
                            iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                        }

                        iv_images2.setImageBitmap(null);
                        iv_images2_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(1).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images2, process.getImages().get(1), pb_images2);
                        }else {
                            iv_images2.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(1)));
                        }

                        iv_images3.setImageBitmap(null);
                        iv_images3_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(2).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images3, process.getImages().get(2), pb_images3);
                        }else {
                            iv_images3.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(2)));
                        }

                        iv_images4.setImageBitmap(null);
                        iv_images4_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(3).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images4, process.getImages().get(3), pb_images4);
                        }else {
                            iv_images4.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(3)));
                        }
                    }
                }

                break;

            // One slot plus the text box. When checkImage accepts the list, entry 0 is drawn
            // without a separate size check.
            case "Open End + 1 Picture":

                et_text.setVisibility(View.VISIBLE);

                iv_images.setVisibility(View.VISIBLE);

                if (Utill.checkImage(process.getImages())) {

                    iv_images.setImageBitmap(null);
                    iv_images_delete.setVisibility(View.VISIBLE);
                    if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                        ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                    }else {
                        iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                    }
                }

                // The text is filled after the picture so that both parts of the answer are
                // restored. The watcher is still not registered, so nothing is reported.
                et_text.setText(process.getOpenEndAnswer());

                break;

            // The four-picture version of the flag type. The text box starts hidden and is shown
            // only for the Yes, No and Open End flags, in the same way as the two-picture case
            // above.
            case "Four pictures + Yes/No/NA/Open End":

                et_text.setVisibility(View.GONE);

                iv_images.setVisibility(View.VISIBLE);
                iv_images2.setVisibility(View.VISIBLE);
                tv_opt_sp.setVisibility(View.VISIBLE);
                iv_images3.setVisibility(View.VISIBLE);
                iv_images4.setVisibility(View.VISIBLE);

                // The stored text is loaded while the box is hidden, so showing it for a Yes, No
                // or Open End flag reveals the saved answer.
                et_text.setText(process.getOpenEndAnswer());

                // The flag is shown on the label and matched ignoring case. A missing flag blanks
                // the label and leaves the text hidden.
                if (process.getOpenEndAnswerFlag() != null) {

                    tv_opt_sp.setText(process.getOpenEndAnswerFlag());

                    if (process.getOpenEndAnswerFlag().equalsIgnoreCase("Yes")) {
                        process.setSelection(true);
                        et_text.setVisibility(View.VISIBLE);
                    } else if (process.getOpenEndAnswerFlag().equalsIgnoreCase("No")) {
                        process.setSelection(true);
                        et_text.setVisibility(View.VISIBLE);
                    } else if (process.getOpenEndAnswerFlag().equalsIgnoreCase("NA")) {
                        // NA hides all four picture slots here.
                        process.setSelection(true);
                        iv_images2.setVisibility(View.GONE);
                        iv_images.setVisibility(View.GONE);
                        iv_images3.setVisibility(View.GONE);
                        iv_images4.setVisibility(View.GONE);
                        et_text.setText("");
                        et_text.setVisibility(View.GONE);
                    } else if (process.getOpenEndAnswerFlag().equalsIgnoreCase("Open End")) {
                        process.setSelection(true);
                        et_text.setVisibility(View.VISIBLE);
                    } else {
                        et_text.setText("");
                        et_text.setVisibility(View.GONE);
                        process.setSelection(false);
                    }
                } else {
                    tv_opt_sp.setText("");
                }


                // The shared picture ladder runs whatever the flag. Under NA the pictures are
                // drawn into hidden slots.
                if (Utill.checkImage(process.getImages())) {

                    if (process.getImages().size() == 1) {
                        iv_images.setImageBitmap(null);
                        iv_images_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                        }else {
                            iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                        }
                    } else if (process.getImages().size() == 2) {
                        iv_images.setImageBitmap(null);
                        iv_images_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                        }else {
                            iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                        }

                        iv_images2.setImageBitmap(null);
                        iv_images2_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(1).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images2, process.getImages().get(1), pb_images2);
                        }else {
                            iv_images2.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(1)));
                        }

                    } else if (process.getImages().size() == 3) {
                        iv_images.setImageBitmap(null);
                        iv_images_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                        }else {
                            iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                        }

                        iv_images2.setImageBitmap(null);
                        iv_images2_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(1).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images2, process.getImages().get(1), pb_images2);
                        }else {
                            iv_images2.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(1)));
                        }

                        iv_images3.setImageBitmap(null);
                        iv_images3_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(2).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images3, process.getImages().get(2), pb_images3);
                        }else {
                            iv_images3.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(2)));
                        }

                    } else if (process.getImages().size() == 4) {
                        iv_images.setImageBitmap(null);
                        iv_images_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(0).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images, process.getImages().get(0), pb_images1);
                        }else {
                            iv_images.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(0)));
                        }

                        iv_images2.setImageBitmap(null);
                        iv_images2_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(1).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images2, process.getImages().get(1), pb_images2);
                        }else {
                            iv_images2.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(1)));
                        }

                        iv_images3.setImageBitmap(null);
                        iv_images3_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(2).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images3, process.getImages().get(2), pb_images3);
                        }else {
                            iv_images3.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(2)));
                        }

                        iv_images4.setImageBitmap(null);
                        iv_images4_delete.setVisibility(View.VISIBLE);
                        if (process.getImages().get(3).contains(context.getString(R.string.image_contain))){
                            ImageEditUtil.loadImageWithPicasso(iv_images4, process.getImages().get(3), pb_images4);
                        }else {
                            iv_images4.setImageBitmap(Utill.getStringToBitMap(process.getImages().get(3)));
                        }
                    }
                }

                break;

            default:
                break;

        }

        // Each text change sends the trimmed full text and the position to setQuesEditText. It is
        // registered after binding, so only later changes fire it. These include a user's typing
        // and the setText calls in the flag popup below, which send the option's Yes or No
        // description as the new text.
        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                listener.setQuesEditText(et_text.getText().toString().trim(), position);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // A tap on slot n sends the slot number 1 to 4 and the row position to setQuesImages.
        // Setting a click listener also makes the view clickable again, whatever the layout
        // defined.
        iv_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.setQuesImages(1, position);
            }
        });

        iv_images2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.setQuesImages(2, position);
            }
        });

        iv_images3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.setQuesImages(3, position);
            }
        });

        iv_images4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.setQuesImages(4, position);
            }
        });

        // Row objects captured by the delete and long-press handlers and by the popup. They hold
        // the process bound in this call, while the popup itself fetches the entry again from
        // subList by position.
        final QuestionOptionsItem finalOption2 = item;
        final OptionAProcess finalProcess = process;
        // The delete icon of slot n opens the confirmation dialog only when checkImage accepts the
        // list and it holds at least n pictures. For example, with two pictures, slot three's icon
        // does nothing.
        iv_images_delete.setOnClickListener(view -> {
            if (Utill.checkImage(finalProcess.getImages()) && finalProcess.getImages().size() >= 1) {
                showLonnPressImageDialog(1, position, finalOption2, finalProcess);
            }
        });

        // A long press on a filled slot opens the same dialog. Returning true consumes the event,
        // so the ordinary tap that would ask setQuesImages for a new picture does not fire as
        // well.
        iv_images.setOnLongClickListener(view -> {
            if (Utill.checkImage(finalProcess.getImages()) && finalProcess.getImages().size() >= 1) {
                showLonnPressImageDialog(1, position, finalOption2, finalProcess);
            }
            return true;
        });

        // Slot two needs at least two stored pictures before its dialog can open.
        iv_images2_delete.setOnClickListener(view -> {
            if (Utill.checkImage(finalProcess.getImages()) && finalProcess.getImages().size() >= 2) {
                showLonnPressImageDialog(2, position, finalOption2, finalProcess);
            }
        });

        // A long press on slot two uses the same two-picture check and consumes the event even
        // when no dialog opens.
        iv_images2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (Utill.checkImage(finalProcess.getImages()) && finalProcess.getImages().size() >= 2) {
                    showLonnPressImageDialog(2, position, finalOption2, finalProcess);
                }
                return true;
            }
        });

        // Slot three's delete icon needs at least three stored pictures.
        iv_images3_delete.setOnClickListener(view -> {
            if (Utill.checkImage(finalProcess.getImages()) && finalProcess.getImages().size() >= 3) {
                showLonnPressImageDialog(3, position, finalOption2, finalProcess);
            }
        });

        // A long press on slot three mirrors its delete icon's three-picture rule.
        iv_images3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (Utill.checkImage(finalProcess.getImages()) && finalProcess.getImages().size() >= 3) {
                    showLonnPressImageDialog(3, position, finalOption2, finalProcess);
                }
                return true;
            }
        });

        // Slot four uses equality with 4 rather than at-least. Since the ladder fills at most four
        // slots, both forms behave the same for lists of up to four.
        iv_images4_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utill.checkImage(finalProcess.getImages()) && finalProcess.getImages().size() == 4) {
                    showLonnPressImageDialog(4, position, finalOption2, finalProcess);
                }
            }
        });

        iv_images4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press on slot four also needs exactly four pictures. The event is
                // consumed either way.
                if (Utill.checkImage(finalProcess.getImages()) && finalProcess.getImages().size() == 4) {
                    showLonnPressImageDialog(4, position, finalOption2, finalProcess);
                }
                return true;
            }
        });

        // Reports the new resolved state with the row position. It is registered after the
        // checkbox was restored above, so only user changes reach setQuestIsResolved.
        cb_option.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    listener.setQuestIsResolved(true, position);
                } else {
                    listener.setQuestIsResolved(false, position);
                }
            }
        });

        // Sends the radio's displayed label as the answer. The binding code compares stored
        // answers with "Yes" and "No" ignoring case, so these labels must match those words for
        // the choice to show again after a rebind. It uses click rather than checked-change, so
        // restoring a radio during binding sends nothing.
        rb_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.setQuestRadio(rb_no.getText().toString(), position);
            }
        });

        rb_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.setQuestRadio(rb_yes.getText().toString(), position);
            }
        });

        // Tapping the flag label opens a popup built from menu option_sp. Each menu choice stores
        // its title as the flag on the row's answer.
        tv_opt_sp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //show a popup menu
                PopupMenu popupMenu = new PopupMenu(context, tv_opt_sp);

                popupMenu.getMenuInflater().inflate(R.menu.option_sp, popupMenu.getMenu());

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // Inside this listener, item is the MenuItem and hides the row's option
                        // item, which is why the option is reached through finalOption2.
                        switch (item.getItemId()) {

                            case R.id.yes:
                                // Yes fills the box with the option's Yes description. The
                                // TextWatcher is already registered, so this text is also sent to
                                // setQuesEditText.
                                et_text.setText(finalOption2.getOptionDescriptionYes());
                                // The answer is read again from subList by position, not from the
                                // captured process, so this change lands on whatever entry the
                                // adapter holds at that index now.
                                OptionAProcess process = subList.get(position);
                                // The flag is the menu title itself. It must read Yes, No, NA or
                                // Open End, in any case, for the next bind to pick the matching
                                // branch. Any other title hides the box and unselects the row.
                                process.setOpenEndAnswerFlag("" + item.getTitle().toString());
                                // For Yes or No titles, the yes/no answer becomes the text now in
                                // the box, which is the description just set. For example, a Yes
                                // description of "Clean" stores "Clean" as the yes/no answer.
                                if (item.getTitle().toString().equalsIgnoreCase("Yes") || item.getTitle().toString().equalsIgnoreCase("No")) {
                                    process.setYesNoAnswer(et_text.getText().toString());
                                }
                                // Selection is set here, but the rebind clears it and sets it
                                // again from the stored flag, so the flag is what decides it.
                                process.setSelection(true);

                                // Removing and re-adding at the same index keeps the list size and
                                // order. The same object returns to its place.
                                subList.remove(position);
                                subList.add(position, process);

                                et_text.setVisibility(View.VISIBLE);
                                // The rebind draws a new row view from the updated answer, so the
                                // text box visibility set on the line above applies only to this
                                // view, which is about to be replaced.
                                MyQuesCustListAdapter2.this.notifyDataSetChanged();
                                // The listener receives the text box, the chosen title, a
                                // visibility marker and the position. The marker is "Yes" in the
                                // branches that show the box and "No" in the NA branch that hides
                                // it.
                                listener.setQuestOtpVisible(et_text, item.getTitle().toString(), "Yes", position);
                                return true;

                            // No works like Yes but uses the option's No description, which is
                            // also sent through the TextWatcher.
                            case R.id.no:
                                et_text.setText(finalOption2.getOptionDescriptionNo());
                                OptionAProcess process2 = subList.get(position);
                                process2.setOpenEndAnswerFlag("" + item.getTitle().toString());
                                if (item.getTitle().toString().equalsIgnoreCase("Yes") || item.getTitle().toString().equalsIgnoreCase("No")) {
                                    process2.setYesNoAnswer(et_text.getText().toString());
                                }
                                process2.setSelection(true);

                                subList.remove(position);
                                subList.add(position, process2);

                                et_text.setVisibility(View.VISIBLE);
                                MyQuesCustListAdapter2.this.notifyDataSetChanged();
                                listener.setQuestOtpVisible(et_text, item.getTitle().toString(), "Yes", position);
                                return true;

                            // NA leaves the box text unchanged and stores only the flag. The
                            // rebind then hides the picture slots and clears the box for this
                            // flag.
                            case R.id.na:
                                OptionAProcess process3 = subList.get(position);
                                process3.setOpenEndAnswerFlag("" + item.getTitle().toString());
                                if (item.getTitle().toString().equalsIgnoreCase("Yes") || item.getTitle().toString().equalsIgnoreCase("No")) {
                                    process3.setYesNoAnswer(et_text.getText().toString());
                                }
                                process3.setSelection(true);

                                subList.remove(position);
                                subList.add(position, process3);

                                // The box is hidden here and the listener gets the "No" marker.
                                et_text.setVisibility(View.GONE);
                                MyQuesCustListAdapter2.this.notifyDataSetChanged();
                                listener.setQuestOtpVisible(et_text, item.getTitle().toString(), "No", position);
                                return true;

                            case R.id.openend:
                                // Open End keeps whatever the box holds, and the rebind that
                                // follows shows the box for this flag.
                                OptionAProcess process4 = subList.get(position);
                                process4.setOpenEndAnswerFlag("" + item.getTitle().toString());
                                if (item.getTitle().toString().equalsIgnoreCase("Yes") || item.getTitle().toString().equalsIgnoreCase("No")) {
                                    process4.setYesNoAnswer(et_text.getText().toString());
                                }
                                process4.setSelection(true);

                                subList.remove(position);
                                subList.add(position, process4);

                                et_text.setVisibility(View.VISIBLE);
                                MyQuesCustListAdapter2.this.notifyDataSetChanged();
                                listener.setQuestOtpVisible(et_text, item.getTitle().toString(), "Yes", position);
                                return true;

                        }

                        // Any other menu id is still reported as handled, so the click is consumed
                        // without changing the answer.
                        return true;
                    }
                });

                popupMenu.show();
            }
        });

        return v;
    }

    /**
     * The dialog's wording and buttons depend on whether the option is required. OK always calls
     * setQuesImagesLong with the slot number, the row position and the required flag, leaving the
     * listener to decide between replacing and deleting.
     */
    private void showLonnPressImageDialog(int imgPoss, int poss, QuestionOptionsItem option, OptionAProcess process) {
        String message = "";
        // For a required option the message says the picture can only be replaced, and no cancel
        // button is added below.
        if (option.isRequired()) {
            message = "You can't remove the image.It can be only replaced as images are mandatory.";
        } else {
            message = "Do you want to delete it?";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);

        builder.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // OK passes the slot number (1 to 4) and the row position captured when
                        // the dialog was built, plus the required flag.
                        listener.setQuesImagesLong(imgPoss, poss, option.isRequired());
                    }
                });

        // Only optional pictures get a CANCEL button. Its empty handler works because an
        // AlertDialog button dismisses the dialog by default.
        if (!option.isRequired()) {
            builder.setNegativeButton(
                    "CANCEL",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
        }
        // The dialog is built and shown on the context passed to the constructor, which must
        // therefore be able to host a dialog.
        builder.create().show();
    }

    /**
     * Turns a row position into a letter suffix for the header. Positions 0 to 25 map to A to Z,
     * because 65 is the character code of 'A', and anything outside that range becomes "?". For
     * example, position 2 gives "C", lowercased to "c", and position 26 gives "?".
     */
    private String getChildQuestionPoss(int childPos, String option) {

        String child;
        if (childPos >= 0 && childPos <= 25) {
            child = String.valueOf((char) (65 + childPos));
        } else {
            child = "?";
        }

        // The parentheses make quesPoss + 1 an integer sum before string concatenation. For
        // example, quesPoss 2, letter "b" and option "Walls" give "3b. Walls"; without the
        // parentheses the result would be "21b. Walls".
        return (quesPoss + 1) + child.toLowerCase() + ". " + option;
    }

}
