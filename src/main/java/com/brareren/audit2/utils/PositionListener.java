/*
 * Callback that hands an implementer a single int list position.
 */
package com.brareren.audit2.utils;

public interface PositionListener {

  void onListPosition(int position);

}
