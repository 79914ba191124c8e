/*
 * Callbacks that report changes for the item at position pos: text values, an EditText with two
 * extra strings, image indices with an optional plus flag, and a boolean value.
 */
package com.brareren.audit2.utils;

import android.widget.EditText;

public interface AddQuestionListener {
    public void setQuestRadio(String txt,int pos);

    public void setQuesEditText(String txt,int pos);

    public void setQuestOtpVisible(EditText editText, String otp ,String mainScreen, int pos);

    public void setQuesImages(int imgPos,int pos);

    void setQuesImagesLong(int imgPos, int pos, Boolean isPlus);

    public void setQuestIsResolved(boolean value,int pos);


}
