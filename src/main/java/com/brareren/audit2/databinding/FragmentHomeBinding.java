/*
 * Wraps the inflated fragment_home layout, whose root is a CardView, and holds typed references to
 * its image, row and text views so callers reach them through fields instead of repeated lookups.
 * Either inflate overload turns R.layout.fragment_home into a view tree and hands it to bind. bind
 * can also be called alone on a tree inflated elsewhere. It fetches each required child by ID in a
 * fixed order and builds the binding only once all of them are present. The first absent ID ends
 * the search with a NullPointerException naming it, so a caller gets either a fully filled object
 * or none.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the very object it was given, cast to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind assigns it from the cast root rather than by looking up a child,
   * so cv2 and getRoot() refer to one CardView.
   */
  @NonNull
  public final CardView cv2;

  /**
   * Each view field below is set once in the constructor from a lookup that bind has checked for
   * null, so none is null on a built binding. Its declared class must match the view the layout
   * has under that ID, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image10;

  @NonNull
  public final ImageView image11;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final ImageView image77;

  @NonNull
  public final ImageView image777;

  @NonNull
  public final ImageView image8;

  @NonNull
  public final ImageView image9;

  @NonNull
  public final ImageView image99;

  @NonNull
  public final ImageView imageTicket;

  /**
   * Row containers: fourteen numbered ones plus b2baudit, s1 to s6, society and ticket,
   * twenty-three in all, each required in the same way as the images.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll10;

  @NonNull
  public final LinearLayout ll11;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final LinearLayout ll7;

  @NonNull
  public final LinearLayout ll77;

  @NonNull
  public final LinearLayout ll777;

  @NonNull
  public final LinearLayout ll8;

  @NonNull
  public final LinearLayout ll9;

  @NonNull
  public final LinearLayout ll99;

  @NonNull
  public final LinearLayout llB2baudit;

  @NonNull
  public final LinearLayout llS1;

  @NonNull
  public final LinearLayout llS2;

  @NonNull
  public final LinearLayout llS3;

  @NonNull
  public final LinearLayout llS4;

  @NonNull
  public final LinearLayout llS5;

  @NonNull
  public final LinearLayout llS6;

  @NonNull
  public final LinearLayout llSociety;

  @NonNull
  public final LinearLayout llTicket;

  /**
   * Text fields reuse the image suffixes but are resolved independently, so a missing tv_ ID fails
   * bind even when the matching image and row exist.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv77;

  @NonNull
  public final TextView tv777;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tv99;

  @NonNull
  public final TextView tvTicket;

  /**
   * Private, so instances come only from bind, which passes only found, non-null views. The
   * argument order must match the call in bind, because many parameters share a type and a swap
   * would still compile.
   */
  private FragmentHomeBinding(@NonNull CardView rootView, @NonNull CardView cv2,
      @NonNull ImageView image1, @NonNull ImageView image10, @NonNull ImageView image11,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView image5, @NonNull ImageView image6, @NonNull ImageView image7,
      @NonNull ImageView image77, @NonNull ImageView image777, @NonNull ImageView image8,
      @NonNull ImageView image9, @NonNull ImageView image99, @NonNull ImageView imageTicket,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll10, @NonNull LinearLayout ll11,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull LinearLayout ll5, @NonNull LinearLayout ll6, @NonNull LinearLayout ll7,
      @NonNull LinearLayout ll77, @NonNull LinearLayout ll777, @NonNull LinearLayout ll8,
      @NonNull LinearLayout ll9, @NonNull LinearLayout ll99, @NonNull LinearLayout llB2baudit,
      @NonNull LinearLayout llS1, @NonNull LinearLayout llS2, @NonNull LinearLayout llS3,
      @NonNull LinearLayout llS4, @NonNull LinearLayout llS5, @NonNull LinearLayout llS6,
      @NonNull LinearLayout llSociety, @NonNull LinearLayout llTicket, @NonNull TextView tv1,
      @NonNull TextView tv10, @NonNull TextView tv11, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tv77, @NonNull TextView tv777, @NonNull TextView tv8, @NonNull TextView tv9,
      @NonNull TextView tv99, @NonNull TextView tvTicket) {
    this.rootView = rootView;
    this.cv2 = cv2;
    this.image1 = image1;
    this.image10 = image10;
    this.image11 = image11;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image77 = image77;
    this.image777 = image777;
    this.image8 = image8;
    this.image9 = image9;
    this.image99 = image99;
    this.imageTicket = imageTicket;
    this.ll1 = ll1;
    this.ll10 = ll10;
    this.ll11 = ll11;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll7 = ll7;
    this.ll77 = ll77;
    this.ll777 = ll777;
    this.ll8 = ll8;
    this.ll9 = ll9;
    this.ll99 = ll99;
    this.llB2baudit = llB2baudit;
    this.llS1 = llS1;
    this.llS2 = llS2;
    this.llS3 = llS3;
    this.llS4 = llS4;
    this.llS5 = llS5;
    this.llS6 = llS6;
    this.llSociety = llSociety;
    this.llTicket = llTicket;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv77 = tv77;
    this.tv777 = tv777;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tv99 = tv99;
    this.tvTicket = tvTicket;
  }

  /**
   * Returns the CardView that bind received, the same instance as cv2.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout attributes on the root that depend on a parent are not
   * applied and nothing is attached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent.
    // The parent still supplies layout parameters, and attachment is done by hand below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere. rootView must be a CardView and must contain every ID
   * listed below somewhere beneath it, or this method throws.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID just tried. Only
    // falling through to the return avoids the throw after the block.
    missingId: {
      // The cast happens before any lookup, so a root of another class fails with
      // ClassCastException rather than with the missing-view error.
      CardView cv2 = (CardView) rootView;

      // Lookups run in this order, images then rows then texts, and the first absent one decides
      // the message. With image_1 and image_10 present but image_11 absent, id ends as
      // R.id.image_11 and nothing later is checked.
      id = R.id.image_1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_10;
      ImageView image10 = ViewBindings.findChildViewById(rootView, id);
      if (image10 == null) {
        break missingId;
      }

      id = R.id.image_11;
      ImageView image11 = ViewBindings.findChildViewById(rootView, id);
      if (image11 == null) {
        break missingId;
      }

      id = R.id.image_2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image_4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image_5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image_6;
      ImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.image_7;
      ImageView image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.image_77;
      ImageView image77 = ViewBindings.findChildViewById(rootView, id);
      if (image77 == null) {
        break missingId;
      }

      id = R.id.image_777;
      ImageView image777 = ViewBindings.findChildViewById(rootView, id);
      if (image777 == null) {
        break missingId;
      }

      id = R.id.image_8;
      ImageView image8 = ViewBindings.findChildViewById(rootView, id);
      if (image8 == null) {
        break missingId;
      }

      id = R.id.image_9;
      ImageView image9 = ViewBindings.findChildViewById(rootView, id);
      if (image9 == null) {
        break missingId;
      }

      id = R.id.image_99;
      ImageView image99 = ViewBindings.findChildViewById(rootView, id);
      if (image99 == null) {
        break missingId;
      }

      id = R.id.image_ticket;
      ImageView imageTicket = ViewBindings.findChildViewById(rootView, id);
      if (imageTicket == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_10;
      LinearLayout ll10 = ViewBindings.findChildViewById(rootView, id);
      if (ll10 == null) {
        break missingId;
      }

      id = R.id.ll_11;
      LinearLayout ll11 = ViewBindings.findChildViewById(rootView, id);
      if (ll11 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll_6;
      LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.ll_7;
      LinearLayout ll7 = ViewBindings.findChildViewById(rootView, id);
      if (ll7 == null) {
        break missingId;
      }

      id = R.id.ll_77;
      LinearLayout ll77 = ViewBindings.findChildViewById(rootView, id);
      if (ll77 == null) {
        break missingId;
      }

      id = R.id.ll_777;
      LinearLayout ll777 = ViewBindings.findChildViewById(rootView, id);
      if (ll777 == null) {
        break missingId;
      }

      id = R.id.ll_8;
      LinearLayout ll8 = ViewBindings.findChildViewById(rootView, id);
      if (ll8 == null) {
        break missingId;
      }

      id = R.id.ll_9;
      LinearLayout ll9 = ViewBindings.findChildViewById(rootView, id);
      if (ll9 == null) {
        break missingId;
      }

      id = R.id.ll_99;
      LinearLayout ll99 = ViewBindings.findChildViewById(rootView, id);
      if (ll99 == null) {
        break missingId;
      }

      // Named rows follow the numbered ones, so a layout missing both ll_7 and ll_ticket reports
      // only ll_7, because it is checked first.
      id = R.id.ll_b2baudit;
      LinearLayout llB2baudit = ViewBindings.findChildViewById(rootView, id);
      if (llB2baudit == null) {
        break missingId;
      }

      id = R.id.ll_s1;
      LinearLayout llS1 = ViewBindings.findChildViewById(rootView, id);
      if (llS1 == null) {
        break missingId;
      }

      id = R.id.ll_s2;
      LinearLayout llS2 = ViewBindings.findChildViewById(rootView, id);
      if (llS2 == null) {
        break missingId;
      }

      id = R.id.ll_s3;
      LinearLayout llS3 = ViewBindings.findChildViewById(rootView, id);
      if (llS3 == null) {
        break missingId;
      }

      id = R.id.ll_s4;
      LinearLayout llS4 = ViewBindings.findChildViewById(rootView, id);
      if (llS4 == null) {
        break missingId;
      }

      id = R.id.ll_s5;
      LinearLayout llS5 = ViewBindings.findChildViewById(rootView, id);
      if (llS5 == null) {
        break missingId;
      }

      id = R.id.ll_s6;
      LinearLayout llS6 = ViewBindings.findChildViewById(rootView, id);
      if (llS6 == null) {
        break missingId;
      }

      id = R.id.ll_society;
      LinearLayout llSociety = ViewBindings.findChildViewById(rootView, id);
      if (llSociety == null) {
        break missingId;
      }

      id = R.id.ll_ticket;
      LinearLayout llTicket = ViewBindings.findChildViewById(rootView, id);
      if (llTicket == null) {
        break missingId;
      }

      // Texts are checked last, so when a text ID fails, every image and row lookup has already
      // succeeded.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv_11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_77;
      TextView tv77 = ViewBindings.findChildViewById(rootView, id);
      if (tv77 == null) {
        break missingId;
      }

      id = R.id.tv_777;
      TextView tv777 = ViewBindings.findChildViewById(rootView, id);
      if (tv777 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_99;
      TextView tv99 = ViewBindings.findChildViewById(rootView, id);
      if (tv99 == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded; rootView is cast again for the root field,
      // giving the same instance as cv2.
      return new FragmentHomeBinding((CardView) rootView, cv2, image1, image10, image11, image2,
          image3, image4, image5, image6, image7, image77, image777, image8, image9, image99,
          imageTicket, ll1, ll10, ll11, ll2, ll3, ll4, ll5, ll6, ll7, ll77, ll777, ll8, ll9, ll99,
          llB2baudit, llS1, llS2, llS3, llS4, llS5, llS6, llSociety, llTicket, tv1, tv10, tv11, tv2,
          tv3, tv4, tv5, tv6, tv7, tv77, tv777, tv8, tv9, tv99, tvTicket);
    }
    // Converts the numeric ID into its full resource name in package:type/entry form, such as
    // com.brareren.audit2:id/image_11 for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no object with unset fields ever reaches a
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
