/*
 * Wraps the view tree of R.layout.fragment_user_details and exposes each identified child as a
 * typed final field, so callers reach the views without repeated lookups. An instance is obtained
 * either through inflate, which inflates the layout and hands its root to bind, or by calling bind
 * directly on an already inflated root. bind looks up all thirty-two views in a fixed order. It
 * constructs the object only when every view is found; otherwise it throws, naming the first id
 * that was absent. The binding holds no other state, and its references never change after
 * construction.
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

/**
 * Implements ViewBinding so generic code can call getRoot without knowing this layout. Every
 * public field is assigned once, in the private constructor, and only bind calls that constructor.
 */
public final class FragmentUserDetailsBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot. It is the same
   * object that was passed to bind, after the cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This public field and the ones after it are final and non-null, because bind throws before
   * construction if any of their ids cannot be found under the root.
   */
  @NonNull
  public final ConstraintLayout clAuditDetails;

  @NonNull
  public final ConstraintLayout clContactDetails;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cvAuditDetails;

  @NonNull
  public final CardView cvContact;

  @NonNull
  public final CardView cvLast3Meet;

  @NonNull
  public final TextView ddmm;

  @NonNull
  public final ImageView ivAuditDetails;

  @NonNull
  public final ImageView ivCalendarMonth;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivContactDetails;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivSchedule;

  @NonNull
  public final LinearLayout llMonth2;

  @NonNull
  public final LinearLayout llMonth3;

  @NonNull
  public final LinearLayout llMonth4;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView, so the owning screen has
   * to supply both before any items are drawn.
   */
  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final RelativeLayout rlShedule;

  @NonNull
  public final TextView tvAuditDay;

  @NonNull
  public final TextView tvAuditMonth;

  @NonNull
  public final TextView tvAuditWeek;

  @NonNull
  public final TextView tvContactPerson;

  @NonNull
  public final TextView tvDe;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvRegionText;

  @NonNull
  public final TextView tvUserName;

  /**
   * The three fields typed only as View accept a widget of any class under their ids, so for them
   * only absence can make bind fail.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view4;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * parameters follow the same order as the fields.
   */
  private FragmentUserDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAuditDetails, @NonNull ConstraintLayout clContactDetails,
      @NonNull CardView cv1, @NonNull CardView cvAuditDetails, @NonNull CardView cvContact,
      @NonNull CardView cvLast3Meet, @NonNull TextView ddmm, @NonNull ImageView ivAuditDetails,
      @NonNull ImageView ivCalendarMonth, @NonNull ImageView ivCall,
      @NonNull ImageView ivContactDetails, @NonNull ImageView ivLocation, @NonNull ImageView ivMap,
      @NonNull ImageView ivSchedule, @NonNull LinearLayout llMonth2, @NonNull LinearLayout llMonth3,
      @NonNull LinearLayout llMonth4, @NonNull RecyclerView rcList,
      @NonNull RelativeLayout rlShedule, @NonNull TextView tvAuditDay, @NonNull TextView tvAuditMonth,
      @NonNull TextView tvAuditWeek, @NonNull TextView tvContactPerson, @NonNull TextView tvDe,
      @NonNull TextView tvError, @NonNull TextView tvPhone, @NonNull TextView tvRegion,
      @NonNull TextView tvRegionText, @NonNull TextView tvUserName, @NonNull View view,
      @NonNull View view1, @NonNull View view4) {
    this.rootView = rootView;
    this.clAuditDetails = clAuditDetails;
    this.clContactDetails = clContactDetails;
    this.cv1 = cv1;
    this.cvAuditDetails = cvAuditDetails;
    this.cvContact = cvContact;
    this.cvLast3Meet = cvLast3Meet;
    this.ddmm = ddmm;
    this.ivAuditDetails = ivAuditDetails;
    this.ivCalendarMonth = ivCalendarMonth;
    this.ivCall = ivCall;
    this.ivContactDetails = ivContactDetails;
    this.ivLocation = ivLocation;
    this.ivMap = ivMap;
    this.ivSchedule = ivSchedule;
    this.llMonth2 = llMonth2;
    this.llMonth3 = llMonth3;
    this.llMonth4 = llMonth4;
    this.rcList = rcList;
    this.rlShedule = rlShedule;
    this.tvAuditDay = tvAuditDay;
    this.tvAuditMonth = tvAuditMonth;
    this.tvAuditWeek = tvAuditWeek;
    this.tvContactPerson = tvContactPerson;
    this.tvDe = tvDe;
    this.tvError = tvError;
    this.tvPhone = tvPhone;
    this.tvRegion = tvRegion;
    this.tvRegionText = tvRegionText;
    this.tvUserName = tvUserName;
    this.view = view;
    this.view1 = view1;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, already narrowed to ConstraintLayout, so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is attached
    // nowhere; the caller adds it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachment is requested, so the returned View is the
    // layout's own root rather than parent. When parent is given, it still supplies LayoutParams
    // for that root.
    View root = inflater.inflate(R.layout.fragment_user_details, parent, false);
    // Attachment is done by hand after inflation. Passing attachToParent true with a null parent
    // throws NullPointerException at addView, so a parent is required whenever attachment is
    // requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookups run whether or not the root has just been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or an equivalent ConstraintLayout holding all
   * thirty-two ids; otherwise bind throws.
   */
  @NonNull
  public static FragmentUserDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as a single failure exit. Each lookup stores its id before
    // searching, so when a lookup returns null the break leaves id holding exactly the missing
    // one. For example, if cl_audit_details exists but cl_contact_details does not, the block
    // stops at the second check with id equal to R.id.cl_contact_details.
    missingId: {
      id = R.id.cl_audit_details;
      // findChildViewById is generic, so the result is cast to the declared type at assignment. A
      // view with this id but a different class throws ClassCastException here instead of taking
      // the missing-id path.
      ConstraintLayout clAuditDetails = ViewBindings.findChildViewById(rootView, id);
      if (clAuditDetails == null) {
        break missingId;
      }

      id = R.id.cl_contact_details;
      ConstraintLayout clContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (clContactDetails == null) {
        break missingId;
      }

      id = R.id.cv_1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv_audit_details;
      CardView cvAuditDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvAuditDetails == null) {
        break missingId;
      }

      id = R.id.cv_contact;
      CardView cvContact = ViewBindings.findChildViewById(rootView, id);
      if (cvContact == null) {
        break missingId;
      }

      // Lookup order decides only which id is reported when several are absent: the earliest one
      // in this sequence is named, and later ones go unchecked.
      id = R.id.cv_last_3_meet;
      CardView cvLast3Meet = ViewBindings.findChildViewById(rootView, id);
      if (cvLast3Meet == null) {
        break missingId;
      }

      id = R.id.ddmm;
      TextView ddmm = ViewBindings.findChildViewById(rootView, id);
      if (ddmm == null) {
        break missingId;
      }

      id = R.id.iv_audit_details;
      ImageView ivAuditDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivAuditDetails == null) {
        break missingId;
      }

      id = R.id.iv_calendar_month;
      ImageView ivCalendarMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarMonth == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_contact_details;
      ImageView ivContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivContactDetails == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_schedule;
      ImageView ivSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedule == null) {
        break missingId;
      }

      id = R.id.ll_month2;
      LinearLayout llMonth2 = ViewBindings.findChildViewById(rootView, id);
      if (llMonth2 == null) {
        break missingId;
      }

      id = R.id.ll_month3;
      LinearLayout llMonth3 = ViewBindings.findChildViewById(rootView, id);
      if (llMonth3 == null) {
        break missingId;
      }

      id = R.id.ll_month4;
      LinearLayout llMonth4 = ViewBindings.findChildViewById(rootView, id);
      if (llMonth4 == null) {
        break missingId;
      }

      // A missing list here is reported even if every view before it was found, because
      // construction needs all thirty-two references.
      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rl_shedule;
      RelativeLayout rlShedule = ViewBindings.findChildViewById(rootView, id);
      if (rlShedule == null) {
        break missingId;
      }

      id = R.id.tv_audit_day;
      TextView tvAuditDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditDay == null) {
        break missingId;
      }

      id = R.id.tv_audit_month;
      TextView tvAuditMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditMonth == null) {
        break missingId;
      }

      id = R.id.tv_audit_week;
      TextView tvAuditWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditWeek == null) {
        break missingId;
      }

      id = R.id.tv_contact_person;
      TextView tvContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPerson == null) {
        break missingId;
      }

      id = R.id.tv_de;
      TextView tvDe = ViewBindings.findChildViewById(rootView, id);
      if (tvDe == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_region_text;
      TextView tvRegionText = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // These ids are looked up as plain View, so no cast can fail on them.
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

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeeded. The cast of rootView to
      // ConstraintLayout happens after the lookups, so a root of the wrong type surfaces only when
      // every id was found.
      return new FragmentUserDetailsBinding((ConstraintLayout) rootView, clAuditDetails,
          clContactDetails, cv1, cvAuditDetails, cvContact, cvLast3Meet, ddmm, ivAuditDetails,
          ivCalendarMonth, ivCall, ivContactDetails, ivLocation, ivMap, ivSchedule, llMonth2,
          llMonth3, llMonth4, rcList, rlShedule, tvAuditDay, tvAuditMonth, tvAuditWeek,
          tvContactPerson, tvDe, tvError, tvPhone, tvRegion, tvRegionText, tvUserName, view, view1,
          view4);
    }
    // Runs only after a break, so id is always assigned. The numeric id is turned into its full
    // package:type/entry resource name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended; for example, an absent
    // tv_phone yields a message ending in id/tv_phone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
