/*
 * Callback that hands an implementer a single int list position.
 */
package com.brareren.audit2.utils;

public interface PositionListener2 {

  void onListPosition2(int position);

}
