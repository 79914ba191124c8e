/*
 * Gives callers typed access to every view the customer detail layout must contain, so they use
 * fields instead of looking each view up by ID. Instances come only from the static factories.
 * inflate builds the view tree from R.layout.fragment_customer_detail and hands its root to bind.
 * bind finds each required child, wraps the included contact section in its own
 * ContactDetailsBinding, and passes everything to the private constructor. bind throws at the
 * first child it cannot find, so a returned object has no null fields.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;
import com.brareren.audit2.utils.NonScrollExpandableListView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Meets the ViewBinding contract by returning the layout root from getRoot. All fields are final
 * and set once in the constructor, so a binding points at the same views for its whole life.
 */
public final class FragmentCustomerDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot with the narrower ConstraintLayout type; bind casts
     * the view it is given to this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clPremisesDetails;

    @NonNull
    public final CardView cv1;

    @NonNull
    public final CardView cvContact;

    @NonNull
    public final CardView cvLast3Audit;

    @NonNull
    public final CardView cvLast3Meet;

    @NonNull
    public final CardView cvPremisesDetails;

    @NonNull
    public final CardView cvQus;

    @NonNull
    public final NonScrollExpandableListView exLvList;

    /**
     * Unlike the other fields, this holds a nested binding, not a View. bind finds the included
     * layout's view and wraps it with ContactDetailsBinding.bind, so its contents are reached
     * through this object's own fields.
     */
    @NonNull
    public final ContactDetailsBinding includeContactDetail;

    @NonNull
    public final ImageView iv3Audits;

    @NonNull
    public final ImageView iv3Meet;

    /**
     * A CircleImageView from the de.hdodenhof library rather than a framework ImageView, so the
     * layout must declare that class at iv_cust_pic.
     */
    @NonNull
    public final CircleImageView ivCustPic;

    @NonNull
    public final ImageView ivPremisesDetails;

    @NonNull
    public final LinearLayout ll3Audit;

    @NonNull
    public final LinearLayout ll3Meet;

    @NonNull
    public final LinearLayout llCustomerPic;

    @NonNull
    public final RecyclerView rc3Audit;

    @NonNull
    public final RecyclerView rc3Meet;

    @NonNull
    public final RelativeLayout rl3Meet;

    @NonNull
    public final RelativeLayout rl3Pay;

    @NonNull
    public final TextView totalSizeText;

    @NonNull
    public final TextView tv3AutitRcord;

    @NonNull
    public final TextView tv3MeetNorcod;

    @NonNull
    public final TextView tvAddQus;

    @NonNull
    public final TextView tvDee;

    @NonNull
    public final TextView tvIndustryText;

    @NonNull
    public final TextView tvIndustryType;

    @NonNull
    public final TextView tvQuesError;

    @NonNull
    public final TextView tvTotalSize;

    @NonNull
    public final TextView tvUserName;

    /**
     * view, view1 and view2 are typed as plain View, so any view class at those IDs is accepted.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    /**
     * Private, so the only way to get an instance is through bind, which checks every argument
     * before calling it; the constructor itself checks none of them.
     */
    private FragmentCustomerDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPremisesDetails, @NonNull CardView cv1, @NonNull CardView cvContact,
            @NonNull CardView cvLast3Audit, @NonNull CardView cvLast3Meet, @NonNull CardView cvPremisesDetails,
            @NonNull CardView cvQus, @NonNull NonScrollExpandableListView exLvList,
            @NonNull ContactDetailsBinding includeContactDetail, @NonNull ImageView iv3Audits,
            @NonNull ImageView iv3Meet, @NonNull CircleImageView ivCustPic, @NonNull ImageView ivPremisesDetails,
            @NonNull LinearLayout ll3Audit, @NonNull LinearLayout ll3Meet, @NonNull LinearLayout llCustomerPic,
            @NonNull RecyclerView rc3Audit, @NonNull RecyclerView rc3Meet, @NonNull RelativeLayout rl3Meet,
            @NonNull RelativeLayout rl3Pay, @NonNull TextView totalSizeText, @NonNull TextView tv3AutitRcord,
            @NonNull TextView tv3MeetNorcod, @NonNull TextView tvAddQus, @NonNull TextView tvDee,
            @NonNull TextView tvIndustryText, @NonNull TextView tvIndustryType, @NonNull TextView tvQuesError,
            @NonNull TextView tvTotalSize, @NonNull TextView tvUserName, @NonNull View view, @NonNull View view1,
            @NonNull View view2) {
        // Each parameter is stored in the field of the same name. The argument order at the end of
        // bind must match this list, because many parameters share a type, and a swapped pair of
        // CardViews or TextViews would compile but point each field at the wrong view.
        this.rootView = rootView;
        this.clPremisesDetails = clPremisesDetails;
        this.cv1 = cv1;
        this.cvContact = cvContact;
        this.cvLast3Audit = cvLast3Audit;
        this.cvLast3Meet = cvLast3Meet;
        this.cvPremisesDetails = cvPremisesDetails;
        this.cvQus = cvQus;
        this.exLvList = exLvList;
        this.includeContactDetail = includeContactDetail;
        this.iv3Audits = iv3Audits;
        this.iv3Meet = iv3Meet;
        this.ivCustPic = ivCustPic;
        this.ivPremisesDetails = ivPremisesDetails;
        this.ll3Audit = ll3Audit;
        this.ll3Meet = ll3Meet;
        this.llCustomerPic = llCustomerPic;
        this.rc3Audit = rc3Audit;
        this.rc3Meet = rc3Meet;
        this.rl3Meet = rl3Meet;
        this.rl3Pay = rl3Pay;
        this.totalSizeText = totalSizeText;
        this.tv3AutitRcord = tv3AutitRcord;
        this.tv3MeetNorcod = tv3MeetNorcod;
        this.tvAddQus = tvAddQus;
        this.tvDee = tvDee;
        this.tvIndustryText = tvIndustryText;
        this.tvIndustryType = tvIndustryType;
        this.tvQuesError = tvQuesError;
        this.tvTotalSize = tvTotalSize;
        this.tvUserName = tvUserName;
        this.view = view;
        this.view1 = view1;
        this.view2 = view2;
    }

    /**
     * Returns the same object that was passed to bind, already narrowed to ConstraintLayout, so
     * callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater has no container to build layout parameters from, so the
     * root's layout_ attributes in the XML are not applied and the root is attached nowhere; the
     * caller must place getRoot in a view tree itself.
     */
    @NonNull
    public static FragmentCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; when it is true, a null parent makes
     * parent.addView throw NullPointerException.
     */
    @NonNull
    public static FragmentCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, which is
        // the view bind must receive. A non-null parent still supplies the root's layout
        // parameters, and any attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_customer_detail, parent, false);
        if (attachToParent) {
            // The root is attached before bind runs, so if bind then throws for a missing view,
            // the root stays added to parent.
            parent.addView(root);
        }
        // The result is bind's result, so inflate fails the same way bind does.
        return bind(root);
    }

    /**
     * Works on any view tree with a ConstraintLayout root and all the required IDs, not only one
     * built by inflate. Each lookup is assigned to a local of a specific class, and a view of
     * another class at that ID throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public static FragmentCustomerDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // id is declared outside the labeled block and set before each lookup. After any break it
        // still holds the ID that failed, and the code after the block turns it into a name. The
        // only way out of the block without reaching the throw is the return.
        missingId: {
            // Lookups run in this fixed order, so when several views are missing only the earliest
            // is reported. For example, if cv_qus and tv_dee are both absent, the break at cv_qus
            // leaves id at R.id.cv_qus and tv_dee is never checked.
            id = R.id.cl_premises_details;
            ConstraintLayout clPremisesDetails = ViewBindings.findChildViewById(rootView, id);
            if (clPremisesDetails == null) {
                break missingId;
            }

            id = R.id.cv_1;
            CardView cv1 = ViewBindings.findChildViewById(rootView, id);
            if (cv1 == null) {
                break missingId;
            }

            id = R.id.cv_contact;
            CardView cvContact = ViewBindings.findChildViewById(rootView, id);
            if (cvContact == null) {
                break missingId;
            }

            id = R.id.cv_last_3_audit;
            CardView cvLast3Audit = ViewBindings.findChildViewById(rootView, id);
            if (cvLast3Audit == null) {
                break missingId;
            }

            id = R.id.cv_last_3_meet;
            CardView cvLast3Meet = ViewBindings.findChildViewById(rootView, id);
            if (cvLast3Meet == null) {
                break missingId;
            }

            id = R.id.cv_premises_details;
            CardView cvPremisesDetails = ViewBindings.findChildViewById(rootView, id);
            if (cvPremisesDetails == null) {
                break missingId;
            }

            id = R.id.cv_qus;
            CardView cvQus = ViewBindings.findChildViewById(rootView, id);
            if (cvQus == null) {
                break missingId;
            }

            id = R.id.ex_lv_list;
            NonScrollExpandableListView exLvList = ViewBindings.findChildViewById(rootView, id);
            if (exLvList == null) {
                break missingId;
            }

            id = R.id.includeContactDetail;
            // Looked up as a plain View because only the included layout's view is needed here. If
            // it is absent, it is reported under includeContactDetail like any other view.
            View includeContactDetail = ViewBindings.findChildViewById(rootView, id);
            if (includeContactDetail == null) {
                break missingId;
            }
            // The nested bind runs on the included subtree at this point, before iv_3_audits is
            // checked, so whatever it does when one of its own views is missing happens ahead of
            // the remaining lookups here.
            ContactDetailsBinding binding_includeContactDetail = ContactDetailsBinding.bind(includeContactDetail);

            id = R.id.iv_3_audits;
            ImageView iv3Audits = ViewBindings.findChildViewById(rootView, id);
            if (iv3Audits == null) {
                break missingId;
            }

            id = R.id.iv_3_meet;
            ImageView iv3Meet = ViewBindings.findChildViewById(rootView, id);
            if (iv3Meet == null) {
                break missingId;
            }

            id = R.id.iv_cust_pic;
            CircleImageView ivCustPic = ViewBindings.findChildViewById(rootView, id);
            if (ivCustPic == null) {
                break missingId;
            }

            id = R.id.iv_premises_details;
            ImageView ivPremisesDetails = ViewBindings.findChildViewById(rootView, id);
            if (ivPremisesDetails == null) {
                break missingId;
            }

            id = R.id.ll_3_audit;
            LinearLayout ll3Audit = ViewBindings.findChildViewById(rootView, id);
            if (ll3Audit == null) {
                break missingId;
            }

            id = R.id.ll_3_meet;
            LinearLayout ll3Meet = ViewBindings.findChildViewById(rootView, id);
            if (ll3Meet == null) {
                break missingId;
            }

            id = R.id.ll_customer_pic;
            LinearLayout llCustomerPic = ViewBindings.findChildViewById(rootView, id);
            if (llCustomerPic == null) {
                break missingId;
            }

            id = R.id.rc_3_audit;
            RecyclerView rc3Audit = ViewBindings.findChildViewById(rootView, id);
            if (rc3Audit == null) {
                break missingId;
            }

            id = R.id.rc_3_meet;
            RecyclerView rc3Meet = ViewBindings.findChildViewById(rootView, id);
            if (rc3Meet == null) {
                break missingId;
            }

            id = R.id.rl_3_meet;
            RelativeLayout rl3Meet = ViewBindings.findChildViewById(rootView, id);
            if (rl3Meet == null) {
                break missingId;
            }

            id = R.id.rl_3_pay;
            RelativeLayout rl3Pay = ViewBindings.findChildViewById(rootView, id);
            if (rl3Pay == null) {
                break missingId;
            }

            id = R.id.total_size_text;
            TextView totalSizeText = ViewBindings.findChildViewById(rootView, id);
            if (totalSizeText == null) {
                break missingId;
            }

            id = R.id.tv_3_autit_rcord;
            TextView tv3AutitRcord = ViewBindings.findChildViewById(rootView, id);
            if (tv3AutitRcord == null) {
                break missingId;
            }

            id = R.id.tv_3_meet_norcod;
            TextView tv3MeetNorcod = ViewBindings.findChildViewById(rootView, id);
            if (tv3MeetNorcod == null) {
                break missingId;
            }

            id = R.id.tv_add_qus;
            TextView tvAddQus = ViewBindings.findChildViewById(rootView, id);
            if (tvAddQus == null) {
                break missingId;
            }

            id = R.id.tv_dee;
            TextView tvDee = ViewBindings.findChildViewById(rootView, id);
            if (tvDee == null) {
                break missingId;
            }

            id = R.id.tv_industry_text;
            TextView tvIndustryText = ViewBindings.findChildViewById(rootView, id);
            if (tvIndustryText == null) {
                break missingId;
            }

            id = R.id.tv_industry_type;
            TextView tvIndustryType = ViewBindings.findChildViewById(rootView, id);
            if (tvIndustryType == null) {
                break missingId;
            }

            id = R.id.tv_ques_error;
            TextView tvQuesError = ViewBindings.findChildViewById(rootView, id);
            if (tvQuesError == null) {
                break missingId;
            }

            id = R.id.tv_total_size;
            TextView tvTotalSize = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalSize == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Only presence is checked for these three plain View locals, because no subclass is
            // required.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // This is reached only after every lookup has succeeded. The cast to ConstraintLayout
            // runs after all the lookups, so a missing child is reported before a root of the
            // wrong class, which fails here with ClassCastException.
            return new FragmentCustomerDetailBinding((ConstraintLayout) rootView, clPremisesDetails, cv1, cvContact,
                    cvLast3Audit, cvLast3Meet, cvPremisesDetails, cvQus, exLvList, binding_includeContactDetail,
                    iv3Audits, iv3Meet, ivCustPic, ivPremisesDetails, ll3Audit, ll3Meet, llCustomerPic, rc3Audit,
                    rc3Meet, rl3Meet, rl3Pay, totalSizeText, tv3AutitRcord, tv3MeetNorcod, tvAddQus, tvDee,
                    tvIndustryText, tvIndustryType, tvQuesError, tvTotalSize, tvUserName, view, view1, view2);
        }
        // getResourceName gives the full "package:type/entry" name, e.g.
        // "com.brareren.audit2:id/cv_qus" when cv_qus is the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // This throw is the only other exit, so bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
