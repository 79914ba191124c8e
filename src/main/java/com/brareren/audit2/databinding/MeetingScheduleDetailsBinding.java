/*
 * Binds the meeting_schedule_details layout: a ConstraintLayout root and fifteen required
 * children, namely a nested ConstraintLayout, a Guideline, an ImageView, eleven TextViews and a
 * plain View. inflate builds the tree from the layout and calls bind. bind looks the fifteen ids
 * up one after another and constructs the binding only when all resolve; otherwise it throws,
 * naming the first one missing. All fields are final and set once in the private constructor, so a
 * binding keeps referring to the views of the tree it was built from.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class MeetingScheduleDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot with its narrow type, so callers can use ConstraintLayout methods on the
   * root without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMeetSchedule;

  /**
   * A Guideline is a ConstraintLayout helper view. It is bound like any other child and must be
   * present for bind to succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivRescheduleDetails;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDe;

  @NonNull
  public final TextView tvMeetStatus;

  @NonNull
  public final TextView tvMeetStatusTxt;

  @NonNull
  public final TextView tvMeetWith;

  @NonNull
  public final TextView tvMeetWithText;

  @NonNull
  public final TextView tvReschedule;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as plain View, so a view of any class under R.id.view satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private: callers must go through bind or inflate, which pass only non-null views, so the
   * NonNull annotations on the fields hold.
   */
  private MeetingScheduleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMeetSchedule, @NonNull Guideline guideline,
      @NonNull ImageView ivRescheduleDetails, @NonNull TextView textView3,
      @NonNull TextView textView6, @NonNull TextView tvConfirm, @NonNull TextView tvDate,
      @NonNull TextView tvDe, @NonNull TextView tvMeetStatus, @NonNull TextView tvMeetStatusTxt,
      @NonNull TextView tvMeetWith, @NonNull TextView tvMeetWithText,
      @NonNull TextView tvReschedule, @NonNull TextView tvTime, @NonNull View view) {
    this.rootView = rootView;
    this.clMeetSchedule = clMeetSchedule;
    this.guideline = guideline;
    this.ivRescheduleDetails = ivRescheduleDetails;
    this.textView3 = textView3;
    this.textView6 = textView6;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvDe = tvDe;
    this.tvMeetStatus = tvMeetStatus;
    this.tvMeetStatusTxt = tvMeetStatusTxt;
    this.tvMeetWith = tvMeetWith;
    this.tvMeetWithText = tvMeetWithText;
    this.tvReschedule = tvReschedule;
    this.tvTime = tvTime;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing; the caller adds getRoot to a container itself if
   * needed.
   */
  @NonNull
  public static MeetingScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only shapes layout parameters. The conditional
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.meeting_schedule_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingScheduleDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out with id left at the failing id. For a tree missing both
    // tv_meet_with and tv_time, the error names tv_meet_with, the earlier of the two in this
    // sequence.
    missingId: {
      id = R.id.cl_meet_schedule;
      // The generic return is cast implicitly on assignment. A view with this id but of another
      // class throws ClassCastException instead of reaching the missing-view path.
      ConstraintLayout clMeetSchedule = ViewBindings.findChildViewById(rootView, id);
      if (clMeetSchedule == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_reschedule_details;
      ImageView ivRescheduleDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivRescheduleDetails == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_de;
      TextView tvDe = ViewBindings.findChildViewById(rootView, id);
      if (tvDe == null) {
        break missingId;
      }

      id = R.id.tv_meet_status;
      TextView tvMeetStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetStatus == null) {
        break missingId;
      }

      id = R.id.tv_meet_status_txt;
      TextView tvMeetStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetStatusTxt == null) {
        break missingId;
      }

      id = R.id.tv_meet_with;
      TextView tvMeetWith = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetWith == null) {
        break missingId;
      }

      id = R.id.tv_meet_with_text;
      TextView tvMeetWithText = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetWithText == null) {
        break missingId;
      }

      id = R.id.tv_reschedule;
      TextView tvReschedule = ViewBindings.findChildViewById(rootView, id);
      if (tvReschedule == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a root of the wrong type is
      // reported as ClassCastException here, after the children check.
      return new MeetingScheduleDetailsBinding((ConstraintLayout) rootView, clMeetSchedule,
          guideline, ivRescheduleDetails, textView3, textView6, tvConfirm, tvDate, tvDe,
          tvMeetStatus, tvMeetStatusTxt, tvMeetWith, tvMeetWithText, tvReschedule, tvTime, view);
    }
    // For example "com.brareren.audit2:id/tv_meet_status_txt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
