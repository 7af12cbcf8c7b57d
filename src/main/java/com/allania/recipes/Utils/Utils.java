/*
 * Holds the click callback interface that the list adapters call and that the fragments supply as
 * lambdas.
 */
package com.allania.recipes.Utils;

import android.view.View;

public class Utils {
    /**
     * Called by the list adapters when a row's card is clicked, with the row's adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
