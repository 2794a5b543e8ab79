/*
 * Maps layout resource ids to binding objects for data binding. A static SparseIntArray turns each
 * R.layout id into an internal number from 1 to 133. getDataBinder uses that number to pick one of
 * three switch methods, each holding up to 50 layouts. Inside the chosen method, the root view's
 * tag must equal "layout/<name>_0" before the binding class paired with that layout is constructed
 * over the view. Unknown layout ids yield null, a missing tag raises RuntimeException, and a wrong
 * tag raises IllegalArgumentException. collectDependencies adds the base adapters mapper, and the
 * View[] overload checks its input but never builds a binding.
 */
package com.welvanor.luv;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityMainBinding;
import app.databinding.AdMobNativeBinding;
import app.databinding.AlbumItemBinding;
import app.databinding.AlbumPickerBinding;
import app.databinding.AlertDialogBindingImpl;
import app.databinding.DialogDeleteScreenBindingImpl;
import app.databinding.BackDialogBindingImpl;
import app.databinding.BenefitsBindingImpl;
import app.databinding.CatItemBinding;
import app.databinding.CategoriesBinding;
import app.databinding.CategoryItemBindingImpl;
import app.databinding.RowLayoutCatBindingImpl;
import app.databinding.CategoryListBinding;
import app.databinding.CategoryListBindingImpl;
import app.databinding.ColorPaletteItemBinding;
import app.databinding.ConnectionErrorBindingImpl;
import app.databinding.ConnectionProbBinding;
import app.databinding.CropDialogBinding;
import app.databinding.CropDialogBindingImpl;
import app.databinding.CustomTabBindingImpl;
import app.databinding.DashboardBinding;
import app.databinding.DateTimePickerBinding;
import app.databinding.DialogAlertBindingImpl;
import app.databinding.DialogBinding;
import app.databinding.DownloadHistoryBinding;
import app.databinding.DownloadListBindingImpl;
import app.databinding.DownloadProgressBinding;
import app.databinding.RowLayoutDownloadedVideosBindingImpl;
import app.databinding.DownloadedItemBindingImpl;
import app.databinding.DownloadedMediaBindingImpl;
import app.databinding.DownloadedVideosBindingImpl;
import app.databinding.EmptyListBindingImpl;
import app.databinding.ExportProgressBinding;
import app.databinding.FollowingFeedBinding;
import app.databinding.FollowingLayoutBindingImpl;
import app.databinding.FollowingStatusBindingImpl;
import app.databinding.FontTypeItemBinding;
import app.databinding.GalleryPickerBindingImpl;
import app.databinding.GridItemBindingImpl;
import app.databinding.HistoryBinding;
import app.databinding.HomeLoadingBindingImpl;
import app.databinding.ImageCheckItemBinding;
import app.databinding.ReelsItemBindingImpl;
import app.databinding.ImageCropBinding;
import app.databinding.ImageItemBinding;
import app.databinding.InAppPurchaseBinding;
import app.databinding.InformationToolBinding;
import app.databinding.InsLinkDialogBindingImpl;
import app.databinding.LikedQuotesBindingImpl;
import app.databinding.LoadMoreBinding;
import app.databinding.LoadingScreenBindingImpl;
import app.databinding.LockedImageItemBinding;
import app.databinding.LoginBinding;
import app.databinding.ActivityAppStatusBindingImpl;
import app.databinding.MainActivityBindingImpl;
import app.databinding.AppBarHomeBindingImpl;
import app.databinding.MainItemBinding;
import app.databinding.MainScreenBindingImpl;
import app.databinding.MainTabsBinding;
import app.databinding.MusicDialogBinding;
import app.databinding.MusicPickerBindingImpl;
import app.databinding.NameInputBinding;
import app.databinding.NativeAdItemBindingImpl;
import app.databinding.NativeAdLargeBinding;
import app.databinding.NewItemBinding;
import app.databinding.NewStatusBinding;
import app.databinding.NewVideoItemBinding;
import app.databinding.NoFavouritesBinding;
import app.databinding.PhotoPickerBinding;
import app.databinding.PhotoSelectionBinding;
import app.databinding.PhotoThumbBinding;
import app.databinding.PickVideoItemBinding;
import app.databinding.PickerSheetBindingImpl;
import app.databinding.RawItemsBindingImpl;
import app.databinding.PremiumListBinding;
import app.databinding.FragmentPremiumCategoryBindingImpl;
import app.databinding.PremiumTabsBinding;
import app.databinding.PreviewAdBinding;
import app.databinding.QuoteVideoBinding;
import app.databinding.RateUsDialogBinding;
import app.databinding.RewardDialogBindingImpl;
import app.databinding.DialogLayoutRemoveWaterMarkAskBindingImpl;
import app.databinding.RewardEarnBinding;
import app.databinding.RowVideoListNativeAdFullBinding;
import app.databinding.SampleBackgroundBinding;
import app.databinding.SavedStatusBindingImpl;
import app.databinding.SearchActivityBinding;
import app.databinding.SearchItemBindingImpl;
import app.databinding.SearchTemplatesBinding;
import app.databinding.SelectableThumbnailBinding;
import app.databinding.SingleLayoutBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SkuItemBinding;
import app.databinding.SongItemBinding;
import app.databinding.SortOptionsBinding;
import app.databinding.SplashBindingImpl;
import app.databinding.StatusItemBinding;
import app.databinding.RowLayoutLikedQuotesBindingImpl;
import app.databinding.StatusListBinding;
import app.databinding.StoryItemBinding;
import app.databinding.StoryLightItemBinding;
import app.databinding.SuccessDialogBinding;
import app.databinding.SwipeBinding;
import app.databinding.ToolbarMainBindingImpl;
import app.databinding.ToolbarMainNewAppBindingImpl;
import app.databinding.TrimDialogBindingImpl;
import app.databinding.TryAgainBinding;
import app.databinding.UserItemBinding;
import app.databinding.MainStoryBindingImpl;
import app.databinding.UserSearchBinding;
import app.databinding.VideoAdItemBinding;
import app.databinding.VideoDetailBinding;
import app.databinding.ActivityPlayVideoBindingImpl;
import app.databinding.ActivityEditorTemplateBindingImpl;
import app.databinding.VideoDetailBindingImpl;
import app.databinding.RowSwipableVideoBindingImpl;
import app.databinding.VideoItemBinding;
import app.databinding.VideoListActivityBindingImpl;
import app.databinding.VideoListBinding;
import app.databinding.FragmentFollowUserBindingImpl;
import app.databinding.ActivityFavouriteVideoListBindingImpl;
import app.databinding.VideoListBindingImpl;
import app.databinding.RowLayoutVideoSliderBindingImpl;
import app.databinding.RowLayoutWhatsappSliderBindingImpl;
import app.databinding.VideoPreviewBinding;
import app.databinding.ActivityVideoPreviewBindingImpl;
import app.databinding.DialogInstaCropVideoBindingImpl;
import app.databinding.VideoSliderBinding;
import app.databinding.VideoThumbBindingImpl;
import app.databinding.VideoThumbItemBinding;
import app.databinding.ViewPagerAdBinding;
import app.databinding.ViewPagerScreenBinding;
import app.databinding.WebViewBinding;

import java.util.ArrayList;
import java.util.List;

import rolex.video.status.maker.R;

