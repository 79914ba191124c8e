/*
 * Shows a picked image in a dialog where the user can type text over it, draw or erase strokes on
 * a PaintView layer, choose a text color and rotate the picture, then returns the composed result.
 * onCreateView loads the image from the arguments and wires every control to the single onClick
 * dispatcher. The tools share state through the edit text, the paint view and the rotation field.
 * On OK, getBitmap renders the rl_image container into a new bitmap and hands it to the listener.
 * That listener must be set through setListenerDialog beforehand, because onClick calls it without
 * a check.
 */
package com.brareren.audit2.utils.EditImage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.brareren.audit2.R;
import com.brareren.audit2.utils.PathUtil;

public class ImageEditDialogFragment extends DialogFragment implements View.OnClickListener {

  private View view;

  private EditText       et_text;
  private ImageView      iv_edit_text, iv_edit_mark, iv_main, iv_clear, iv_text_color, iv_rotate;
  private RelativeLayout rl_image;
  private Button         btn_ok, btn_cancel;
  private PaintView pv_draw;
  private LinearLayout   ll_text_color;
  private TextView       tv_black, tv_red;
  private Bitmap                  original;
  String TAG = this.getClass().getSimpleName();
  private boolean flage = false;
  private DisplayMetrics metrics;
  private UserNameListener listener;
  /**
   * Rotation in degrees applied to both the image and the drawing layer, always stored as 0, 90,
   * 180 or 270.
   */
  private int rotation = 0;

  /**
   * Registers the receiver of the finished bitmap; it must be called before the user taps OK.
   */
  public void setListenerDialog(UserNameListener userNameListener) {
    listener = userNameListener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.dialog_image, container);

