/*
 * Callback for reporting a text value together with an item's position.
 */
package com.brareren.audit2.utils;

public interface AddQuesCheckBoxListener {

    public void setQuesEditText(String txt,int pos);


}
