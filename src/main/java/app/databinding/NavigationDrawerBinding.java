/*
 * Holds final references to a navigation drawer's views for a subclass to supply through the
 * protected constructor. These are an included app-bar header binding, the DrawerLayout, two
 * FrameLayouts, seven LinearLayout menu rows, three AppCompatTextViews, a SwitchCompat and a
 * footer TextView. It declares no flag tracking, rebind logic or inflate helpers, so those are
 * left to subclasses or to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class NavigationDrawerBinding extends ViewDataBinding {

    /**
     * Binding of an included layout; its views are reached through this binding rather than as
     * fields here.
     */
    public final AppBarHomeBinding headerInclude;

    public final DrawerLayout drawerLayout;

    public final FrameLayout startFrame;

    public final FrameLayout endFrame;

    public final LinearLayout homeItem;

    public final LinearLayout settingsItem;

    public final LinearLayout shareItem;

    public final LinearLayout rateItem;

    public final LinearLayout privacyItem;

    public final LinearLayout aboutItem;

    public final LinearLayout logoutItem;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView versionText;

    public final SwitchCompat darkModeSwitch;

    public final TextView footerText;

    /**
     * Arguments are positional and each is stored in the matching field. If a subclass swaps two
     * of the same type, such as two LinearLayout rows, the code still compiles but the fields are
     * misassigned.
     */
    protected NavigationDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarHomeBinding headerInclude, DrawerLayout drawerLayout, FrameLayout startFrame,
        FrameLayout endFrame, LinearLayout homeItem, LinearLayout settingsItem,
        LinearLayout shareItem, LinearLayout rateItem, LinearLayout privacyItem,
        LinearLayout aboutItem, LinearLayout logoutItem, AppCompatTextView titleText,
        AppCompatTextView subtitleText, AppCompatTextView versionText, SwitchCompat darkModeSwitch,
        TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
        this.drawerLayout = drawerLayout;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.homeItem = homeItem;
        this.settingsItem = settingsItem;
        this.shareItem = shareItem;
        this.rateItem = rateItem;
        this.privacyItem = privacyItem;
        this.aboutItem = aboutItem;
        this.logoutItem = logoutItem;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.versionText = versionText;
        this.darkModeSwitch = darkModeSwitch;
        this.footerText = footerText;
    }
}
