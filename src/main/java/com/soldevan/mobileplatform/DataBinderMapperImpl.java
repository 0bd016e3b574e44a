/*
 * Turns Android layout resource ids and root-view tags into data-binding objects, and maps small
 * integer property ids to their names. A call to getDataBinder first turns the R.layout id into a
 * dense local index through INTERNAL_LAYOUT_ID_LOOKUP, then switches on that index, checks the
 * root view's tag string and builds the matching binding class. getLayoutId goes the other way,
 * from a tag string to an R.layout id, through InnerLayoutIdLookup. All lookup tables are static,
 * filled once in static initializers and only read afterwards, and collectDependencies names one
 * further mapper to consult.
 */
package com.soldevan.mobileplatform;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.databinding.ActivityAboutBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityAiassistantBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityBaseBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityCamera2NewBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityClassListBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityDiceBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityDismissClassBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityInstructionsBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityLivecommentBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityMainBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityPcScreenShareBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityPhoneScreenShareBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityPollBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityPollChoiceBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityPollScoreBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityPollStopBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityPptBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityPptPreviewBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityRandomBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityResponseBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityScanBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityScreenShareNewBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivitySearchBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivitySettingsBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivitySpotlightBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityTimerBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityTouchPadBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityUploadFileNewBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityUploadListBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityUploadPicOperateBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityWebviewBindingImpl;
import com.soldevan.mobileplatform.databinding.ActivityWhiteBoardBindingImpl;
import com.soldevan.mobileplatform.databinding.AiassistantItemBindingImpl;
import com.soldevan.mobileplatform.databinding.DialogSendTextBindingImpl;
import com.soldevan.mobileplatform.databinding.FragmentCountdownBindingImpl;
import com.soldevan.mobileplatform.databinding.FragmentFirstBindingImpl;
import com.soldevan.mobileplatform.databinding.FragmentSecondBindingImpl;
import com.soldevan.mobileplatform.databinding.FragmentTimerBindingImpl;
import com.soldevan.mobileplatform.databinding.FragmentUploadDocumentLayoutBindingImpl;
import com.soldevan.mobileplatform.databinding.FragmentUploadImgLayoutBindingImpl;
import com.soldevan.mobileplatform.databinding.FragmentUploadMusicLayoutBindingImpl;
import com.soldevan.mobileplatform.databinding.FragmentUploadVideoLayoutBindingImpl;
import com.soldevan.mobileplatform.databinding.FragmentUploadZipLayoutBindingImpl;
import com.soldevan.mobileplatform.databinding.FragmentWhiteBoardBindingImpl;
import com.soldevan.mobileplatform.databinding.ItemClassListBindingImpl;
import com.soldevan.mobileplatform.databinding.ItemPptPreviewBindingImpl;
import com.soldevan.mobileplatform.databinding.ItemPreviewViewBindingImpl;
import com.soldevan.mobileplatform.databinding.ItemTouchMenuBindingImpl;
import com.soldevan.mobileplatform.databinding.ItemWhiteBoardBindingImpl;
import com.soldevan.mobileplatform.databinding.PopupEraserSizeBindingImpl;
import com.soldevan.mobileplatform.databinding.PopupPenColorBindingImpl;
import com.soldevan.mobileplatform.databinding.PopupTouchMenuBindingImpl;
import com.soldevan.mobileplatform.databinding.RandomItemBindingImpl;
import com.soldevan.mobileplatform.databinding.SettingItemLayoutBindingImpl;
import com.soldevan.mobileplatform.databinding.TopbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method overrides DataBinderMapper. The three layout tables must stay in step: the
 * local constants, the R.layout-to-index puts, the switch cases with their tag strings, and the
 * tag-to-R.layout entries. Adding a layout means touching all four places, or lookups for it
 * silently return null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run densely from 1 to 55, and 0 is never used, because SparseIntArray.get
   * returns 0 for a key it does not hold; so 0 from the lookup means the layout is not known here.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYAIASSISTANT = 2;

  private static final int LAYOUT_ACTIVITYBASE = 3;

  private static final int LAYOUT_ACTIVITYCAMERA2NEW = 4;

  private static final int LAYOUT_ACTIVITYCLASSLIST = 5;

  private static final int LAYOUT_ACTIVITYDICE = 6;

  private static final int LAYOUT_ACTIVITYDISMISSCLASS = 7;

  private static final int LAYOUT_ACTIVITYINSTRUCTIONS = 8;

  private static final int LAYOUT_ACTIVITYLIVECOMMENT = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYPCSCREENSHARE = 11;

  private static final int LAYOUT_ACTIVITYPHONESCREENSHARE = 12;

  private static final int LAYOUT_ACTIVITYPOLL = 13;

  private static final int LAYOUT_ACTIVITYPOLLCHOICE = 14;

  private static final int LAYOUT_ACTIVITYPOLLSCORE = 15;

  private static final int LAYOUT_ACTIVITYPOLLSTOP = 16;

  private static final int LAYOUT_ACTIVITYPPT = 17;

  private static final int LAYOUT_ACTIVITYPPTPREVIEW = 18;

  private static final int LAYOUT_ACTIVITYRANDOM = 19;

  private static final int LAYOUT_ACTIVITYRESPONSE = 20;

  private static final int LAYOUT_ACTIVITYSCAN = 21;

  private static final int LAYOUT_ACTIVITYSCREENSHARENEW = 22;

  private static final int LAYOUT_ACTIVITYSEARCH = 23;

  private static final int LAYOUT_ACTIVITYSETTINGS = 24;

  private static final int LAYOUT_ACTIVITYSPOTLIGHT = 25;

  private static final int LAYOUT_ACTIVITYTIMER = 26;

  private static final int LAYOUT_ACTIVITYTOUCHPAD = 27;

  private static final int LAYOUT_ACTIVITYUPLOADFILENEW = 28;

  private static final int LAYOUT_ACTIVITYUPLOADLIST = 29;

  private static final int LAYOUT_ACTIVITYUPLOADPICOPERATE = 30;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 31;

  /**
   * Indexes 1 to 32 cover the activity_ layouts; the ones after this come in the same alphabetical
   * order of layout names as the puts and switch cases below.
   */
  private static final int LAYOUT_ACTIVITYWHITEBOARD = 32;

  /**
   * The non-activity layouts (items, dialogs, fragments, popups and the top bar) continue the same
   * numbering without a gap, so the switch can treat every layout alike.
   */
  private static final int LAYOUT_AIASSISTANTITEM = 33;

  private static final int LAYOUT_DIALOGSENDTEXT = 34;

  private static final int LAYOUT_FRAGMENTCOUNTDOWN = 35;

  private static final int LAYOUT_FRAGMENTFIRST = 36;

  private static final int LAYOUT_FRAGMENTSECOND = 37;

  private static final int LAYOUT_FRAGMENTTIMER = 38;

  private static final int LAYOUT_FRAGMENTUPLOADDOCUMENTLAYOUT = 39;

  private static final int LAYOUT_FRAGMENTUPLOADIMGLAYOUT = 40;

  private static final int LAYOUT_FRAGMENTUPLOADMUSICLAYOUT = 41;

  private static final int LAYOUT_FRAGMENTUPLOADVIDEOLAYOUT = 42;

  private static final int LAYOUT_FRAGMENTUPLOADZIPLAYOUT = 43;

  private static final int LAYOUT_FRAGMENTWHITEBOARD = 44;

  /**
   * Item layouts are numbered like any other; nothing in the mapper separates list rows from whole
   * screens.
   */
  private static final int LAYOUT_ITEMCLASSLIST = 45;

  private static final int LAYOUT_ITEMPPTPREVIEW = 46;

  private static final int LAYOUT_ITEMPREVIEWVIEW = 47;

  private static final int LAYOUT_ITEMTOUCHMENU = 48;

  private static final int LAYOUT_ITEMWHITEBOARD = 49;

  private static final int LAYOUT_POPUPERASERSIZE = 50;

  private static final int LAYOUT_POPUPPENCOLOR = 51;

  private static final int LAYOUT_POPUPTOUCHMENU = 52;

  private static final int LAYOUT_RANDOMITEM = 53;

  private static final int LAYOUT_SETTINGITEMLAYOUT = 54;

  /**
   * The highest index, 55, matches the initial capacity given to both lookup tables of layouts.
   */
  private static final int LAYOUT_TOPBAR = 55;

  /**
   * Keyed by R.layout resource id, valued by the local index; the sparse array avoids boxing the
   * int keys and keeps the switch below on small, known values.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Each put pairs a resource id, whose numeric value is assigned by the resource build, with a
    // fixed local index; for example R.layout.activity_about always maps to 1 whatever its
    // resource value is.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aiassistant, LAYOUT_ACTIVITYAIASSISTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera2_new, LAYOUT_ACTIVITYCAMERA2NEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_list, LAYOUT_ACTIVITYCLASSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dice, LAYOUT_ACTIVITYDICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dismiss_class, LAYOUT_ACTIVITYDISMISSCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instructions, LAYOUT_ACTIVITYINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_livecomment, LAYOUT_ACTIVITYLIVECOMMENT);
    // Worked case: a lookup of R.layout.activity_main returns 10, which the switch in
    // getDataBinder sends to LAYOUT_ACTIVITYMAIN.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pc_screen_share, LAYOUT_ACTIVITYPCSCREENSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_screen_share, LAYOUT_ACTIVITYPHONESCREENSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poll, LAYOUT_ACTIVITYPOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poll_choice, LAYOUT_ACTIVITYPOLLCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poll_score, LAYOUT_ACTIVITYPOLLSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poll_stop, LAYOUT_ACTIVITYPOLLSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ppt, LAYOUT_ACTIVITYPPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ppt_preview, LAYOUT_ACTIVITYPPTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_random, LAYOUT_ACTIVITYRANDOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_response, LAYOUT_ACTIVITYRESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen_share_new, LAYOUT_ACTIVITYSCREENSHARENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spotlight, LAYOUT_ACTIVITYSPOTLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timer, LAYOUT_ACTIVITYTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_touch_pad, LAYOUT_ACTIVITYTOUCHPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_file_new, LAYOUT_ACTIVITYUPLOADFILENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_list, LAYOUT_ACTIVITYUPLOADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_pic_operate, LAYOUT_ACTIVITYUPLOADPICOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_white_board, LAYOUT_ACTIVITYWHITEBOARD);
    // From here the keys are the non-activity layouts, still one put per constant, so the array
    // ends with 55 entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aiassistant_item, LAYOUT_AIASSISTANTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_send_text, LAYOUT_DIALOGSENDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_countdown, LAYOUT_FRAGMENTCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first, LAYOUT_FRAGMENTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_second, LAYOUT_FRAGMENTSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timer, LAYOUT_FRAGMENTTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_document_layout, LAYOUT_FRAGMENTUPLOADDOCUMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_img_layout, LAYOUT_FRAGMENTUPLOADIMGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_music_layout, LAYOUT_FRAGMENTUPLOADMUSICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_video_layout, LAYOUT_FRAGMENTUPLOADVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_zip_layout, LAYOUT_FRAGMENTUPLOADZIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_white_board, LAYOUT_FRAGMENTWHITEBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_list, LAYOUT_ITEMCLASSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ppt_preview, LAYOUT_ITEMPPTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preview_view, LAYOUT_ITEMPREVIEWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_touch_menu, LAYOUT_ITEMTOUCHMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_white_board, LAYOUT_ITEMWHITEBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_eraser_size, LAYOUT_POPUPERASERSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_pen_color, LAYOUT_POPUPPENCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_touch_menu, LAYOUT_POPUPTOUCHMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.random_item, LAYOUT_RANDOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_item_layout, LAYOUT_SETTINGITEMLAYOUT);
    // Last of the 55 puts; a layout with no put here yields 0 from the lookup and getDataBinder
    // returns null for it instead of building a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topbar, LAYOUT_TOPBAR);
  }

  /**
   * Builds the binding for one inflated root view. It gets its result in three steps: map layoutId
   * to a local index, demand a non-null tag on the view, then check that the tag equals the one
   * string the layout accepts and construct that layout's binding with the given component and
   * view. Unknown layout ids give null; a known id with a missing or wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id with no entry comes back as 0 here, which skips the whole block and reaches
    // the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only indexes 1 to 55 are ever stored, so this test is the same as asking whether the layout
    // is in the table.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unknown layouts never need a
      // tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with a RuntimeException before any case
      // runs, so the tag check below never sees null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through to the next
      // one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the string literal, so a tag of any other type, or a different
          // string, is simply unequal and leads to the throw below, never to a ClassCastException.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message carries the received tag, which is the quickest way to see which layout
          // the view was really inflated from.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIASSISTANT: {
          if ("layout/activity_aiassistant_0".equals(tag)) {
            return new ActivityAiassistantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_aiassistant is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASE: {
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERA2NEW: {
          if ("layout/activity_camera2_new_0".equals(tag)) {
            return new ActivityCamera2NewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera2_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSLIST: {
          if ("layout/activity_class_list_0".equals(tag)) {
            return new ActivityClassListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDICE: {
          if ("layout/activity_dice_0".equals(tag)) {
            return new ActivityDiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISMISSCLASS: {
          if ("layout/activity_dismiss_class_0".equals(tag)) {
            return new ActivityDismissClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dismiss_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSTRUCTIONS: {
          if ("layout/activity_instructions_0".equals(tag)) {
            return new ActivityInstructionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_instructions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVECOMMENT: {
          if ("layout/activity_livecomment_0".equals(tag)) {
            return new ActivityLivecommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_livecomment is invalid. Received: " + tag);
        }
        // Traced: layoutId R.layout.activity_main gives index 10, the tag must be exactly
        // "layout/activity_main_0", and then an ActivityMainBindingImpl is built; a tag of
        // "layout/activity_main" without the suffix would throw here.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPCSCREENSHARE: {
          if ("layout/activity_pc_screen_share_0".equals(tag)) {
            return new ActivityPcScreenShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pc_screen_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONESCREENSHARE: {
          if ("layout/activity_phone_screen_share_0".equals(tag)) {
            return new ActivityPhoneScreenShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_screen_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLL: {
          if ("layout/activity_poll_0".equals(tag)) {
            return new ActivityPollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poll is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLLCHOICE: {
          if ("layout/activity_poll_choice_0".equals(tag)) {
            return new ActivityPollChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poll_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLLSCORE: {
          if ("layout/activity_poll_score_0".equals(tag)) {
            return new ActivityPollScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poll_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLLSTOP: {
          if ("layout/activity_poll_stop_0".equals(tag)) {
            return new ActivityPollStopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poll_stop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPPT: {
          if ("layout/activity_ppt_0".equals(tag)) {
            return new ActivityPptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ppt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPPTPREVIEW: {
          if ("layout/activity_ppt_preview_0".equals(tag)) {
            return new ActivityPptPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ppt_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANDOM: {
          if ("layout/activity_random_0".equals(tag)) {
            return new ActivityRandomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_random is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESPONSE: {
          if ("layout/activity_response_0".equals(tag)) {
            return new ActivityResponseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_response is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCREENSHARENEW: {
          if ("layout/activity_screen_share_new_0".equals(tag)) {
            return new ActivityScreenShareNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_screen_share_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPOTLIGHT: {
          if ("layout/activity_spotlight_0".equals(tag)) {
            return new ActivitySpotlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spotlight is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMER: {
          if ("layout/activity_timer_0".equals(tag)) {
            return new ActivityTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOUCHPAD: {
          if ("layout/activity_touch_pad_0".equals(tag)) {
            return new ActivityTouchPadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_touch_pad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADFILENEW: {
          if ("layout/activity_upload_file_new_0".equals(tag)) {
            return new ActivityUploadFileNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_file_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADLIST: {
          if ("layout/activity_upload_list_0".equals(tag)) {
            return new ActivityUploadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADPICOPERATE: {
          if ("layout/activity_upload_pic_operate_0".equals(tag)) {
            return new ActivityUploadPicOperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_pic_operate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWHITEBOARD: {
          if ("layout/activity_white_board_0".equals(tag)) {
            return new ActivityWhiteBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_white_board is invalid. Received: " + tag);
        }
        // The item, dialog, fragment and popup cases follow the same pattern as the activities:
        // exact tag, one binding class, otherwise an IllegalArgumentException naming the layout.
        case  LAYOUT_AIASSISTANTITEM: {
          if ("layout/aiassistant_item_0".equals(tag)) {
            return new AiassistantItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aiassistant_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSENDTEXT: {
          if ("layout/dialog_send_text_0".equals(tag)) {
            return new DialogSendTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_send_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTDOWN: {
          if ("layout/fragment_countdown_0".equals(tag)) {
            return new FragmentCountdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_countdown is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRST: {
          if ("layout/fragment_first_0".equals(tag)) {
            return new FragmentFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECOND: {
          if ("layout/fragment_second_0".equals(tag)) {
            return new FragmentSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_second is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMER: {
          if ("layout/fragment_timer_0".equals(tag)) {
            return new FragmentTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADDOCUMENTLAYOUT: {
          // Tag strings here must equal, character for character, the keys in InnerLayoutIdLookup,
          // since getLayoutId turns the same strings back into R.layout ids.
          if ("layout/fragment_upload_document_layout_0".equals(tag)) {
            return new FragmentUploadDocumentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_document_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADIMGLAYOUT: {
          if ("layout/fragment_upload_img_layout_0".equals(tag)) {
            return new FragmentUploadImgLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_img_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADMUSICLAYOUT: {
          if ("layout/fragment_upload_music_layout_0".equals(tag)) {
            return new FragmentUploadMusicLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_music_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADVIDEOLAYOUT: {
          if ("layout/fragment_upload_video_layout_0".equals(tag)) {
            return new FragmentUploadVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADZIPLAYOUT: {
          if ("layout/fragment_upload_zip_layout_0".equals(tag)) {
            return new FragmentUploadZipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_zip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHITEBOARD: {
          if ("layout/fragment_white_board_0".equals(tag)) {
            return new FragmentWhiteBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_white_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSLIST: {
          if ("layout/item_class_list_0".equals(tag)) {
            return new ItemClassListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPPTPREVIEW: {
          if ("layout/item_ppt_preview_0".equals(tag)) {
            return new ItemPptPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ppt_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREVIEWVIEW: {
          if ("layout/item_preview_view_0".equals(tag)) {
            return new ItemPreviewViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_preview_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOUCHMENU: {
          if ("layout/item_touch_menu_0".equals(tag)) {
            return new ItemTouchMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_touch_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWHITEBOARD: {
          if ("layout/item_white_board_0".equals(tag)) {
            return new ItemWhiteBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_white_board is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPERASERSIZE: {
          if ("layout/popup_eraser_size_0".equals(tag)) {
            return new PopupEraserSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_eraser_size is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPENCOLOR: {
          if ("layout/popup_pen_color_0".equals(tag)) {
            return new PopupPenColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_pen_color is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPTOUCHMENU: {
          if ("layout/popup_touch_menu_0".equals(tag)) {
            return new PopupTouchMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_touch_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_RANDOMITEM: {
          if ("layout/random_item_0".equals(tag)) {
            return new RandomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for random_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGITEMLAYOUT: {
          if ("layout/setting_item_layout_0".equals(tag)) {
            return new SettingItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_item_layout is invalid. Received: " + tag);
        }
        // Last case, index 55; no default branch exists, yet every stored index 1 to 55 has a
        // case, so a known layout always returns or throws.
        case  LAYOUT_TOPBAR: {
          if ("layout/topbar_0".equals(tag)) {
            return new TopbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for topbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP; returning null rather
    // than throwing leaves the layout free to be handled elsewhere, such as by the mapper from
    // collectDependencies.
    return null;
  }

  /**
   * Array form of getDataBinder, taking several root views for one layout; the tag is read from
   * the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, which also keeps views[0] below from
    // indexing an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view form: 0 means the layout is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A known layout still needs a tag on its first view; a null tag throws even though nothing
      // below uses it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for every known layout with a tag the method ends at return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Converts a root-view tag string back into the R.layout id it names, with 0 used for both a
   * null tag and a tag with no entry.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered before the map is touched and yields 0, the same value as an unknown
    // tag.
    if (tag == null) {
      return 0;
    }
    // Exact-string lookup: "layout/topbar_0" yields R.layout.topbar, while any other spelling,
    // case or suffix yields null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test is needed because unboxing a null Integer would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name registered for a small integer property id, for example 3 gives "presenter" and
   * 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so ids other than 0 to 5 come back
    // as null and the caller must handle that.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the other mappers whose layouts and ids are looked up alongside this one; the list is
   * built anew on each call and holds exactly one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class is named in full because it shares its simple name with this class, and an import
    // could not bring both into scope.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so the table is built on the first use of sKeys, not when the outer
   * class loads; Java runs its static initializer once, under the class-initialization lock.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by property id; the names are the strings convertBrIdToString hands back.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Entry 0 is registered like any other, so a lookup of 0 returns "_all" and not null.
      sKeys.put(0, "_all");
      sKeys.put(1, "path");
      sKeys.put(2, "item");
      sKeys.put(3, "presenter");
      sKeys.put(4, "isEmpty");
      // The highest id present is 5; the ids 0 to 5 are contiguous, so any id from 6 upward
      // returns null.
      sKeys.put(5, "isSelect");
    }
  }

  /**
   * Reverse table for getLayoutId: tag string to R.layout id, built lazily on its first use
   * through Java's nested-class initialization.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Boxed Integer values are needed because HashMap cannot hold int; the map is only read after
     * the static block, never changed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Each key is the exact tag that the matching case in getDataBinder accepts, so a tag that
      // passes there also resolves here to the same layout.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_aiassistant_0", R.layout.activity_aiassistant);
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/activity_camera2_new_0", R.layout.activity_camera2_new);
      sKeys.put("layout/activity_class_list_0", R.layout.activity_class_list);
      sKeys.put("layout/activity_dice_0", R.layout.activity_dice);
      sKeys.put("layout/activity_dismiss_class_0", R.layout.activity_dismiss_class);
      sKeys.put("layout/activity_instructions_0", R.layout.activity_instructions);
      sKeys.put("layout/activity_livecomment_0", R.layout.activity_livecomment);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_pc_screen_share_0", R.layout.activity_pc_screen_share);
      sKeys.put("layout/activity_phone_screen_share_0", R.layout.activity_phone_screen_share);
      sKeys.put("layout/activity_poll_0", R.layout.activity_poll);
      sKeys.put("layout/activity_poll_choice_0", R.layout.activity_poll_choice);
      sKeys.put("layout/activity_poll_score_0", R.layout.activity_poll_score);
      sKeys.put("layout/activity_poll_stop_0", R.layout.activity_poll_stop);
      sKeys.put("layout/activity_ppt_0", R.layout.activity_ppt);
      sKeys.put("layout/activity_ppt_preview_0", R.layout.activity_ppt_preview);
      sKeys.put("layout/activity_random_0", R.layout.activity_random);
      sKeys.put("layout/activity_response_0", R.layout.activity_response);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_screen_share_new_0", R.layout.activity_screen_share_new);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_spotlight_0", R.layout.activity_spotlight);
      sKeys.put("layout/activity_timer_0", R.layout.activity_timer);
      sKeys.put("layout/activity_touch_pad_0", R.layout.activity_touch_pad);
      sKeys.put("layout/activity_upload_file_new_0", R.layout.activity_upload_file_new);
      sKeys.put("layout/activity_upload_list_0", R.layout.activity_upload_list);
      sKeys.put("layout/activity_upload_pic_operate_0", R.layout.activity_upload_pic_operate);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_white_board_0", R.layout.activity_white_board);
      // The non-activity tags follow, in the same order and with the same "_0" ending as the cases
      // in getDataBinder.
      sKeys.put("layout/aiassistant_item_0", R.layout.aiassistant_item);
      sKeys.put("layout/dialog_send_text_0", R.layout.dialog_send_text);
      sKeys.put("layout/fragment_countdown_0", R.layout.fragment_countdown);
      sKeys.put("layout/fragment_first_0", R.layout.fragment_first);
      sKeys.put("layout/fragment_second_0", R.layout.fragment_second);
      sKeys.put("layout/fragment_timer_0", R.layout.fragment_timer);
      sKeys.put("layout/fragment_upload_document_layout_0", R.layout.fragment_upload_document_layout);
      sKeys.put("layout/fragment_upload_img_layout_0", R.layout.fragment_upload_img_layout);
      sKeys.put("layout/fragment_upload_music_layout_0", R.layout.fragment_upload_music_layout);
      sKeys.put("layout/fragment_upload_video_layout_0", R.layout.fragment_upload_video_layout);
      sKeys.put("layout/fragment_upload_zip_layout_0", R.layout.fragment_upload_zip_layout);
      sKeys.put("layout/fragment_white_board_0", R.layout.fragment_white_board);
      sKeys.put("layout/item_class_list_0", R.layout.item_class_list);
      sKeys.put("layout/item_ppt_preview_0", R.layout.item_ppt_preview);
      sKeys.put("layout/item_preview_view_0", R.layout.item_preview_view);
      sKeys.put("layout/item_touch_menu_0", R.layout.item_touch_menu);
      sKeys.put("layout/item_white_board_0", R.layout.item_white_board);
      sKeys.put("layout/popup_eraser_size_0", R.layout.popup_eraser_size);
      sKeys.put("layout/popup_pen_color_0", R.layout.popup_pen_color);
      sKeys.put("layout/popup_touch_menu_0", R.layout.popup_touch_menu);
      sKeys.put("layout/random_item_0", R.layout.random_item);
      sKeys.put("layout/setting_item_layout_0", R.layout.setting_item_layout);
      // Last of the 55 entries; a layout added to the switch but not here would bind but make
      // getLayoutId return 0 for its tag.
      sKeys.put("layout/topbar_0", R.layout.topbar);
    }
  }
}
