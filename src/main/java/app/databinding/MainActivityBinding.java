/*
 * Holds references to the main screen's views: a DrawerLayout, an AppBarLayout, a toolbar
 * LinearLayout, many ImageView icons, two user name TextViews, a TabLayout with a ViewPager, and
 * ad containers including a NativeAdLayout and a LuvTemplateView. It also holds the nested
 * ConnectionErrorBinding of an included layout. The abstract constructor forwards the base
 * arguments to ViewDataBinding and stores every reference, and MainActivityBindingImpl supplies
 * them in the constructor's parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

public abstract class MainActivityBinding extends ViewDataBinding {

  public final LinearLayout adZone;

  public final ImageView downloadNumber;

  public final DrawerLayout drawerLayout;

  public final ImageView favoriteImage;

  public final ImageView headImage;

  public final ImageView historyImage;

  public final RelativeLayout headerLayout;

  /**
   * include is a child binding rather than a view; MainActivityBindingImpl fills it from the
   * included no-internet layout and keeps its rebinds in step with this one.
   */
  public final ConnectionErrorBinding include;

  public final LinearLayout linMainToolUser;

  public final LinearLayout lladzone;

  public final RelativeLayout mainViewLayout;

  public final NativeAdLayout nativeBannerAdContainer;

  public final LuvTemplateView nativeTemplate;

  public final ImageView navMenu;

  public final ImageView redFlag;

  public final RelativeLayout relMainToolHistory;

  public final ImageView savedImage;

  public final ImageView searchImage;

  public final View separator;

  public final TabLayout tabLayout;

  public final LinearLayout toolbar;

  public final TextView tvMainToolFullname;

  public final TextView tvMainToolUsername;

  /**
   * actMainTopMaker is filled from the view with id act_main_top and headerLayout from
   * act_main_head, so field names do not mirror the ids; redFlag and downloadNumber differ from
   * their ids in the same way.
   */
  public final AppBarLayout actMainTopMaker;

  public final ViewPager viewPager;

  /**
   * Parameters begin with headerLayout and actMainTopMaker rather than following the field order.
   * Many of them share the ImageView, TextView, LinearLayout or RelativeLayout types, so a
   * misplaced argument still compiles and binds the wrong view.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout headerLayout, AppBarLayout actMainTopMaker, LinearLayout adZone,
        ImageView downloadNumber, DrawerLayout drawerLayout, ImageView redFlag,
        ImageView favoriteImage, ImageView headImage, ImageView historyImage, ImageView savedImage,
        ImageView searchImage, ConnectionErrorBinding include, LinearLayout linMainToolUser,
        LinearLayout lladzone, RelativeLayout mainViewLayout, NativeAdLayout nativeBannerAdContainer,
        LuvTemplateView nativeTemplate, ImageView navMenu,
        RelativeLayout relMainToolHistory, View separator, TabLayout tabLayout,
        LinearLayout toolbar, TextView tvMainToolFullname, TextView tvMainToolUsername,
        ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.actMainTopMaker = actMainTopMaker;
    this.adZone = adZone;
    this.downloadNumber = downloadNumber;
    this.drawerLayout = drawerLayout;
    this.redFlag = redFlag;
    this.favoriteImage = favoriteImage;
    this.headImage = headImage;
    this.historyImage = historyImage;
    this.savedImage = savedImage;
    this.searchImage = searchImage;
    this.include = include;
    this.linMainToolUser = linMainToolUser;
    this.lladzone = lladzone;
    this.mainViewLayout = mainViewLayout;
    this.nativeBannerAdContainer = nativeBannerAdContainer;
    this.nativeTemplate = nativeTemplate;
    this.navMenu = navMenu;
    this.relMainToolHistory = relMainToolHistory;
    this.separator = separator;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvMainToolFullname = tvMainToolFullname;
    this.tvMainToolUsername = tvMainToolUsername;
    this.viewPager = viewPager;
  }
}
