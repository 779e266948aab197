/*
 * Turns a layout resource id plus the tag on that layout's root view into the matching binding
 * object, and turns a tag back into a layout id. getDataBinder switches on the layout id, reads
 * the root view's tag, and builds the binding class for the resource folder named in the tag. For
 * most layouts one folder is accepted; activity_home_new accepts six density folders and layout_tv
 * accepts two. getLayoutId maps the same tag strings back to layout ids, and convertBrIdToString
 * resolves binding ids through a one-entry table.
 */
package android.databinding;

import android.view.View;

import com.app.cricketapp.R;
import com.app.cricketapp.databinding.ActivityHomeNewBindingHdpiImpl;
import com.app.cricketapp.databinding.ActivityHomeNewBindingImpl;
import com.app.cricketapp.databinding.ActivityHomeNewBindingMdpiImpl;
import com.app.cricketapp.databinding.ActivityHomeNewBindingXhdpiImpl;
import com.app.cricketapp.databinding.ActivityHomeNewBindingXxhdpiImpl;
import com.app.cricketapp.databinding.ActivityHomeNewBindingXxxhdpiImpl;
import com.app.cricketapp.databinding.ActivityLiveMatchBinding;
import com.app.cricketapp.databinding.ActivityMatchDetailBinding;
import com.app.cricketapp.databinding.ActivityMatchLineListBinding;
import com.app.cricketapp.databinding.ActivityNewsDetailBinding;
import com.app.cricketapp.databinding.ActivityPlayerStatsBinding;
import com.app.cricketapp.databinding.ActivityPollAccuracyBinding;
import com.app.cricketapp.databinding.ActivityPollingBinding;
import com.app.cricketapp.databinding.ActivityRankingBinding;
import com.app.cricketapp.databinding.ActivitySeasonBinding;
import com.app.cricketapp.databinding.FragmentInfoBinding;
import com.app.cricketapp.databinding.FragmentMatchLineBinding;
import com.app.cricketapp.databinding.FragmentNavigationBinding;
import com.app.cricketapp.databinding.FragmentNewMatchLineBinding;
import com.app.cricketapp.databinding.FragmentScoreCardBinding;
import com.app.cricketapp.databinding.FragmentScoreCardPagerBinding;
import com.app.cricketapp.databinding.LayoutInning1Binding;
import com.app.cricketapp.databinding.LayoutInning2Binding;
import com.app.cricketapp.databinding.LayoutTestInning2Binding;
import com.app.cricketapp.databinding.LayoutTvBindingImpl;
import com.app.cricketapp.databinding.LayoutTvBindingSw720dpImpl;
import com.app.cricketapp.databinding.LayoutTvLedBinding;
import com.app.cricketapp.databinding.MyPredictionHistoryBinding;
import com.app.cricketapp.databinding.RowLiveScoreBinding;

