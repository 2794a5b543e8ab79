/*
 * Abstract binding that exposes a search layout's EditText, two icon ImageViews, a LinearLayout,
 * two RecyclerViews and a text view as final fields, each assigned once by the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView emptyText;

  /**
   * firstList and secondList are both RecyclerView, and searchIcon and clearIcon are both
   * ImageView. The subclass's argument order alone decides which view lands in which field.
   */
  protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, ImageView searchIcon, ImageView clearIcon, LinearLayout searchBar,
      RecyclerView firstList, RecyclerView secondList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
    this.clearIcon = clearIcon;
    this.searchBar = searchBar;
    this.firstList = firstList;
    this.secondList = secondList;
    this.emptyText = emptyText;
  }
}