/**
 * The LAYOUT_ constants, the table entries and the case labels in the three internal methods form
 * one contract. A constant value must be unique and must appear in exactly one put call. Its case
 * must sit in the method chosen by (value - 1) / 50. getDataBinder only reads the table filled in
 * the static block and writes no fields, so lookups on one instance leave nothing behind for later
 * calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it
   * does not hold. getDataBinder treats any value of 0 or below as a layout it does not handle, so
   * a constant set to 0 would make its layout return null.
   */
  private static final int LAYOUT_ACTIVITYAPPSTATUS = 1;

  /**
   * The constants follow the alphabetical order of the layout names with no gaps. Inserting a new
   * layout in the middle shifts every later number by one. That can push a layout across a group
   * boundary, and its case would then have to move to the neighbouring internal method.
   */
  private static final int LAYOUT_ACTIVITYCROPIMAGE = 2;

  private static final int LAYOUT_ACTIVITYDASHBOARDSD = 3;

  private static final int LAYOUT_ACTIVITYDPDOWNLOAD = 4;

  private static final int LAYOUT_ACTIVITYDPVIEW = 5;

  private static final int LAYOUT_ACTIVITYEDITORTEMPLATE = 6;

  private static final int LAYOUT_ACTIVITYFAVORITE = 7;

  private static final int LAYOUT_ACTIVITYFAVOURITEVIDEOLIST = 8;

  private static final int LAYOUT_ACTIVITYGALLERYALBUM = 9;

  private static final int LAYOUT_ACTIVITYGALLERYNEW = 10;

  private static final int LAYOUT_ACTIVITYGALLERYVIDEO = 11;

  private static final int LAYOUT_ACTIVITYINSTAGRAMOFFICALLOGIN = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMAINTOOLS = 14;

  private static final int LAYOUT_ACTIVITYMORETOOLS = 15;

  private static final int LAYOUT_ACTIVITYMYVIDEO = 16;

  private static final int LAYOUT_ACTIVITYNAVHISTORY = 17;

  private static final int LAYOUT_ACTIVITYPLAYMYVIDEO = 18;

  private static final int LAYOUT_ACTIVITYPLAYVIDEO = 19;

  private static final int LAYOUT_ACTIVITYPREMIUMCATEGORY = 20;

  private static final int LAYOUT_ACTIVITYPREVIEW = 21;

  private static final int LAYOUT_ACTIVITYPROINAPP = 22;

  private static final int LAYOUT_ACTIVITYSAVED = 23;

  private static final int LAYOUT_ACTIVITYSEARCH = 24;

  private static final int LAYOUT_ACTIVITYSEARCHNEW = 25;

  private static final int LAYOUT_ACTIVITYSONGLIST = 26;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 27;

  private static final int LAYOUT_ACTIVITYSTORYHIGHLIGHT = 28;

  private static final int LAYOUT_ACTIVITYTAG = 29;

  private static final int LAYOUT_ACTIVITYUSERINFORMATION = 30;

  private static final int LAYOUT_ACTIVITYVIDEOLISTBYCAT = 31;

  private static final int LAYOUT_ACTIVITYVIDEOMAKING = 32;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY2 = 33;

  private static final int LAYOUT_ACTIVITYVIDEOPREVIEW = 34;

  private static final int LAYOUT_ACTIVITYVIDEOSLIDER = 35;

  private static final int LAYOUT_ACTIVITYWHATSSLIDER = 36;

  private static final int LAYOUT_APPBARHOME = 37;

  private static final int LAYOUT_CUSTOMTABTEXTVIEW = 38;

  private static final int LAYOUT_CUSTOMTABVIEW = 39;

  private static final int LAYOUT_DIADOWNLOADINSLINKLAYOUT = 40;

  private static final int LAYOUT_DIALOGCHECKINGURL = 41;

  private static final int LAYOUT_DIALOGCLOSESCREEN = 42;

  private static final int LAYOUT_DIALOGCROPBACKGROUND = 43;

  private static final int LAYOUT_DIALOGCROPPREMIUMIMAGE = 44;

  private static final int LAYOUT_DIALOGCUSTOMDATEPICKER = 45;

  private static final int LAYOUT_DIALOGDELETESCREEN = 46;

  private static final int LAYOUT_DIALOGDOWNLOADFILE = 47;

  private static final int LAYOUT_DIALOGEXITSCREEN = 48;

  private static final int LAYOUT_DIALOGINSTACROPVIDEO = 49;

  /**
   * Value 50 is the last one routed to internalGetViewDataBinding0, since (50 - 1) / 50 = 0. If a
   * new constant were inserted before it, this layout would become 51. Its case would then have to
   * move into internalGetViewDataBinding1, otherwise getDataBinder would return null for it.
   */
  private static final int LAYOUT_DIALOGLAYOUTBACKWATERMARK = 50;

  /**
   * Value 51 opens the second group, because (51 - 1) / 50 = 1. dialog_layout_change_music is
   * therefore dispatched to internalGetViewDataBinding1, which must hold its case.
   */
  private static final int LAYOUT_DIALOGLAYOUTCHANGEMUSIC = 51;

  private static final int LAYOUT_DIALOGLAYOUTEDITMUSIC = 52;

  private static final int LAYOUT_DIALOGLAYOUTEXITAPP = 53;

  private static final int LAYOUT_DIALOGLAYOUTEXITITERSTITIAL = 54;

  private static final int LAYOUT_DIALOGLAYOUTPREMIUM = 55;

  private static final int LAYOUT_DIALOGLAYOUTRATTING = 56;

  private static final int LAYOUT_DIALOGLAYOUTREMOVEWATERMARKASK = 57;

  private static final int LAYOUT_DIALOGLAYOUTSORTBYLIST = 58;

  private static final int LAYOUT_DIALOGPREMIUMLISTSCREEN = 59;

  private static final int LAYOUT_DIALOGSEARCHCATEGORY = 60;

  private static final int LAYOUT_DIALOGSUCCESSINAPP = 61;

  private static final int LAYOUT_DIALOGSUCCESSREWARD = 62;

  private static final int LAYOUT_DIALOGTEXTPICKER = 63;

  private static final int LAYOUT_DPUSERITEM = 64;

  private static final int LAYOUT_FAVORITEFRAGMENT = 65;

  private static final int LAYOUT_FOLDERGRIDITEM = 66;

  private static final int LAYOUT_FRAGMENTCATEGORY = 67;

  private static final int LAYOUT_FRAGMENTDOWNLOADED = 68;

  private static final int LAYOUT_FRAGMENTFOLLOWUSER = 69;

  private static final int LAYOUT_FRAGMENTLIKEDQUOTE = 70;

  private static final int LAYOUT_FRAGMENTLOGIN = 71;

  private static final int LAYOUT_FRAGMENTNEW = 72;

  private static final int LAYOUT_FRAGMENTPOST = 73;

  private static final int LAYOUT_FRAGMENTPREMIUMCATEGORY = 74;

  private static final int LAYOUT_FRAGMENTQUOTES = 75;

  private static final int LAYOUT_FRAGMENTSTORY = 76;

  private static final int LAYOUT_HEADERLAYOUTQUOTESCAT = 77;

  private static final int LAYOUT_HEADERLAYOUTVIDEOCAT = 78;

  private static final int LAYOUT_ITEMFINISHFILELIST = 79;

  private static final int LAYOUT_ITEMIMGCHECK = 80;

  private static final int LAYOUT_ITEMINAPPBENEFITS = 81;

  private static final int LAYOUT_ITEMMAINSTORY = 82;

  private static final int LAYOUT_ITEMPREVIEW = 83;

  private static final int LAYOUT_ITEMPURCHASEPACK = 84;

  private static final int LAYOUT_ITEMSEARCHTAG = 85;

  private static final int LAYOUT_ITEMSTORYLIGHT = 86;

  private static final int LAYOUT_LAYOUTCONNECTIONPROBLEM = 87;

  private static final int LAYOUT_LAYOUTEXPORTVIDEO = 88;

  private static final int LAYOUT_LAYOUTFOLLOWING = 89;

  private static final int LAYOUT_LAYOUTNOFAVOURITEVIDEOS = 90;

  private static final int LAYOUT_LAYOUTNOINTERNET = 91;

  private static final int LAYOUT_LAYOUTPREVIEWCONTROLS = 92;

  private static final int LAYOUT_LAYOUTTRYAGAIN = 93;

  private static final int LAYOUT_LAYOUTVIDEOLISTFBNATIVEAD = 94;

  private static final int LAYOUT_LAYOUTVIDEOLISTFBNATIVEADFULL = 95;

  private static final int LAYOUT_MAINSTORY = 96;

  private static final int LAYOUT_PICKERGRIDITEMGALLERYTHUMBNAIL = 97;

  private static final int LAYOUT_PICKERLISTITEMSELECTEDTHUMBNAIL = 98;

  private static final int LAYOUT_RAWITEMS = 99;

  /**
   * Value 100 is the last one in group 1, because (100 - 1) / 50 = 1. Its case sits at the end of
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_RECENTLYDOWNLOAD = 100;

  /**
   * Value 101 starts the third group, as (101 - 1) / 50 = 2. reels_item and every later layout are
   * handled by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_REELSITEM = 101;

  private static final int LAYOUT_ROWGALLERYNATIVEFB = 102;

  private static final int LAYOUT_ROWGALLERYNATIVEGOOGLE = 103;

  private static final int LAYOUT_ROWLAYOUTCAT = 104;

  private static final int LAYOUT_ROWLAYOUTCATEGORIES = 105;

  private static final int LAYOUT_ROWLAYOUTCOLORPALATES = 106;

  private static final int LAYOUT_ROWLAYOUTDOWNLOADEDIMAGESVIDEOS = 107;

  private static final int LAYOUT_ROWLAYOUTDOWNLOADEDVIDEOS = 108;

  private static final int LAYOUT_ROWLAYOUTGALLERYALBUMS = 109;

  private static final int LAYOUT_ROWLAYOUTGALLERYIMAGES = 110;

  private static final int LAYOUT_ROWLAYOUTGALLERYSELECTEDIMAGES = 111;

  private static final int LAYOUT_ROWLAYOUTIMAGELIST = 112;

  private static final int LAYOUT_ROWLAYOUTLIKEDQUOTES = 113;

  private static final int LAYOUT_ROWLAYOUTNEWIMAGESVIDEOS = 114;

  private static final int LAYOUT_ROWLAYOUTPREMIUMCATEGORY = 115;

  private static final int LAYOUT_ROWLAYOUTSAMPLEBACKGOUND = 116;

  private static final int LAYOUT_ROWLAYOUTSERCHTEMPLATES = 117;

  private static final int LAYOUT_ROWLAYOUTSONGLIST = 118;

  private static final int LAYOUT_ROWLAYOUTTEXTPICKER = 119;

  private static final int LAYOUT_ROWLAYOUTTRENDINGSEARCH = 120;

  private static final int LAYOUT_ROWLAYOUTVIDEOLIST = 121;

  private static final int LAYOUT_ROWLAYOUTVIDEOSLIDER = 122;

  private static final int LAYOUT_ROWLAYOUTVIDEOSIMAGES = 123;

  private static final int LAYOUT_ROWLAYOUTWHATSAPPSLIDER = 124;

  private static final int LAYOUT_ROWLAYOUTWMFONTTYPES = 125;

  private static final int LAYOUT_ROWPROGRESS = 126;

  private static final int LAYOUT_ROWSAVEDVIDEO = 127;

  private static final int LAYOUT_ROWSWIPABLEVIDEO = 128;

  private static final int LAYOUT_ROWVIDEOLISTNATIVEAD = 129;

  private static final int LAYOUT_ROWVIDEOLISTNATIVEADFULL = 130;

  private static final int LAYOUT_ROWWHATSAPPSTATUS = 131;

  private static final int LAYOUT_TOOLBARMAIN = 132;

  /**
   * 133 is the highest internal number and equals the capacity passed to the lookup table below.
   * Values up to 150 would still fall in group 2. Value 151 gives (151 - 1) / 50 = 3, for which
   * getDataBinder has no case and would return null.
   */
  private static final int LAYOUT_TOOLBARMAINNEWAPP = 133;

  /**
   * Keyed by the R.layout resource id and holding the internal number. The initial capacity of 133
   * matches the number of put calls in the static block. The table is written only in the static
   * initializer and read in both getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(133);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each put pairs a resource id with its constant. If two puts used the same resource id, the
    // later one would overwrite the earlier. A layout with no put is looked up as 0 and yields
    // null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_status, LAYOUT_ACTIVITYAPPSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_image, LAYOUT_ACTIVITYCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard_sd, LAYOUT_ACTIVITYDASHBOARDSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dp_download, LAYOUT_ACTIVITYDPDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dp_view, LAYOUT_ACTIVITYDPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_editor_template, LAYOUT_ACTIVITYEDITORTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite, LAYOUT_ACTIVITYFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favourite_video_list, LAYOUT_ACTIVITYFAVOURITEVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_album, LAYOUT_ACTIVITYGALLERYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_new, LAYOUT_ACTIVITYGALLERYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_video, LAYOUT_ACTIVITYGALLERYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instagram_offical_login, LAYOUT_ACTIVITYINSTAGRAMOFFICALLOGIN);
    // activity_main maps to 13, which lands in group 0 since (13 - 1) / 50 = 0. It is built as
    // ActivityMainBinding in internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_tools, LAYOUT_ACTIVITYMAINTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_tools, LAYOUT_ACTIVITYMORETOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_video, LAYOUT_ACTIVITYMYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nav_history, LAYOUT_ACTIVITYNAVHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_my_video, LAYOUT_ACTIVITYPLAYMYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_video, LAYOUT_ACTIVITYPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium_category, LAYOUT_ACTIVITYPREMIUMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_in_app, LAYOUT_ACTIVITYPROINAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_saved, LAYOUT_ACTIVITYSAVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_new, LAYOUT_ACTIVITYSEARCHNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_song_list, LAYOUT_ACTIVITYSONGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_story_highlight, LAYOUT_ACTIVITYSTORYHIGHLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tag, LAYOUT_ACTIVITYTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_information, LAYOUT_ACTIVITYUSERINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_list_by_cat, LAYOUT_ACTIVITYVIDEOLISTBYCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_making, LAYOUT_ACTIVITYVIDEOMAKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play2, LAYOUT_ACTIVITYVIDEOPLAY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_preview, LAYOUT_ACTIVITYVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_slider, LAYOUT_ACTIVITYVIDEOSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_whats_slider, LAYOUT_ACTIVITYWHATSSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_home, LAYOUT_APPBARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tab_textview, LAYOUT_CUSTOMTABTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tab_view, LAYOUT_CUSTOMTABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dia_download_ins_link_layout, LAYOUT_DIADOWNLOADINSLINKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_checking_url, LAYOUT_DIALOGCHECKINGURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_close_screen, LAYOUT_DIALOGCLOSESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_crop_background, LAYOUT_DIALOGCROPBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_crop_premium_image, LAYOUT_DIALOGCROPPREMIUMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_date_picker, LAYOUT_DIALOGCUSTOMDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_screen, LAYOUT_DIALOGDELETESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_file, LAYOUT_DIALOGDOWNLOADFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_screen, LAYOUT_DIALOGEXITSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_insta_crop_video, LAYOUT_DIALOGINSTACROPVIDEO);
    // This entry and the next straddle the first group boundary. dialog_layout_back_watermark gets
    // 50 and is built in internalGetViewDataBinding0. dialog_layout_change_music gets 51 and is
    // built in internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_back_watermark, LAYOUT_DIALOGLAYOUTBACKWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_change_music, LAYOUT_DIALOGLAYOUTCHANGEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_edit_music, LAYOUT_DIALOGLAYOUTEDITMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_exit_app, LAYOUT_DIALOGLAYOUTEXITAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_exit_iterstitial, LAYOUT_DIALOGLAYOUTEXITITERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_premium, LAYOUT_DIALOGLAYOUTPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_ratting, LAYOUT_DIALOGLAYOUTRATTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_remove_water_mark_ask, LAYOUT_DIALOGLAYOUTREMOVEWATERMARKASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_sortby_list, LAYOUT_DIALOGLAYOUTSORTBYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_premium_list_screen, LAYOUT_DIALOGPREMIUMLISTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_category, LAYOUT_DIALOGSEARCHCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_success_in_app, LAYOUT_DIALOGSUCCESSINAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_success_reward, LAYOUT_DIALOGSUCCESSREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_text_picker, LAYOUT_DIALOGTEXTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dp_user_item, LAYOUT_DPUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_fragment, LAYOUT_FAVORITEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_grid_item, LAYOUT_FOLDERGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloaded, LAYOUT_FRAGMENTDOWNLOADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_user, LAYOUT_FRAGMENTFOLLOWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_liked_quote, LAYOUT_FRAGMENTLIKEDQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new, LAYOUT_FRAGMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post, LAYOUT_FRAGMENTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_category, LAYOUT_FRAGMENTPREMIUMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quotes, LAYOUT_FRAGMENTQUOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story, LAYOUT_FRAGMENTSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_layout_quotes_cat, LAYOUT_HEADERLAYOUTQUOTESCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_layout_video_cat, LAYOUT_HEADERLAYOUTVIDEOCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_finish_file_list, LAYOUT_ITEMFINISHFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_img_check, LAYOUT_ITEMIMGCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inapp_benefits, LAYOUT_ITEMINAPPBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_story, LAYOUT_ITEMMAINSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preview, LAYOUT_ITEMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase_pack, LAYOUT_ITEMPURCHASEPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_tag, LAYOUT_ITEMSEARCHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_story_light, LAYOUT_ITEMSTORYLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_connection_problem, LAYOUT_LAYOUTCONNECTIONPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_export_video, LAYOUT_LAYOUTEXPORTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_following, LAYOUT_LAYOUTFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_favourite_videos, LAYOUT_LAYOUTNOFAVOURITEVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_internet, LAYOUT_LAYOUTNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_preview_controls, LAYOUT_LAYOUTPREVIEWCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_try_again, LAYOUT_LAYOUTTRYAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_list_fb_native_ad, LAYOUT_LAYOUTVIDEOLISTFBNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_list_fb_native_ad_full, LAYOUT_LAYOUTVIDEOLISTFBNATIVEADFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_story, LAYOUT_MAINSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picker_grid_item_gallery_thumbnail, LAYOUT_PICKERGRIDITEMGALLERYTHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picker_list_item_selected_thumbnail, LAYOUT_PICKERLISTITEMSELECTEDTHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_items, LAYOUT_RAWITEMS);
    // recently_download (100) and reels_item (101) sit on the second boundary. They are handled by
    // internalGetViewDataBinding1 and internalGetViewDataBinding2 respectively.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recently_download, LAYOUT_RECENTLYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reels_item, LAYOUT_REELSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_gallery_native_fb, LAYOUT_ROWGALLERYNATIVEFB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_gallery_native_google, LAYOUT_ROWGALLERYNATIVEGOOGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_cat, LAYOUT_ROWLAYOUTCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_categories, LAYOUT_ROWLAYOUTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_color_palates, LAYOUT_ROWLAYOUTCOLORPALATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_downloaded_images_videos, LAYOUT_ROWLAYOUTDOWNLOADEDIMAGESVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_downloaded_videos, LAYOUT_ROWLAYOUTDOWNLOADEDVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_gallery_albums, LAYOUT_ROWLAYOUTGALLERYALBUMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_gallery_images, LAYOUT_ROWLAYOUTGALLERYIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_gallery_selected_images, LAYOUT_ROWLAYOUTGALLERYSELECTEDIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_image_list, LAYOUT_ROWLAYOUTIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_liked_quotes, LAYOUT_ROWLAYOUTLIKEDQUOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_new_images_videos, LAYOUT_ROWLAYOUTNEWIMAGESVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_premium_category, LAYOUT_ROWLAYOUTPREMIUMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_sample_backgound, LAYOUT_ROWLAYOUTSAMPLEBACKGOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_serch_templates, LAYOUT_ROWLAYOUTSERCHTEMPLATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_song_list, LAYOUT_ROWLAYOUTSONGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_text_picker, LAYOUT_ROWLAYOUTTEXTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_trending_search, LAYOUT_ROWLAYOUTTRENDINGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_video_list, LAYOUT_ROWLAYOUTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_video_slider, LAYOUT_ROWLAYOUTVIDEOSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_videos_images, LAYOUT_ROWLAYOUTVIDEOSIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_whatsapp_slider, LAYOUT_ROWLAYOUTWHATSAPPSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_wm_font_types, LAYOUT_ROWLAYOUTWMFONTTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_progress, LAYOUT_ROWPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_saved_video, LAYOUT_ROWSAVEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_swipable_video, LAYOUT_ROWSWIPABLEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_video_list_native_ad, LAYOUT_ROWVIDEOLISTNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_video_list_native_ad_full, LAYOUT_ROWVIDEOLISTNATIVEADFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_whatsappstatus, LAYOUT_ROWWHATSAPPSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_main, LAYOUT_TOOLBARMAIN);
    // Last entry, internal number 133; after it the table holds 133 mappings, one per constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_main_new_app, LAYOUT_TOOLBARMAINNEWAPP);
  }

  /**
   * Returns a new one-element list holding a freshly created mapper from
   * androidx.databinding.library.baseAdapters. Each call builds both the list and that mapper
   * anew, and the list's capacity of 1 matches its single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because this class has the same simple name,
    // DataBinderMapperImpl. Without the package prefix the expression would create another
    // instance of this class instead of the library's mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view in three steps. First it translates layoutId through
   * INTERNAL_LAYOUT_ID_LOOKUP, then it requires a non-null tag on the view, then it hands off to
   * the internal method for the layout's group of 50. The result is null when the layout id is
   * unknown. Otherwise the internal method either returns the binding or throws on a tag that does
   * not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id that was never put, so an unknown layout
    // becomes 0 here. A known layout becomes its value from 1 to 133.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the table go further. For 0 the method skips the tag check and falls
    // through to return null, so an unmapped layout never raises an exception, even when its view
    // has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read from the view passed in, which is expected to be the root of the inflated
      // layout. The internal methods compare it with the layout's expected tag string.
      final Object tag = view.getTag();
      // This null check runs before any group method is called. A mapped layout whose view carries
      // no tag therefore fails here with RuntimeException, not with the IllegalArgumentException
      // the internal methods throw for a mismatched tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per lookup method
      int group = (localizedLayoutId - 1) / 50;
      // Example values: internal number 13 gives (13 - 1) / 50 = 0, 57 gives 56 / 50 = 1, and 133
      // gives 132 / 50 = 2. Integer division drops the remainder, so 50 still lands in group 0 and
      // 51 in group 1. With the current 133 layouts only groups 0 to 2 occur.
      switch(group) {
        case 0: {
          // Group 0 covers internal numbers 1 to 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Group 1 covers internal numbers 51 to 100.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Group 2 covers internal numbers 101 to 133.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout id missing from the table. It is also reached for a group number
    // without a case here, which would happen only if a constant above 150 were added without a
    // fourth internal method.
    return null;
  }

  /**
   * Handles internal numbers 1 to 50. On a matching tag it constructs the binding class tied to
   * that layout, passing the component and the view unchanged. On any other tag it throws
   * IllegalArgumentException. A number outside 1 to 50 matches no case and gives null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the value already translated through the lookup table, not the resource id, so
    // the case labels are the LAYOUT_ constants.
    switch(internalId) {
      // Case labels must be distinct compile-time constants. Two LAYOUT_ constants with the same
      // value could not both have a case in the same switch.
      case  LAYOUT_ACTIVITYAPPSTATUS: {
        // Calling equals on the literal lets the comparison accept any Object tag. A tag of
        // another type, or one with a different suffix such as "layout/activity_app_status_1", is
        // simply unequal and reaches the throw below.
        if ("layout/activity_app_status_0".equals(tag)) {
          // Many binding class names here do not follow their layout names, so a layout's case is
          // the only place that ties it to its class (here activity_app_status to
          // ActivityAppStatusBindingImpl). A class should be swapped only by editing its case.
          return new ActivityAppStatusBindingImpl(component, view);
        }
        // Example: a view tagged "layout/activity_main_0" passed with R.layout.activity_app_status
        // reaches this case and fails with "The tag for activity_app_status is invalid. Received:
        // layout/activity_main_0". The received tag is joined by string conversion, so a tag of
        // any type prints.
        throw new IllegalArgumentException("The tag for activity_app_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCROPIMAGE: {
        if ("layout/activity_crop_image_0".equals(tag)) {
          // activity_crop_image builds ImageCropBinding. dialog_crop_background and
          // dialog_crop_premium_image further down build two other classes, CropDialogBinding and
          // CropDialogBindingImpl.
          return new ImageCropBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDASHBOARDSD: {
        if ("layout/activity_dashboard_sd_0".equals(tag)) {
          return new DashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard_sd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDPDOWNLOAD: {
        if ("layout/activity_dp_download_0".equals(tag)) {
          // activity_dp_download builds UserSearchBinding. dp_user_item in group 1 builds
          // StoryItemBinding, so the two layouts with similar names use unrelated classes.
          return new UserSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dp_download is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDPVIEW: {
        if ("layout/activity_dp_view_0".equals(tag)) {
          return new PreviewAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dp_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITORTEMPLATE: {
        if ("layout/activity_editor_template_0".equals(tag)) {
          // Three layouts use similarly named classes: activity_editor_template builds
          // ActivityEditorTemplateBindingImpl, activity_play_video builds ActivityPlayVideoBindingImpl and item_preview
          // builds VideoDetailBinding. Each class is built for one layout's views, so mixing them
          // up pairs a binding with the wrong view tree.
          return new ActivityEditorTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_editor_template is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAVORITE: {
        if ("layout/activity_favorite_0".equals(tag)) {
          // activity_favorite builds MainTabsBinding, and activity_premium_category further down
          // builds PremiumTabsBinding.
          return new MainTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAVOURITEVIDEOLIST: {
        if ("layout/activity_favourite_video_list_0".equals(tag)) {
          // activity_favourite_video_list builds ActivityFavouriteVideoListBindingImpl, unlike
          // activity_favorite above.
          return new ActivityFavouriteVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favourite_video_list is invalid. Received: " + tag);
      }
      // The three gallery activities build three different classes. activity_gallery_album builds
      // PhotoPickerBinding, activity_gallery_new builds AlbumPickerBinding and
      // activity_gallery_video builds GalleryPickerBindingImpl.
      case  LAYOUT_ACTIVITYGALLERYALBUM: {
        if ("layout/activity_gallery_album_0".equals(tag)) {
          return new PhotoPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGALLERYNEW: {
        if ("layout/activity_gallery_new_0".equals(tag)) {
          return new AlbumPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGALLERYVIDEO: {
        if ("layout/activity_gallery_video_0".equals(tag)) {
          return new GalleryPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTAGRAMOFFICALLOGIN: {
        if ("layout/activity_instagram_offical_login_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_instagram_offical_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINTOOLS: {
        if ("layout/activity_main_tools_0".equals(tag)) {
          // activity_main_tools builds MainActivityBindingImpl, while app_bar_home further down
          // builds AppBarHomeBindingImpl. activity_app_status above builds
          // ActivityAppStatusBindingImpl.
          return new MainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_tools is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMORETOOLS: {
        if ("layout/activity_more_tools_0".equals(tag)) {
          return new MainScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_tools is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYVIDEO: {
        if ("layout/activity_my_video_0".equals(tag)) {
          // activity_my_video builds DownloadedVideosBindingImpl. fragment_downloaded in group 1
          // builds DownloadedMediaBindingImpl, and row_layout_downloaded_videos in group 2 builds
          // RowLayoutDownloadedVideosBindingImpl.
          return new DownloadedVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNAVHISTORY: {
        if ("layout/activity_nav_history_0".equals(tag)) {
          return new HistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nav_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYMYVIDEO: {
        if ("layout/activity_play_my_video_0".equals(tag)) {
          // activity_play_my_video builds VideoDetailBindingImpl, while row_swipable_video in
          // group 2 builds RowSwipableVideoBindingImpl.
          return new VideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_my_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYVIDEO: {
        if ("layout/activity_play_video_0".equals(tag)) {
          return new ActivityPlayVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREMIUMCATEGORY: {
        if ("layout/activity_premium_category_0".equals(tag)) {
          return new PremiumTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREVIEW: {
        if ("layout/activity_preview_0".equals(tag)) {
          return new ViewPagerScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROINAPP: {
        if ("layout/activity_pro_in_app_0".equals(tag)) {
          return new InAppPurchaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pro_in_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAVED: {
        if ("layout/activity_saved_0".equals(tag)) {
          return new DownloadHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_saved is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          // activity_search builds VideoListActivityBindingImpl, while activity_search_new in the
          // next case builds SearchActivityBinding. The class whose name mentions search belongs
          // to activity_search_new.
          return new VideoListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHNEW: {
        if ("layout/activity_search_new_0".equals(tag)) {
          return new SearchActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSONGLIST: {
        if ("layout/activity_song_list_0".equals(tag)) {
          // activity_song_list builds MusicPickerBindingImpl, while row_layout_song_list in group
          // 2 builds SongItemBinding.
          return new MusicPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_song_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASHSCREEN: {
        if ("layout/activity_splash_screen_0".equals(tag)) {
          return new SplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTORYHIGHLIGHT: {
        if ("layout/activity_story_highlight_0".equals(tag)) {
          // activity_story_highlight builds DownloadListBindingImpl, while item_story_light in
          // group 1 builds StoryLightItemBinding.
          return new DownloadListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_story_highlight is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTAG: {
        if ("layout/activity_tag_0".equals(tag)) {
          // activity_tag builds SavedStatusBindingImpl, and item_search_tag in group 1 builds
          // StatusItemBinding.
          return new SavedStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFORMATION: {
        if ("layout/activity_user_information_0".equals(tag)) {
          return new InformationToolBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOLISTBYCAT: {
        if ("layout/activity_video_list_by_cat_0".equals(tag)) {
          // VideoListBindingImpl belongs to activity_video_list_by_cat. VideoListBinding without
          // the suffix belongs to fragment_category in group 1. The two classes are distinct and
          // built for different view trees.
          return new VideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_list_by_cat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOMAKING: {
        if ("layout/activity_video_making_0".equals(tag)) {
          return new VideoPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_making is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAY2: {
        if ("layout/activity_video_play2_0".equals(tag)) {
          return new SwipeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_play2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPREVIEW: {
        if ("layout/activity_video_preview_0".equals(tag)) {
          return new ActivityVideoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOSLIDER: {
        if ("layout/activity_video_slider_0".equals(tag)) {
          // activity_video_slider builds ViewPagerAdBinding, and the next case builds
          // VideoSliderBinding. Neither of these classes is used for the slider rows in group 2.
          return new ViewPagerAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWHATSSLIDER: {
        if ("layout/activity_whats_slider_0".equals(tag)) {
          return new VideoSliderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_whats_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARHOME: {
        if ("layout/app_bar_home_0".equals(tag)) {
          return new AppBarHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_home is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTABTEXTVIEW: {
        if ("layout/custom_tab_textview_0".equals(tag)) {
          // custom_tab_textview builds SingleTextBinding, and custom_tab_view in the next case
          // builds CustomTabBindingImpl.
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_tab_textview is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTABVIEW: {
        if ("layout/custom_tab_view_0".equals(tag)) {
          return new CustomTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_tab_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIADOWNLOADINSLINKLAYOUT: {
        if ("layout/dia_download_ins_link_layout_0".equals(tag)) {
          return new InsLinkDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dia_download_ins_link_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHECKINGURL: {
        if ("layout/dialog_checking_url_0".equals(tag)) {
          return new HomeLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_checking_url is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCLOSESCREEN: {
        if ("layout/dialog_close_screen_0".equals(tag)) {
          return new DialogAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_close_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCROPBACKGROUND: {
        if ("layout/dialog_crop_background_0".equals(tag)) {
          // dialog_crop_background builds CropDialogBinding, whereas dialog_crop_premium_image in
          // the next case builds CropDialogBindingImpl. The two classes differ only by the suffix,
          // so editing one case must not change the other.
          return new CropDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_crop_background is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCROPPREMIUMIMAGE: {
        if ("layout/dialog_crop_premium_image_0".equals(tag)) {
          return new CropDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_crop_premium_image is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCUSTOMDATEPICKER: {
        if ("layout/dialog_custom_date_picker_0".equals(tag)) {
          return new DateTimePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_custom_date_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETESCREEN: {
        if ("layout/dialog_delete_screen_0".equals(tag)) {
          // dialog_delete_screen builds DialogDeleteScreenBindingImpl, while dialog_layout_exit_app in group
          // 1 builds AlertDialogBindingImpl.
          return new DialogDeleteScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOWNLOADFILE: {
        if ("layout/dialog_download_file_0".equals(tag)) {
          return new DownloadProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_file is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXITSCREEN: {
        if ("layout/dialog_exit_screen_0".equals(tag)) {
          // dialog_exit_screen builds DialogBinding, while dialog_close_screen above builds
          // DialogAlertBindingImpl.
          return new DialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINSTACROPVIDEO: {
        if ("layout/dialog_insta_crop_video_0".equals(tag)) {
          return new DialogInstaCropVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_insta_crop_video is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTBACKWATERMARK: {
        if ("layout/dialog_layout_back_watermark_0".equals(tag)) {
          // Last case of group 0, internal number 50.
          return new BackDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_back_watermark is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is none of the 50 constants handled above. getDataBinder passes
    // only numbers 1 to 50 here, so this happens only if a constant is renumbered without its case
    // being moved.
    return null;
  }

  /**
   * Handles internal numbers 51 to 100 with the same tag rule and exception as
   * internalGetViewDataBinding0. On a tag equal to "layout/<name>_0" it constructs the binding
   * mapped to that layout. Otherwise it throws IllegalArgumentException naming the layout and the
   * received tag.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Its first case is 51 and its last is 100. A layout whose number moves to 50 or 101 must have
    // its case moved to the neighbouring method.
    switch(internalId) {
      case  LAYOUT_DIALOGLAYOUTCHANGEMUSIC: {
        if ("layout/dialog_layout_change_music_0".equals(tag)) {
          // dialog_layout_change_music builds MusicDialogBinding, while dialog_layout_edit_music
          // in the next case builds TrimDialogBindingImpl.
          return new MusicDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_change_music is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTEDITMUSIC: {
        if ("layout/dialog_layout_edit_music_0".equals(tag)) {
          return new TrimDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_edit_music is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTEXITAPP: {
        if ("layout/dialog_layout_exit_app_0".equals(tag)) {
          return new AlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_exit_app is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTEXITITERSTITIAL: {
        if ("layout/dialog_layout_exit_iterstitial_0".equals(tag)) {
          // dialog_layout_exit_iterstitial builds LoadingScreenBindingImpl.
          return new LoadingScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_exit_iterstitial is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTPREMIUM: {
        if ("layout/dialog_layout_premium_0".equals(tag)) {
          // dialog_layout_premium builds RewardDialogBindingImpl, while
          // dialog_layout_remove_water_mark_ask below builds DialogLayoutRemoveWaterMarkAskBindingImpl.
          return new RewardDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_premium is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTRATTING: {
        if ("layout/dialog_layout_ratting_0".equals(tag)) {
          return new RateUsDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_ratting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTREMOVEWATERMARKASK: {
        if ("layout/dialog_layout_remove_water_mark_ask_0".equals(tag)) {
          return new DialogLayoutRemoveWaterMarkAskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_remove_water_mark_ask is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTSORTBYLIST: {
        if ("layout/dialog_layout_sortby_list_0".equals(tag)) {
          return new SortOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_sortby_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPREMIUMLISTSCREEN: {
        if ("layout/dialog_premium_list_screen_0".equals(tag)) {
          // dialog_premium_list_screen builds PremiumListBinding, while fragment_premium_category
          // below builds FragmentPremiumCategoryBindingImpl.
          return new PremiumListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_premium_list_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSEARCHCATEGORY: {
        if ("layout/dialog_search_category_0".equals(tag)) {
          return new SearchTemplatesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_search_category is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUCCESSINAPP: {
        if ("layout/dialog_success_in_app_0".equals(tag)) {
          return new SuccessDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_success_in_app is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUCCESSREWARD: {
        if ("layout/dialog_success_reward_0".equals(tag)) {
          // dialog_success_in_app above builds SuccessDialogBinding, and dialog_success_reward
          // builds RewardEarnBinding here.
          return new RewardEarnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_success_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTEXTPICKER: {
        if ("layout/dialog_text_picker_0".equals(tag)) {
          return new PickerSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_text_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DPUSERITEM: {
        if ("layout/dp_user_item_0".equals(tag)) {
          return new StoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dp_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITEFRAGMENT: {
        if ("layout/favorite_fragment_0".equals(tag)) {
          // favorite_fragment builds EmptyListBindingImpl, and layout_no_favourite_videos further
          // down builds NoFavouritesBinding.
          return new EmptyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLDERGRIDITEM: {
        if ("layout/folder_grid_item_0".equals(tag)) {
          return new GridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for folder_grid_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORY: {
        if ("layout/fragment_category_0".equals(tag)) {
          // fragment_category builds VideoListBinding, the class without the Impl suffix, while
          // activity_video_list_by_cat in group 0 builds VideoListBindingImpl.
          return new VideoListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWNLOADED: {
        if ("layout/fragment_downloaded_0".equals(tag)) {
          return new DownloadedMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_downloaded is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOLLOWUSER: {
        if ("layout/fragment_follow_user_0".equals(tag)) {
          return new FragmentFollowUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIKEDQUOTE: {
        if ("layout/fragment_liked_quote_0".equals(tag)) {
          return new LikedQuotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_liked_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEW: {
        if ("layout/fragment_new_0".equals(tag)) {
          return new NewStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOST: {
        if ("layout/fragment_post_0".equals(tag)) {
          return new FollowingFeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREMIUMCATEGORY: {
        if ("layout/fragment_premium_category_0".equals(tag)) {
          return new FragmentPremiumCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUOTES: {
        if ("layout/fragment_quotes_0".equals(tag)) {
          return new StatusListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quotes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORY: {
        if ("layout/fragment_story_0".equals(tag)) {
          return new FollowingStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_story is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERLAYOUTQUOTESCAT: {
        if ("layout/header_layout_quotes_cat_0".equals(tag)) {
          // header_layout_quotes_cat builds CategoryListBinding, and header_layout_video_cat in
          // the next case builds CategoryListBindingImpl. Swapping the two would pair each header
          // with the other header's class.
          return new CategoryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_layout_quotes_cat is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERLAYOUTVIDEOCAT: {
        if ("layout/header_layout_video_cat_0".equals(tag)) {
          return new CategoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_layout_video_cat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINISHFILELIST: {
        if ("layout/item_finish_file_list_0".equals(tag)) {
          return new VideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_finish_file_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMGCHECK: {
        if ("layout/item_img_check_0".equals(tag)) {
          return new ImageCheckItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_img_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINAPPBENEFITS: {
        if ("layout/item_inapp_benefits_0".equals(tag)) {
          return new BenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inapp_benefits is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINSTORY: {
        if ("layout/item_main_story_0".equals(tag)) {
          // item_main_story builds UserItemBinding, while main_story further down builds
          // MainStoryBindingImpl.
          return new UserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_story is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPREVIEW: {
        if ("layout/item_preview_0".equals(tag)) {
          return new VideoDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPURCHASEPACK: {
        if ("layout/item_purchase_pack_0".equals(tag)) {
          return new SkuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_purchase_pack is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHTAG: {
        if ("layout/item_search_tag_0".equals(tag)) {
          return new StatusItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTORYLIGHT: {
        if ("layout/item_story_light_0".equals(tag)) {
          return new StoryLightItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_story_light is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONNECTIONPROBLEM: {
        if ("layout/layout_connection_problem_0".equals(tag)) {
          // layout_connection_problem builds ConnectionProbBinding. layout_no_internet below
          // builds ConnectionErrorBindingImpl, and layout_try_again builds TryAgainBinding.
          return new ConnectionProbBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_connection_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXPORTVIDEO: {
        if ("layout/layout_export_video_0".equals(tag)) {
          return new ExportProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_export_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFOLLOWING: {
        if ("layout/layout_following_0".equals(tag)) {
          return new FollowingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_following is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOFAVOURITEVIDEOS: {
        if ("layout/layout_no_favourite_videos_0".equals(tag)) {
          return new NoFavouritesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_favourite_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOINTERNET: {
        if ("layout/layout_no_internet_0".equals(tag)) {
          return new ConnectionErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_internet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPREVIEWCONTROLS: {
        if ("layout/layout_preview_controls_0".equals(tag)) {
          return new SingleLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_preview_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRYAGAIN: {
        if ("layout/layout_try_again_0".equals(tag)) {
          return new TryAgainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_try_again is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIDEOLISTFBNATIVEAD: {
        if ("layout/layout_video_list_fb_native_ad_0".equals(tag)) {
          // This layout builds NativeAdItemBindingImpl, and its full variant in the next case
          // builds VideoAdItemBinding. The similarly named native ad rows in group 2 build
          // NativeAdLargeBinding and RowVideoListNativeAdFullBinding.
          return new NativeAdItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_list_fb_native_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIDEOLISTFBNATIVEADFULL: {
        if ("layout/layout_video_list_fb_native_ad_full_0".equals(tag)) {
          return new VideoAdItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_list_fb_native_ad_full is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINSTORY: {
        if ("layout/main_story_0".equals(tag)) {
          return new MainStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_story is invalid. Received: " + tag);
      }
      case  LAYOUT_PICKERGRIDITEMGALLERYTHUMBNAIL: {
        if ("layout/picker_grid_item_gallery_thumbnail_0".equals(tag)) {
          // The two picker thumbnails use different classes. picker_grid_item_gallery_thumbnail
          // builds SelectableThumbnailBinding, and picker_list_item_selected_thumbnail builds
          // PhotoThumbBinding.
          return new SelectableThumbnailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for picker_grid_item_gallery_thumbnail is invalid. Received: " + tag);
      }
      case  LAYOUT_PICKERLISTITEMSELECTEDTHUMBNAIL: {
        if ("layout/picker_list_item_selected_thumbnail_0".equals(tag)) {
          return new PhotoThumbBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for picker_list_item_selected_thumbnail is invalid. Received: " + tag);
      }
      case  LAYOUT_RAWITEMS: {
        if ("layout/raw_items_0".equals(tag)) {
          return new RawItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for raw_items is invalid. Received: " + tag);
      }
      case  LAYOUT_RECENTLYDOWNLOAD: {
        if ("layout/recently_download_0".equals(tag)) {
          // Last case of group 1, internal number 100.
          return new MainItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recently_download is invalid. Received: " + tag);
      }
    }
    // Returned only for an internalId outside 51 to 100. getDataBinder does not pass such a value
    // while the constants and cases stay aligned.
    return null;
  }

  /**
   * Handles internal numbers 101 to 133, the last and partly filled group, with the same tag rule
   * and exception as the other two methods. New layouts numbered 134 to 150 would belong here.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Holds 33 cases, from LAYOUT_REELSITEM (101) to LAYOUT_TOOLBARMAINNEWAPP (133).
    switch(internalId) {
      case  LAYOUT_REELSITEM: {
        if ("layout/reels_item_0".equals(tag)) {
          return new ReelsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reels_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGALLERYNATIVEFB: {
        if ("layout/row_gallery_native_fb_0".equals(tag)) {
          return new VideoThumbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_gallery_native_fb is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGALLERYNATIVEGOOGLE: {
        if ("layout/row_gallery_native_google_0".equals(tag)) {
          return new AdMobNativeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_gallery_native_google is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTCAT: {
        if ("layout/row_layout_cat_0".equals(tag)) {
          // row_layout_cat builds RowLayoutCatBindingImpl, while row_layout_premium_category
          // below builds CategoryItemBindingImpl.
          return new RowLayoutCatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_cat is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTCATEGORIES: {
        if ("layout/row_layout_categories_0".equals(tag)) {
          return new CategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTCOLORPALATES: {
        if ("layout/row_layout_color_palates_0".equals(tag)) {
          return new ColorPaletteItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_color_palates is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTDOWNLOADEDIMAGESVIDEOS: {
        if ("layout/row_layout_downloaded_images_videos_0".equals(tag)) {
          // row_layout_downloaded_images_videos builds DownloadedItemBindingImpl, while
          // row_layout_downloaded_videos below builds RowLayoutDownloadedVideosBindingImpl.
          return new DownloadedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_downloaded_images_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTDOWNLOADEDVIDEOS: {
        if ("layout/row_layout_downloaded_videos_0".equals(tag)) {
          return new RowLayoutDownloadedVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_downloaded_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTGALLERYALBUMS: {
        if ("layout/row_layout_gallery_albums_0".equals(tag)) {
          // row_layout_gallery_albums builds AlbumItemBinding, row_layout_gallery_images builds
          // ImageItemBinding and row_layout_gallery_selected_images builds PhotoSelectionBinding.
          // The gallery activities in group 0 use other classes.
          return new AlbumItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_gallery_albums is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTGALLERYIMAGES: {
        if ("layout/row_layout_gallery_images_0".equals(tag)) {
          return new ImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_gallery_images is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTGALLERYSELECTEDIMAGES: {
        if ("layout/row_layout_gallery_selected_images_0".equals(tag)) {
          return new PhotoSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_gallery_selected_images is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTIMAGELIST: {
        if ("layout/row_layout_image_list_0".equals(tag)) {
          // row_layout_image_list builds PickVideoItemBinding.
          return new PickVideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_image_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTLIKEDQUOTES: {
        if ("layout/row_layout_liked_quotes_0".equals(tag)) {
          return new RowLayoutLikedQuotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_liked_quotes is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTNEWIMAGESVIDEOS: {
        if ("layout/row_layout_new_images_videos_0".equals(tag)) {
          return new NewItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_new_images_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTPREMIUMCATEGORY: {
        if ("layout/row_layout_premium_category_0".equals(tag)) {
          return new CategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_premium_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTSAMPLEBACKGOUND: {
        if ("layout/row_layout_sample_backgound_0".equals(tag)) {
          return new SampleBackgroundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_sample_backgound is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTSERCHTEMPLATES: {
        if ("layout/row_layout_serch_templates_0".equals(tag)) {
          // row_layout_serch_templates builds SearchItemBindingImpl, while dialog_search_category
          // in group 1 builds SearchTemplatesBinding. The class named after templates belongs to
          // the dialog.
          return new SearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_serch_templates is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTSONGLIST: {
        if ("layout/row_layout_song_list_0".equals(tag)) {
          return new SongItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_song_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTTEXTPICKER: {
        if ("layout/row_layout_text_picker_0".equals(tag)) {
          // row_layout_text_picker builds NameInputBinding, while dialog_text_picker in group 1
          // builds PickerSheetBindingImpl.
          return new NameInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_text_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTTRENDINGSEARCH: {
        if ("layout/row_layout_trending_search_0".equals(tag)) {
          // row_layout_trending_search builds CatItemBinding, and row_layout_categories above
          // builds CategoriesBinding.
          return new CatItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_trending_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTVIDEOLIST: {
        if ("layout/row_layout_video_list_0".equals(tag)) {
          return new VideoThumbItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTVIDEOSLIDER: {
        if ("layout/row_layout_video_slider_0".equals(tag)) {
          // The two slider rows use different classes: row_layout_video_slider builds
          // RowLayoutVideoSliderBindingImpl, and row_layout_whatsapp_slider below builds RowLayoutWhatsappSliderBindingImpl.
          return new RowLayoutVideoSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_video_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTVIDEOSIMAGES: {
        if ("layout/row_layout_videos_images_0".equals(tag)) {
          // row_layout_videos_images builds LockedImageItemBinding, while
          // row_layout_new_images_videos above builds NewItemBinding.
          return new LockedImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_videos_images is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTWHATSAPPSLIDER: {
        if ("layout/row_layout_whatsapp_slider_0".equals(tag)) {
          return new RowLayoutWhatsappSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_whatsapp_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTWMFONTTYPES: {
        if ("layout/row_layout_wm_font_types_0".equals(tag)) {
          return new FontTypeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_wm_font_types is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPROGRESS: {
        if ("layout/row_progress_0".equals(tag)) {
          // row_progress builds LoadMoreBinding.
          return new LoadMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSAVEDVIDEO: {
        if ("layout/row_saved_video_0".equals(tag)) {
          // row_saved_video builds QuoteVideoBinding.
          return new QuoteVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_saved_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSWIPABLEVIDEO: {
        if ("layout/row_swipable_video_0".equals(tag)) {
          return new RowSwipableVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_swipable_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWVIDEOLISTNATIVEAD: {
        if ("layout/row_video_list_native_ad_0".equals(tag)) {
          // row_video_list_native_ad builds NativeAdLargeBinding, and the full variant in the next
          // case builds RowVideoListNativeAdFullBinding.
          return new NativeAdLargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_video_list_native_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWVIDEOLISTNATIVEADFULL: {
        if ("layout/row_video_list_native_ad_full_0".equals(tag)) {
          return new RowVideoListNativeAdFullBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_video_list_native_ad_full is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWWHATSAPPSTATUS: {
        if ("layout/row_whatsappstatus_0".equals(tag)) {
          return new NewVideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_whatsappstatus is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARMAIN: {
        if ("layout/toolbar_main_0".equals(tag)) {
          // toolbar_main builds ToolbarMainBindingImpl, while toolbar_main_new_app below builds
          // ToolbarMainNewAppBindingImpl.
          return new ToolbarMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_main is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARMAINNEWAPP: {
        if ("layout/toolbar_main_new_app_0".equals(tag)) {
          return new ToolbarMainNewAppBindingImpl(component, view);
        }
        // Example: with R.layout.toolbar_main_new_app the lookup gives 133, and (133 - 1) / 50 = 2
        // routes here. A view tagged "layout/toolbar_main_0" then lands on this throw with "The
        // tag for toolbar_main_new_app is invalid. Received: layout/toolbar_main_0".
        throw new IllegalArgumentException("The tag for toolbar_main_new_app is invalid. Received: " + tag);
      }
    }
    // Returned only when internalId is outside 101 to 133.
    return null;
  }

  /**
   * Overload for a layout given as several root views. It returns null for a null or empty array
   * and for a layout id missing from the table. It throws RuntimeException when the first view has
   * no tag. Otherwise it also returns null: it has no cases, so it constructs no binding for any
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The null and length checks come before views[0] is read, so neither a null array nor an
    // empty one can throw; both give null.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; a resource id that was never put comes back as
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId <= 0) {
      // An unknown layout returns here before any view is touched, so its views need no tag.
      return null;
    }
    // Only the first view's tag is read; tags on the other views in the array are not examined.
    final Object tag = views[0].getTag();
    // Example: for R.layout.activity_main with a one-element array whose view has no tag, the
    // lookup gives 13 and passes the check above, so this throws "view must have a tag". The same
    // view with any non-null tag gives null.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Reached for every mapped layout whose first view is tagged, whatever the tag's value.
    return null;
  }
}