/**
 * Holds no fields, so one instance can serve any number of lookups; all answers come from the
 * switch statements and the static key table below.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for a single root view. Both the layout id and the view's tag must agree:
   * the id selects a case, and the tag then picks one constructor within that case. Returns null
   * when the id matches no case, throws IllegalArgumentException when the tag is not one this
   * layout accepts, and throws RuntimeException when the tag is missing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels are the R.layout constants for the layouts this mapper knows; any other id falls
    // out of the switch to the null return at the end.
    switch(layoutId) {
      // activity_home_new has separate resource folders per screen density, and each folder has
      // its own binding class, so the tag decides which one is built. For example, layoutId
      // R.layout.activity_home_new with tag "layout-xhdpi/activity_home_new_0" returns an
      // ActivityHomeNewBindingXhdpiImpl.
      case R.layout.activity_home_new:
        {
          // The tag is read from the root view passed in; it names the resource folder the
          // inflated layout came from, which the layout id alone does not reveal.
          final Object tag = view.getTag();
          // A view with no tag cannot be matched to a folder variant, so this fails at once rather
          // than guessing. Every case below repeats this check before comparing strings.
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // Comparisons use equals on the whole string, so the order of these checks does not
          // change the result: exactly one string can match, and a tag differing by folder or
          // suffix matches none.
          if(tag.equals("layout-hdpi/activity_home_new_0")) {
            return new ActivityHomeNewBindingHdpiImpl(bindingComponent, view);
          }
          if(tag.equals("layout-xhdpi/activity_home_new_0")) {
            return new ActivityHomeNewBindingXhdpiImpl(bindingComponent, view);
          }
          if(tag.equals("layout-xxxhdpi/activity_home_new_0")) {
            return new ActivityHomeNewBindingXxxhdpiImpl(bindingComponent, view);
          }
          // The plain "layout/" folder is the one without a qualifier; it is compared like the
          // others, with no fallback to it when a qualified tag fails to match.
          if(tag.equals("layout/activity_home_new_0")) {
            return new ActivityHomeNewBindingImpl(bindingComponent, view);
          }
          if(tag.equals("layout-xxhdpi/activity_home_new_0")) {
            return new ActivityHomeNewBindingXxhdpiImpl(bindingComponent, view);
          }
          if(tag.equals("layout-mdpi/activity_home_new_0")) {
            return new ActivityHomeNewBindingMdpiImpl(bindingComponent, view);
          }
          // Reached when a tag is present but belongs to another layout or an unknown folder, for
          // example "layout/fragment_info_0" passed with R.layout.activity_home_new. The message
          // includes the received tag to show what was found.
          throw new IllegalArgumentException("The tag for activity_home_new is invalid. Received: " + tag);
        }
      // From here on, most layouts have a single accepted tag from the default folder. The shape
      // is the same in each case: a null tag throws RuntimeException, the one exact tag builds
      // that layout's binding class, and anything else throws IllegalArgumentException.
      case R.layout.activity_live_match:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_live_match_0")) {
            return new ActivityLiveMatchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_match is invalid. Received: " + tag);
        }
      case R.layout.activity_match_detail:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_match_detail_0")) {
            return new ActivityMatchDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_detail is invalid. Received: " + tag);
        }
      case R.layout.activity_match_line_list:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_match_line_list_0")) {
            return new ActivityMatchLineListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_line_list is invalid. Received: " + tag);
        }
      case R.layout.activity_news_detail:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_news_detail_0")) {
            return new ActivityNewsDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
      case R.layout.activity_player_stats:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_player_stats_0")) {
            return new ActivityPlayerStatsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_player_stats is invalid. Received: " + tag);
        }
      case R.layout.activity_poll_accuracy:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_poll_accuracy_0")) {
            return new ActivityPollAccuracyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_poll_accuracy is invalid. Received: " + tag);
        }
      case R.layout.activity_polling:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_polling_0")) {
            return new ActivityPollingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_polling is invalid. Received: " + tag);
        }
      case R.layout.activity_ranking:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_ranking_0")) {
            return new ActivityRankingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ranking is invalid. Received: " + tag);
        }
      case R.layout.activity_season:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_season_0")) {
            return new ActivitySeasonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_season is invalid. Received: " + tag);
        }
      case R.layout.fragment_info:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_info_0")) {
            return new FragmentInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
      case R.layout.fragment_match_line:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_match_line_0")) {
            return new FragmentMatchLineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_line is invalid. Received: " + tag);
        }
      case R.layout.fragment_navigation:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_navigation_0")) {
            return new FragmentNavigationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_navigation is invalid. Received: " + tag);
        }
      case R.layout.fragment_new_match_line:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_new_match_line_0")) {
            return new FragmentNewMatchLineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_match_line is invalid. Received: " + tag);
        }
      case R.layout.fragment_score_card:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_score_card_0")) {
            return new FragmentScoreCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_score_card is invalid. Received: " + tag);
        }
      case R.layout.fragment_score_card_pager:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_score_card_pager_0")) {
            return new FragmentScoreCardPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_score_card_pager is invalid. Received: " + tag);
        }
      case R.layout.layout_inning1:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/layout_inning1_0")) {
            return new LayoutInning1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_inning1 is invalid. Received: " + tag);
        }
      case R.layout.layout_inning2:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/layout_inning2_0")) {
            return new LayoutInning2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_inning2 is invalid. Received: " + tag);
        }
      case R.layout.layout_test_inning2:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/layout_test_inning2_0")) {
            return new LayoutTestInning2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_test_inning2 is invalid. Received: " + tag);
        }
      // layout_tv has a default variant and an sw720dp variant, each with its own binding class,
      // chosen by the tag in the same way as activity_home_new.
      case R.layout.layout_tv:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout-sw720dp/layout_tv_0")) {
            return new LayoutTvBindingSw720dpImpl(bindingComponent, view);
          }
          if(tag.equals("layout/layout_tv_0")) {
            return new LayoutTvBindingImpl(bindingComponent, view);
          }
          // A tag from any folder other than these two, or from another layout, ends here.
          throw new IllegalArgumentException("The tag for layout_tv is invalid. Received: " + tag);
        }
      case R.layout.layout_tv_led:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/layout_tv_led_0")) {
            return new LayoutTvLedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_tv_led is invalid. Received: " + tag);
        }
      case R.layout.my_prediction_history:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/my_prediction_history_0")) {
            return new MyPredictionHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for my_prediction_history is invalid. Received: " + tag);
        }
      case R.layout.row_live_score:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/row_live_score_0")) {
            return new RowLiveScoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_live_score is invalid. Received: " + tag);
        }
    }
    // Only reached when layoutId matched no case label; callers must handle a null binding for an
    // unknown layout.
    return null;
  }

  /**
   * The overload for layouts whose root is several views returns null for any input, so none of
   * the layouts above can be bound through a views array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverse of getDataBinder: given a root-view tag it returns the layout id that getDataBinder
   * expects for it. Each tag accepted in getDataBinder appears here and maps back to the same
   * layout; for example "layout-mdpi/activity_home_new_0" gives R.layout.activity_home_new, which
   * getDataBinder then turns into an ActivityHomeNewBindingMdpiImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag before the switch, because switching on a null String throws
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Several density tags map to the same id, so this mapping is many-to-one and the folder is
    // lost; the original tag is still needed to pick the right binding class.
    switch(tag) {
      case "layout-sw720dp/layout_tv_0":
        return R.layout.layout_tv;
      case "layout-hdpi/activity_home_new_0":
        return R.layout.activity_home_new;
      case "layout/activity_match_detail_0":
        return R.layout.activity_match_detail;
      case "layout/activity_player_stats_0":
        return R.layout.activity_player_stats;
      case "layout/fragment_info_0":
        return R.layout.fragment_info;
      case "layout/fragment_navigation_0":
        return R.layout.fragment_navigation;
      case "layout/activity_match_line_list_0":
        return R.layout.activity_match_line_list;
      case "layout/row_live_score_0":
        return R.layout.row_live_score;
      case "layout/layout_test_inning2_0":
        return R.layout.layout_test_inning2;
      case "layout/activity_news_detail_0":
        return R.layout.activity_news_detail;
      case "layout-xxhdpi/activity_home_new_0":
        return R.layout.activity_home_new;
      case "layout-mdpi/activity_home_new_0":
        return R.layout.activity_home_new;
      case "layout/fragment_score_card_pager_0":
        return R.layout.fragment_score_card_pager;
      case "layout/activity_poll_accuracy_0":
        return R.layout.activity_poll_accuracy;
      case "layout/activity_polling_0":
        return R.layout.activity_polling;
      case "layout-xhdpi/activity_home_new_0":
        return R.layout.activity_home_new;
      case "layout/layout_tv_led_0":
        return R.layout.layout_tv_led;
      case "layout/fragment_score_card_0":
        return R.layout.fragment_score_card;
      case "layout/layout_inning2_0":
        return R.layout.layout_inning2;
      case "layout/fragment_new_match_line_0":
        return R.layout.fragment_new_match_line;
      case "layout/layout_tv_0":
        return R.layout.layout_tv;
      case "layout/activity_home_new_0":
        return R.layout.activity_home_new;
      case "layout/layout_inning1_0":
        return R.layout.layout_inning1;
      case "layout/my_prediction_history_0":
        return R.layout.my_prediction_history;
      case "layout/activity_season_0":
        return R.layout.activity_season;
      case "layout/activity_ranking_0":
        return R.layout.activity_ranking;
      case "layout/fragment_match_line_0":
        return R.layout.fragment_match_line;
      case "layout-xxxhdpi/activity_home_new_0":
        return R.layout.activity_home_new;
      case "layout/activity_live_match_0":
        return R.layout.activity_live_match;
    }
    // 0 signals that the tag is not known here, the same value given for a null tag.
    return 0;
  }

  /**
   * Looks up the name for a binding id by using the id as an index into sKeys. With the current
   * table, 0 gives "_all", and any other value such as -1 or 1 gives null.
   */
  @Override
  public String convertBrIdToString(int id) {
    // The bounds check returns null instead of letting an out-of-range id throw
    // ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Nested static holder for the id-to-name table; it is used only by convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Array index is the binding id, so entries must stay in id order; the table's length is the
     * range checked above.
     */
    static String[] sKeys = new String[]{
      "_all"};
  }
}
