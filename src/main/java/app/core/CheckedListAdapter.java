/*
 * An ArrayAdapter for an AppCompat dialog list that marks rows as checked from the owner's
 * checkedItems array as each row view is built.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class CheckedListAdapter extends ArrayAdapter {
   public final AlertController$RecycleListView listView;
   public final DialogParams owner;

   public CheckedListAdapter(DialogParams params, Context context, int resource, CharSequence[] items, AlertController$RecycleListView view) {
      // The item text goes into the view with id android.R.id.text1 inside the given row layout.
      super(context, resource, android.R.id.text1, items);
      this.owner = params;
      this.listView = view;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      View itemView = super.getView(position, convertView, parent);
      boolean[] checked = this.owner.checkedItems;
      // A null array means no row starts checked. When the array is present, position must be
      // within its length. Rows are only ever set to checked here and never cleared.
      if (checked != null && checked[position] == true) {
         this.listView.setItemChecked(position, true);
      }

      return itemView;
   }
}
