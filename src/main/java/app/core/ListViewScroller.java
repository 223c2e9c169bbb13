/*
 * Adapts a ListView to ScrollHelperBase. Scrolling moves only vertically, by deltaY through
 * ListViewCompat. Scroll checks compare the visible children with the item count and the view's
 * edges.
 */
package app.core;

import android.widget.ListView;

import androidx.core.widget.ListViewCompat;

public class ListViewScroller extends ScrollHelperBase {
   public final ListView listView;

   public ListViewScroller(ListView listView) {
      super(listView);
      this.listView = listView;
   }

   @Override
   public void scrollBy(int deltaX, int deltaY) {
      ListViewCompat.scrollListBy(this.listView, deltaY);
   }

   @Override
   public boolean canScrollVertically(int direction) {
      ListView target = this.listView;
      int itemCount = target.getCount();
      if (itemCount == 0) {
         return false;
      } else {
         int childCount = target.getChildCount();
         int firstPosition = target.getFirstVisiblePosition();
         // This is the adapter position just past the last visible child. For example, first
         // position 10 with 5 children gives 15, so a list of 20 items can scroll down.
         int endPosition = firstPosition + childCount;
         if (direction > 0) {
            // More items below, or the last child is cut off at the bottom edge
            if (endPosition < itemCount || target.getChildAt(childCount - 1).getBottom() > target.getHeight()) {
               return true;
            }
         } else if (direction < 0 && (firstPosition > 0 || target.getChildAt(0).getTop() < 0)) {
            return true;
         }

         return false;
      }
   }

   @Override
   public boolean canScrollHorizontally(int direction) {
      // Horizontal scrolling is never reported.
      return false;
   }
}
