/*
 * Exposes every view of a large home screen as a public final field, so code can reach each widget
 * directly without looking it up by id. Among them are a search bar, a run of category rows,
 * shimmer and native ad containers, several list RecyclerViews, a rating bar with its submit text,
 * and a switch. A concrete subclass finds the views in the inflated layout and passes them, in one
 * long fixed order, to the single constructor, which stores each one once. Many field names do not
 * match their declared types, so callers must go by the type shown on each field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;
import com.willy.ratingbar.ScaleRatingBar;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Starts with a capital letter unlike the other fields; callers must use it exactly as spelled.
   */
  public final LinearLayout MainContainer;

  public final AppCompatImageView backIcon;

  public final CardView cardTop;

  public final CardView cardView9;

  public final CardView cardView91;

  public final ConstraintLayout container;

  /**
   * dialogHowToUse3 to dialogHowToUse7 are five CardViews with consecutive numbers; they are the
   * same type, so their relative order in the constructor is not checked by the compiler.
   */
  public final CardView dialogHowToUse3;

  public final CardView dialogHowToUse4;

  public final CardView dialogHowToUse5;

  public final CardView dialogHowToUse6;

  public final CardView dialogHowToUse7;

  public final AppCompatImageView iconSearch;

  public final RelativeLayout llSearch;

  public final AppCompatImageView ivCross;

  public final AppCompatTextView tvHeading2;

  public final TextView tvText2;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  public final View viewLine;

  public final ImageView imageView9;

  public final AppCompatImageView imageView10;

  public final EditText etSearch;

  public final ImageView ivBack;

  public final LinearLayout main;

  public final LinearLayout main10;

  public final AppCompatImageView imageView11;

  public final AppCompatImageView imageView12;

  public final ImageView imageView28;

  /**
   * The llCategoriess group mixes types: all are LinearLayout except llCategoriess26, which is a
   * RelativeLayout.
   */
  public final LinearLayout llCategoriess;

  public final LinearLayout llCategoriess2;

  public final LinearLayout llCategoriess21;

  public final LinearLayout llCategoriess22;

  public final LinearLayout llCategoriess23;

  public final LinearLayout llCategoriess24;

  public final LinearLayout llCategoriess25;

  public final RelativeLayout llCategoriess26;

  public final LinearLayout llCategoriess3;

  public final LinearLayout llCategoriess4;

  public final LinearLayout llCategoriess5;

  public final LinearLayout llCategoriess6;

  public final LinearLayout llCategoriess7;

  /**
   * A shimmer container from the Facebook shimmer library; showing or hiding it is left to the
   * code that uses this binding.
   */
  public final ShimmerFrameLayout llShimmer;

  public final LinearLayout llSplash;

  public final FrameLayout mainConten;

  /**
   * Filled from the constructor parameter named native_, not from a parameter with the field's own
   * name.
   */
  public final NativeAdLayout nativeAdLayout;

  public final LuvTemplateView nativeSmallAd;

  public final NestedScrollView nscrollview2;

  /**
   * parentHowToUse is a LinearLayout, while parentHowToUse2 is a CardView; the shared name does
   * not mean a shared type.
   */
  public final LinearLayout parentHowToUse;

  public final CardView parentHowToUse2;

  public final TextView rateApp;

  public final TextView submit;

  /**
   * Despite its textView name, this is a ScaleRatingBar, so rating calls work on it and text calls
   * do not.
   */
  public final ScaleRatingBar textView101;

  /**
   * Typed as a CardView even though its name suggests a text view.
   */
  public final CardView textView12;

  public final RelativeLayout textView20;

  public final TextView textView33;

  public final RelativeLayout textView34;

  /**
   * textView35, textView37, textView38 and textView39 are all RecyclerViews, and recyclerView6
   * below is a fifth one; adapters must be attached to these, not text.
   */
  public final RecyclerView textView35;

  public final RecyclerView textView37;

  public final RecyclerView textView38;

  public final RecyclerView textView39;

  /**
   * A LinearLayout despite the textView name.
   */
  public final LinearLayout textView40;

  public final TextView tvHeading3;

  /**
   * tvText3 is a RelativeLayout, and tvText51 and tvText52 are LinearLayouts, so not every
   * tv-prefixed field holds text.
   */
  public final RelativeLayout tvText3;

  public final View view11;

  public final TextView tvHeading5;

  /**
   * Despite the tvHeading prefix this is a SwitchCompat, so it carries a checked state rather than
   * only a heading.
   */
  public final SwitchCompat tvHeading6;

  public final TextView tvText5;

  public final LinearLayout tvText51;

  public final AppBarLayout appbarLayout;

  /**
   * psi16c and psi9 are LinearLayouts, while psi9c is a TextView.
   */
  public final LinearLayout psi16c;

  public final LinearLayout psi9;

  public final TextView psi9c;

  public final LinearLayout tvText52;

  public final TextView tvText53;

  public final TextView tvText59;

  public final RecyclerView recyclerView6;

  /**
   * A horizontal scroller, separate from the vertical NestedScrollView nscrollview2.
   */
  public final HorizontalScrollView scrollView2;

  /**
   * The parameters follow the field declaration order exactly. Many share a type, such as the five
   * RecyclerViews, the CardViews and the LinearLayouts, so a caller that shifts one argument
   * compiles but binds views to the wrong names. Every field is assigned from its parameter
   * without a null check.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout MainContainer, AppCompatImageView backIcon, CardView cardTop, CardView cardView9,
      CardView cardView91, ConstraintLayout container, CardView dialogHowToUse3,
      CardView dialogHowToUse4, CardView dialogHowToUse5, CardView dialogHowToUse6,
      CardView dialogHowToUse7, AppCompatImageView iconSearch, RelativeLayout llSearch,
      AppCompatImageView ivCross, AppCompatTextView tvHeading2, TextView tvText2, View viewLine,
      ImageView imageView9, AppCompatImageView imageView10, EditText etSearch, ImageView ivBack,
      LinearLayout main, LinearLayout main10, AppCompatImageView imageView11,
      AppCompatImageView imageView12, ImageView imageView28, LinearLayout llCategoriess,
      LinearLayout llCategoriess2, LinearLayout llCategoriess21, LinearLayout llCategoriess22,
      LinearLayout llCategoriess23, LinearLayout llCategoriess24, LinearLayout llCategoriess25,
      RelativeLayout llCategoriess26, LinearLayout llCategoriess3, LinearLayout llCategoriess4,
      LinearLayout llCategoriess5, LinearLayout llCategoriess6, LinearLayout llCategoriess7,
      ShimmerFrameLayout llShimmer, LinearLayout llSplash, FrameLayout mainConten,
      NativeAdLayout native_, LuvTemplateView nativeSmallAd, NestedScrollView nscrollview2,
      LinearLayout parentHowToUse, CardView parentHowToUse2, TextView rateApp, TextView submit,
      ScaleRatingBar textView101, CardView textView12, RelativeLayout textView20,
      TextView textView33, RelativeLayout textView34, RecyclerView textView35,
      RecyclerView textView37, RecyclerView textView38, RecyclerView textView39,
      LinearLayout textView40, TextView tvHeading3, RelativeLayout tvText3, View view11,
      TextView tvHeading5, SwitchCompat tvHeading6, TextView tvText5, LinearLayout tvText51,
      AppBarLayout appbarLayout, LinearLayout psi16c, LinearLayout psi9, TextView psi9c,
      LinearLayout tvText52, TextView tvText53, TextView tvText59, RecyclerView recyclerView6,
      HorizontalScrollView scrollView2) {
    // Must run first because Java requires the super call before any field assignment; the view
    // fields are only usable after this constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.MainContainer = MainContainer;
    this.backIcon = backIcon;
    this.cardTop = cardTop;
    this.cardView9 = cardView9;
    this.cardView91 = cardView91;
    this.container = container;
    this.dialogHowToUse3 = dialogHowToUse3;
    this.dialogHowToUse4 = dialogHowToUse4;
    this.dialogHowToUse5 = dialogHowToUse5;
    this.dialogHowToUse6 = dialogHowToUse6;
    this.dialogHowToUse7 = dialogHowToUse7;
    this.iconSearch = iconSearch;
    this.llSearch = llSearch;
    this.ivCross = ivCross;
    this.tvHeading2 = tvHeading2;
    this.tvText2 = tvText2;
    this.viewLine = viewLine;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.main = main;
    this.main10 = main10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView28 = imageView28;
    this.llCategoriess = llCategoriess;
    this.llCategoriess2 = llCategoriess2;
    this.llCategoriess21 = llCategoriess21;
    this.llCategoriess22 = llCategoriess22;
    this.llCategoriess23 = llCategoriess23;
    this.llCategoriess24 = llCategoriess24;
    this.llCategoriess25 = llCategoriess25;
    this.llCategoriess26 = llCategoriess26;
    this.llCategoriess3 = llCategoriess3;
    this.llCategoriess4 = llCategoriess4;
    this.llCategoriess5 = llCategoriess5;
    this.llCategoriess6 = llCategoriess6;
    this.llCategoriess7 = llCategoriess7;
    this.llShimmer = llShimmer;
    this.llSplash = llSplash;
    this.mainConten = mainConten;
    // The only field whose parameter has a different name; a search for nativeAdLayout in the
    // parameter list will not find it.
    this.nativeAdLayout = native_;
    this.nativeSmallAd = nativeSmallAd;
    this.nscrollview2 = nscrollview2;
    this.parentHowToUse = parentHowToUse;
    this.parentHowToUse2 = parentHowToUse2;
    this.rateApp = rateApp;
    this.submit = submit;
    this.textView101 = textView101;
    this.textView12 = textView12;
    this.textView20 = textView20;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.tvHeading3 = tvHeading3;
    this.tvText3 = tvText3;
    this.view11 = view11;
    this.tvHeading5 = tvHeading5;
    this.tvHeading6 = tvHeading6;
    this.tvText5 = tvText5;
    this.tvText51 = tvText51;
    this.appbarLayout = appbarLayout;
    this.psi16c = psi16c;
    this.psi9 = psi9;
    this.psi9c = psi9c;
    this.tvText52 = tvText52;
    this.tvText53 = tvText53;
    this.tvText59 = tvText59;
    this.recyclerView6 = recyclerView6;
    this.scrollView2 = scrollView2;
  }
}
