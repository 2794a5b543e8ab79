/*
 * Binds a large screen layout that has no binding expressions, so the class only maps views into
 * slots and tracks whether a rebind is due. The public constructor has mapBindings walk the root
 * into 77 slots, using the id table built in the static block for slots 2 to 76. The private
 * constructor casts 75 of those slots into the superclass constructor, keeps slots 0 and 1 in its
 * own fields, clears their tags and stores itself on the root. The dirty flag starts as all ones,
 * invalidateAll sets it to 1, executeBindings clears it, and hasPendingBindings tests it against
 * zero.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rolex.video.status.maker.R;

/**
 * Supplies the slot mapping for the superclass, which takes the 75 id-mapped views as constructor
 * arguments; no include and no observed field are involved.
 */
public class MainScreenBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so unlike a binding with an include, nothing here has to register,
        // run or invalidate a child binding.
        sIncludes = null;
        // Each entry maps an id to its slot. Slots 0 and 1 are left out because those two views
        // are not looked up by id. Slot numbers belong to this layout only: iv_back is slot 5 here
        // but slot 4 in the download list binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flRecentUser, 2);
        sViewsWithIds.put(R.id.toolbar_parent_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.lin_main_tool_user, 6);
        sViewsWithIds.put(R.id.switch_auto, 7);
        sViewsWithIds.put(R.id.rel_main_tool_history, 8);
        sViewsWithIds.put(R.id.img_main_tool_history, 9);
        sViewsWithIds.put(R.id.download_num, 10);
        sViewsWithIds.put(R.id.nestedScrollView, 11);
        sViewsWithIds.put(R.id.ll_download_dynamic_content, 12);
        sViewsWithIds.put(R.id.nativeAdArea, 13);
        sViewsWithIds.put(R.id.search_layout, 14);
        sViewsWithIds.put(R.id.searchTitle, 15);
        sViewsWithIds.put(R.id.follow, 16);
        sViewsWithIds.put(R.id.search_view_layout, 17);
        sViewsWithIds.put(R.id.input_url, 18);
        sViewsWithIds.put(R.id.iv_clear, 19);
        sViewsWithIds.put(R.id.btn_download, 20);
        sViewsWithIds.put(R.id.cvstoylist, 21);
        sViewsWithIds.put(R.id.tvdownloadstories, 22);
        sViewsWithIds.put(R.id.llusername, 23);
        sViewsWithIds.put(R.id.insta_tvseell, 24);
        sViewsWithIds.put(R.id.user_login, 25);
        sViewsWithIds.put(R.id.insta_progressNewStory, 26);
        sViewsWithIds.put(R.id.insta_iv_new_thumb, 27);
        // Slots 25, 28, 35, 45 and 57 are the five RecyclerViews the constructor casts; this class
        // sets no adapter or data on any of them.
        sViewsWithIds.put(R.id.rvStories, 28);
        sViewsWithIds.put(R.id.llNoStory, 29);
        sViewsWithIds.put(R.id.cvLogin, 30);
        sViewsWithIds.put(R.id.llFailToLoadStory, 31);
        sViewsWithIds.put(R.id.tvtryagain, 32);
        sViewsWithIds.put(R.id.recentCardview, 33);
        sViewsWithIds.put(R.id.ly_currently, 34);
        sViewsWithIds.put(R.id.rvRecentUser, 35);
        sViewsWithIds.put(R.id.cvstatusdownloader, 36);
        sViewsWithIds.put(R.id.tvseell, 37);
        sViewsWithIds.put(R.id.waSelection, 38);
        sViewsWithIds.put(R.id.llWhatsApp, 39);
        sViewsWithIds.put(R.id.llBWhatsApp, 40);
        sViewsWithIds.put(R.id.llGBWhatsApp, 41);
        sViewsWithIds.put(R.id.progressNewStory, 42);
        sViewsWithIds.put(R.id.loadingshimmerDownloadLayout, 43);
        sViewsWithIds.put(R.id.iv_new_thumb, 44);
        sViewsWithIds.put(R.id.rvStatussaver, 45);
        sViewsWithIds.put(R.id.llNoStatus, 46);
        sViewsWithIds.put(R.id.cv_go_wa, 47);
        sViewsWithIds.put(R.id.llStoragePermission, 48);
        sViewsWithIds.put(R.id.cvGrantStoragePermission, 49);
        sViewsWithIds.put(R.id.llScopeStoragePermission, 50);
        sViewsWithIds.put(R.id.cvGrantScopeStoragePermission, 51);
        sViewsWithIds.put(R.id.cv_quotes, 52);
        sViewsWithIds.put(R.id.rlttextDilyfeed, 53);
        sViewsWithIds.put(R.id.txtMoreApp, 54);
        sViewsWithIds.put(R.id.sub_txt_daily_feed, 55);
        sViewsWithIds.put(R.id.tvQuotesAll, 56);
        sViewsWithIds.put(R.id.rvQuotes, 57);
        sViewsWithIds.put(R.id.cv_other_tools, 58);
        sViewsWithIds.put(R.id.cvImageEditor, 59);
        sViewsWithIds.put(R.id.titleImageEditor, 60);
        sViewsWithIds.put(R.id.topDeck, 61);
        sViewsWithIds.put(R.id.dpDownload, 62);
        sViewsWithIds.put(R.id.dpDownload_image, 63);
        sViewsWithIds.put(R.id.dpDownload_text, 64);
        sViewsWithIds.put(R.id.llPhotoGrid, 65);
        sViewsWithIds.put(R.id.rateUs, 66);
        sViewsWithIds.put(R.id.enjoyingText, 67);
        sViewsWithIds.put(R.id.rateUsText, 68);
        sViewsWithIds.put(R.id.ratingStars, 69);
        sViewsWithIds.put(R.id.remindLaterButton, 70);
        sViewsWithIds.put(R.id.rateUsButton, 71);
        sViewsWithIds.put(R.id.lladzone, 72);
        sViewsWithIds.put(R.id.separator, 73);
        sViewsWithIds.put(R.id.adZone, 74);
        sViewsWithIds.put(R.id.nativeTemplate, 75);
        // Slot 76 is the highest id slot, which is why mapBindings is asked for 77 slots; an id
        // placed past it would need that count raised too.
        sViewsWithIds.put(R.id.native_banner_ad_container, 76);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Slot 1 is held here rather than in the superclass; like the root at slot 0, it has no id
     * entry.
     */
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public MainScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Chains to the private constructor with the filled slot array, so every cast below reads
        // from one array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 77, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the 77-slot array and relies on each slot holding a view of the cast type. A view of
     * another class under one of these ids makes a cast throw ClassCastException, and construction
     * fails.
     */
    private MainScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields. Arguments follow the superclass parameter order, not slot
        // order: the first is slot 74, the second slot 20 and the third slot 47. Moving a view
        // therefore means editing both the id table and this position.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[74]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[47]
            , (androidx.cardview.widget.CardView) bindings[51]
            , (androidx.cardview.widget.CardView) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[58]
            , (androidx.cardview.widget.CardView) bindings[52]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[62]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[63]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (android.widget.TextView) bindings[67]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[23]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[13]
            , (com.facebook.ads.NativeAdLayout) bindings[76]
            , (com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView) bindings[75]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[42]
            , (androidx.cardview.widget.CardView) bindings[66]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[68]
            , (com.willy.ratingbar.ScaleRatingBar) bindings[69]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[70]
            , (android.widget.RelativeLayout) bindings[53]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.view.View) bindings[73]
            , (android.widget.TextView) bindings[55]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.TextView) bindings[60]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.HorizontalScrollView) bindings[38]
            );
        // The root RelativeLayout at slot 0 and the LinearLayout at slot 1 stay private; clearing
        // their tags frees the tag mapBindings used to find them.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Puts this binding on the root view's tag so it can be fetched from the view later.
        setRootTag(root);
        // Requests the first pass; until executeBindings runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Locked on the binding so this reset and the set in invalidateAll do not interleave.
        synchronized(this) {
                // Zero is the only idle state; nothing else happens because no view here carries
                // an expression.
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, the answer depends on this flag alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only value set besides the all-ones start and zero, and any nonzero value
            // counts as pending.
            mDirtyFlags = 1;
        }
        // Schedules the pass that calls executeBindings and clears the flag.
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