    // Screen metrics are filled here and passed to pv_draw.init at the end of onCreateView.
    metrics = new DisplayMetrics();
    getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);

    et_text = (EditText) view.findViewById(R.id.et_text);
    iv_edit_text = (ImageView) view.findViewById(R.id.iv_edit_text);
    iv_edit_mark = (ImageView) view.findViewById(R.id.iv_edit_mark);
    iv_main = (ImageView) view.findViewById(R.id.iv_main);
    iv_rotate = (ImageView) view.findViewById(R.id.iv_rotate);
    btn_ok = (Button) view.findViewById(R.id.btn_ok);
    btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
    rl_image = (RelativeLayout) view.findViewById(R.id.rl_image);
    iv_clear = (ImageView) view.findViewById(R.id.iv_clear);
    iv_text_color = (ImageView) view.findViewById(R.id.iv_text_color);
    ll_text_color = (LinearLayout) view.findViewById(R.id.ll_text_color);
    tv_black = (TextView) view.findViewById(R.id.tv_black);
    tv_red = (TextView) view.findViewById(R.id.tv_red);

    Bundle bundle = getArguments();
    // A file path under "imageBm" takes priority, and "imageUri" is consulted only when no path is
    // given; with neither key present, no image is shown.
    if (bundle.getString("imageBm") != null) {
      String imagePath = bundle.getString("imageBm");
      Log.e(TAG, "Image Path in Dialog "+imagePath);
      if (imagePath != null) {
        // Decodes the file with a requested size of 600 by 800; if decoding returns null, iv_main
        // is left empty.
        original = ImageEditUtil.decodeSampledBitmapFromStream(imagePath, 600, 800);
      }
      if (original != null) {
        iv_main.setImageBitmap(original);
      }
    } else if (bundle.getParcelable("imageUri") != null) {
      Uri imageUri = bundle.getParcelable("imageUri");
      Log.e(TAG, "Image Path in Dialog"+imageUri.getPath());
      // The Uri is resolved to a filesystem path through PathUtil; a null path leaves the image
      // view empty.
      String imagePath = PathUtil.getPath(requireActivity(),imageUri);
      Log.e(TAG, "Image Path in Dialog"+imagePath);
      if (imagePath != null){
        original = ImageEditUtil.decodeSampledBitmapFromStream(imagePath, 600, 800);
        if (original != null) {
          iv_main.setImageBitmap(original);
        }
      }
    }
    // The text field stays unfocusable until the text tool is chosen, so touches on the image do
    // not open the keyboard.
    et_text.setFocusableInTouchMode(false);
    iv_edit_text.setOnClickListener(this);
    iv_edit_mark.setOnClickListener(this);
    btn_cancel.setOnClickListener(this);
    iv_rotate.setOnClickListener(this);
    btn_ok.setOnClickListener(this);
    iv_clear.setOnClickListener(this);
    iv_text_color.setOnClickListener(this);
    tv_red.setOnClickListener(this);
    tv_black.setOnClickListener(this);

    pv_draw = (PaintView) view.findViewById(R.id.pv_draw);
    pv_draw.init(metrics);
    return view;
  }

  @Override
  public void onClick(View v) {
    // Dispatches on the view id; each tool button paints its own icon sky blue and the other tool
    // icons white, marking the active tool.
    int i = v.getId();
    if (i == R.id.iv_edit_text){
      et_text.setVisibility(View.VISIBLE);
      et_text.setCursorVisible(true);
      et_text.setFocusableInTouchMode(true);
      et_text.requestFocus();
      // Text mode turns drawing off on the paint layer and asks the window to show the soft
      // keyboard.
      pv_draw.setDrawingPaint(false);
      iv_edit_text.setImageResource(R.drawable.ic_text_format_sky_blue_24dp);
      iv_edit_mark.setImageResource(R.drawable.ic_brush_white_24dp);
      iv_clear.setImageResource(R.drawable.ic_clear_white_24dp);
      iv_text_color.setImageResource(R.drawable.ic_text_fields_white_24dp);
      getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }else if (i == R.id.iv_edit_mark){
      // An empty text field is hidden when leaving text mode; non-empty text stays visible over
      // the image.
      if (TextUtils.isEmpty(et_text.getText().toString())) {
        et_text.setVisibility(View.GONE);
      }
      et_text.setCursorVisible(false);
      et_text.setFocusableInTouchMode(false);
      pv_draw.setVisibility(View.VISIBLE);
      pv_draw.setDrawingPaint(true);
      // The marking brush uses size 16, while the clear tool below switches to size 60 before
      // clearing.
      pv_draw.setBrushSize(16);
      iv_edit_text.setImageResource(R.drawable.ic_text_format_white_24dp);
      iv_edit_mark.setImageResource(R.drawable.ic_brush_sky_blue_24dp);
      iv_clear.setImageResource(R.drawable.ic_clear_white_24dp);
      iv_text_color.setImageResource(R.drawable.ic_text_fields_white_24dp);
      getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }else if (i == R.id.iv_clear){
      if (TextUtils.isEmpty(et_text.getText().toString())) {
        et_text.setVisibility(View.GONE);
      }
      pv_draw.setBrushSize(60);
      iv_edit_text.setImageResource(R.drawable.ic_text_format_white_24dp);
      iv_clear.setImageResource(R.drawable.ic_clear_sky_blue_24dp);
      iv_edit_mark.setImageResource(R.drawable.ic_brush_white_24dp);
      iv_text_color.setImageResource(R.drawable.ic_text_fields_white_24dp);
      pv_draw.clear();
    }else if (i ==R.id.iv_rotate){
      // setRotation is absolute, so the stored angle plus 90 is applied: from 0 the views go to 90
      // and 90 is stored, and from 270 they go to 360 while 0 is stored.
      iv_main.setRotation(rotation + 90);
      pv_draw.setRotation(rotation + 90);
      iv_main.setScaleType(ImageView.ScaleType.FIT_XY);
      pv_draw.setScaleType(ImageView.ScaleType.FIT_XY);
      rotation = ( rotation + 90 ) % 360;
    }else if (i ==R.id.btn_cancel){
      getDialog().dismiss();
    }else if (i ==R.id.btn_ok){
      // The cursor and any empty text field are hidden before capture so that they are not drawn
      // into the returned bitmap.
      et_text.setCursorVisible(false);
      if (TextUtils.isEmpty(et_text.getText().toString())) {
        et_text.setVisibility(View.GONE);
      }
      listener.onFinishImage(getBitmap());
      dismiss();
    }else if (i ==R.id.iv_text_color){
      if (TextUtils.isEmpty(et_text.getText().toString())) {
        et_text.setVisibility(View.GONE);
      }
      iv_edit_text.setImageResource(R.drawable.ic_text_format_white_24dp);
      iv_edit_mark.setImageResource(R.drawable.ic_brush_white_24dp);
      iv_clear.setImageResource(R.drawable.ic_clear_white_24dp);
      iv_text_color.setImageResource(R.drawable.ic_text_fields_sky_blue_24dp);
      // The color panel toggles between shown and hidden on each tap, and picking black or red
      // hides it again.
      if (ll_text_color.getVisibility() == View.VISIBLE) {
        ll_text_color.setVisibility(View.GONE);
      }else {
        ll_text_color.setVisibility(View.VISIBLE);
      }
    }else if (i ==R.id.tv_black){
      ll_text_color.setVisibility(View.GONE);
      et_text.setTextColor(getResources().getColor(R.color.black));
    }else if (i ==R.id.tv_red){
      ll_text_color.setVisibility(View.GONE);
      et_text.setTextColor(getResources().getColor(R.color.red));
    }
  }

  /**
   * Draws rl_image at its current laid-out width and height into a new ARGB_8888 bitmap, then
   * passes it to ImageEditUtil.getResizedBitmap with 600; the view must already be laid out,
   * because Bitmap.createBitmap rejects a zero width or height.
   */
  private Bitmap getBitmap() {
    rl_image.setDrawingCacheEnabled(true);
    rl_image.buildDrawingCache();
    Bitmap bmw = Bitmap.createBitmap(rl_image.getWidth(), rl_image.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bmw);
    rl_image.draw(canvas);
    return ImageEditUtil.getResizedBitmap(bmw,600);
  }

  /**
   * Returns a new bitmap rotated by the given degrees through a Matrix, or the same instance when
   * the rotation is 0.
   */
  private Bitmap rotate(Bitmap bm, int rotation) {
    if (rotation != 0) {
      Matrix matrix = new Matrix();
      matrix.postRotate(rotation);
      Bitmap bmOut = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
      return bmOut;
    }
    return bm;
  }

  /**
   * Receives the composed bitmap when the user confirms with OK.
   */
  public interface UserNameListener {
    void onFinishImage(Bitmap resizedBitmap);
  }
}
