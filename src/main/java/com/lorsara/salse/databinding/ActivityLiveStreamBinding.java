/*
 * Wraps the activity_live_stream layout in typed, non-null view fields so the screen's code
 * reaches its buttons, text views, player views, guidelines and nested layouts without its own
 * lookups. Both inflate overloads build the tree and then call bind, which looks each required
 * view up by id under the root in a fixed order and either returns a fully populated instance or
 * throws on the first absent id. Three children are included layouts; for those bind finds the
 * include's root view and delegates to that layout's own binding class, exposing the nested
 * binding instead of a plain view. Instances are immutable once constructed.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.lorsara.salse.R;
import com.lorsara.salse.views.rewardAnim.RewardLayout;

public final class ActivityLiveStreamBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed only through getRoot so the
   * ViewBinding contract holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBackNormalMode;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnLike;

  @NonNull
  public final AppCompatTextView btnLiveMart;

  @NonNull
  public final AppCompatTextView btnLiveMartForYT;

  @NonNull
  public final AppCompatImageView btnLiveViewMode;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final AppCompatImageView btnShareForCleanMode;

  @NonNull
  public final AppCompatImageView btnShareForYT;

  @NonNull
  public final LinearLayout changeModeLayout;

  @NonNull
  public final AppCompatTextView chatJoinNotify;

  @NonNull
  public final EditText chatMsgEdit;

  /**
   * Nested binding for an included layout, so its inner views are reached through controlView's
   * own fields rather than from this class directly.
   */
  @NonNull
  public final ViewPlayerControlsBinding controlView;

  @NonNull
  public final EditText floatingInputEdit;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guidelineBubble;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineMsg;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final FrameLayout ivsPlayView;

  @NonNull
  public final AppCompatTextView likeCountTextView;

  /**
   * Also a nested binding; bind resolves the include root by id and lets LiveNotYotMaskBinding
   * resolve everything inside it.
   */
  @NonNull
  public final LiveNotYotMaskBinding liveMaskContainer;

  @NonNull
  public final AppCompatTextView liveVideoTitle;

  @NonNull
  public final LinearLayout liveVideoTitleLayout;

  @NonNull
  public final ConstraintLayout liveYTRootLayout;

  /**
   * Typed as the player library's view, so the lookup in bind assigns it straight to this type
   * without a cast; a view with this id of another type fails at assignment, not at the null
   * check.
   */
  @NonNull
  public final YouTubePlayerView liveYTView;

  /**
   * Unlike the list screen's binding, main here is a separate child found by id under the root, so
   * it is not the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout messageLayout;

  /**
   * Third nested binding, built from the include root found under miniPriceLayout's id.
   */
  @NonNull
  public final PartLiveMiniPriceBinding miniPriceLayout;

  @NonNull
  public final AppCompatTextView modeClean;

  @NonNull
  public final AppCompatTextView modePIP;

  @NonNull
  public final RecyclerView msgRvView;

  @NonNull
  public final ProgressBar pbBuffering;

  @NonNull
  public final ConstraintLayout playContainerLayout;

  /**
   * Project-defined view type; like the other fields it is only read from the inflated tree and
   * never created here.
   */
  @NonNull
  public final RewardLayout rewardLayout;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final AppCompatImageView viewerIcon;

  @NonNull
  public final AppCompatTextView viewerText;

  @NonNull
  public final LinearLayout viewrLayout;

  /**
   * Private so instances come only from bind, which guarantees every argument was found and is
   * non-null before construction.
   */
  private ActivityLiveStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBackNormalMode, @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatImageView btnLike, @NonNull AppCompatTextView btnLiveMart,
      @NonNull AppCompatTextView btnLiveMartForYT,
      @NonNull AppCompatImageView btnLiveViewMode, @NonNull AppCompatImageView btnShare,
      @NonNull AppCompatImageView btnShareForCleanMode,
      @NonNull AppCompatImageView btnShareForYT, @NonNull LinearLayout changeModeLayout,
      @NonNull AppCompatTextView chatJoinNotify, @NonNull EditText chatMsgEdit,
      @NonNull ViewPlayerControlsBinding controlView, @NonNull EditText floatingInputEdit,
      @NonNull Guideline guideline1, @NonNull Guideline guidelineBubble,
      @NonNull Guideline guidelineHorizontal, @NonNull Guideline guidelineMsg,
      @NonNull LinearLayout inputLayout, @NonNull FrameLayout ivsPlayView,
      @NonNull AppCompatTextView likeCountTextView,
      @NonNull LiveNotYotMaskBinding liveMaskContainer,
      @NonNull AppCompatTextView liveVideoTitle, @NonNull LinearLayout liveVideoTitleLayout,
      @NonNull ConstraintLayout liveYTRootLayout, @NonNull YouTubePlayerView liveYTView,
      @NonNull ConstraintLayout main, @NonNull ConstraintLayout messageLayout,
      @NonNull PartLiveMiniPriceBinding miniPriceLayout,
      @NonNull AppCompatTextView modeClean, @NonNull AppCompatTextView modePIP,
      @NonNull RecyclerView msgRvView, @NonNull ProgressBar pbBuffering,
      @NonNull ConstraintLayout playContainerLayout, @NonNull RewardLayout rewardLayout,
      @NonNull SurfaceView surfaceView, @NonNull LinearLayout titleLayout,
      @NonNull AppCompatImageView viewerIcon, @NonNull AppCompatTextView viewerText,
      @NonNull LinearLayout viewrLayout) {
    this.rootView = rootView;
    this.btnBackNormalMode = btnBackNormalMode;
    this.btnClose = btnClose;
    this.btnLike = btnLike;
    this.btnLiveMart = btnLiveMart;
    this.btnLiveMartForYT = btnLiveMartForYT;
    this.btnLiveViewMode = btnLiveViewMode;
    this.btnShare = btnShare;
    this.btnShareForCleanMode = btnShareForCleanMode;
    this.btnShareForYT = btnShareForYT;
    this.changeModeLayout = changeModeLayout;
    this.chatJoinNotify = chatJoinNotify;
    this.chatMsgEdit = chatMsgEdit;
    this.controlView = controlView;
    this.floatingInputEdit = floatingInputEdit;
    this.guideline1 = guideline1;
    this.guidelineBubble = guidelineBubble;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineMsg = guidelineMsg;
    this.inputLayout = inputLayout;
    this.ivsPlayView = ivsPlayView;
    this.likeCountTextView = likeCountTextView;
    this.liveMaskContainer = liveMaskContainer;
    this.liveVideoTitle = liveVideoTitle;
    this.liveVideoTitleLayout = liveVideoTitleLayout;
    this.liveYTRootLayout = liveYTRootLayout;
    this.liveYTView = liveYTView;
    this.main = main;
    this.messageLayout = messageLayout;
    this.miniPriceLayout = miniPriceLayout;
    this.modeClean = modeClean;
    this.modePIP = modePIP;
    this.msgRvView = msgRvView;
    this.pbBuffering = pbBuffering;
    this.playContainerLayout = playContainerLayout;
    this.rewardLayout = rewardLayout;
    this.surfaceView = surfaceView;
    this.titleLayout = titleLayout;
    this.viewerIcon = viewerIcon;
    this.viewerText = viewerText;
    this.viewrLayout = viewrLayout;
  }

  /**
   * Returns the same ConstraintLayout passed to the constructor, which is the view inflate
   * produced or the one handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout params from a container are not applied
    // and the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater only borrows parent for layout params; the
    // optional addView below does the attaching, and it dereferences parent, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_live_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree of this layout, not only one from inflate, so it can also
   * bind views created elsewhere as long as the root is a ConstraintLayout.
   */
  @NonNull
  public static ActivityLiveStreamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the next id, looks it up and breaks out on null; because id always holds
    // the last id tried, the code after the block knows which view was absent. Example: if both
    // btnClose and chatMsgEdit were absent, the search stops at btnClose, since it is checked
    // first, and only that name is reported.
    missingId: {
      id = R.id.btnBackNormalMode;
      AppCompatImageView btnBackNormalMode = ViewBindings.findChildViewById(rootView, id);
      if (btnBackNormalMode == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLike;
      AppCompatImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btnLiveMart;
      AppCompatTextView btnLiveMart = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveMart == null) {
        break missingId;
      }

      id = R.id.btnLiveMartForYT;
      AppCompatTextView btnLiveMartForYT = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveMartForYT == null) {
        break missingId;
      }

      id = R.id.btnLiveViewMode;
      AppCompatImageView btnLiveViewMode = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveViewMode == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnShareForCleanMode;
      AppCompatImageView btnShareForCleanMode = ViewBindings.findChildViewById(rootView, id);
      if (btnShareForCleanMode == null) {
        break missingId;
      }

      id = R.id.btnShareForYT;
      AppCompatImageView btnShareForYT = ViewBindings.findChildViewById(rootView, id);
      if (btnShareForYT == null) {
        break missingId;
      }

      id = R.id.changeModeLayout;
      LinearLayout changeModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeModeLayout == null) {
        break missingId;
      }

      id = R.id.chatJoinNotify;
      AppCompatTextView chatJoinNotify = ViewBindings.findChildViewById(rootView, id);
      if (chatJoinNotify == null) {
        break missingId;
      }

      id = R.id.chatMsgEdit;
      EditText chatMsgEdit = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgEdit == null) {
        break missingId;
      }

      // Included layouts are first found as plain View because only their root id is known here;
      // the type of their root is left to the nested binding.
      id = R.id.controlView;
      View controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }
      // Delegating here means the nested binding does its own lookups inside controlView before
      // the remaining views of this layout are checked.
      ViewPlayerControlsBinding binding_controlView = ViewPlayerControlsBinding.bind(controlView);

      id = R.id.floatingInputEdit;
      EditText floatingInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (floatingInputEdit == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guidelineBubble;
      Guideline guidelineBubble = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBubble == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelineMsg;
      Guideline guidelineMsg = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMsg == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.ivsPlayView;
      FrameLayout ivsPlayView = ViewBindings.findChildViewById(rootView, id);
      if (ivsPlayView == null) {
        break missingId;
      }

      id = R.id.likeCountTextView;
      AppCompatTextView likeCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTextView == null) {
        break missingId;
      }

      id = R.id.liveMaskContainer;
      View liveMaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveMaskContainer == null) {
        break missingId;
      }
      // Same pattern as controlView: the include root is checked for null here, then
      // LiveNotYotMaskBinding resolves its inner views.
      LiveNotYotMaskBinding binding_liveMaskContainer =
          LiveNotYotMaskBinding.bind(liveMaskContainer);

      id = R.id.liveVideoTitle;
      AppCompatTextView liveVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoTitle == null) {
        break missingId;
      }

      id = R.id.liveVideoTitleLayout;
      LinearLayout liveVideoTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoTitleLayout == null) {
        break missingId;
      }

      id = R.id.liveYTRootLayout;
      ConstraintLayout liveYTRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveYTRootLayout == null) {
        break missingId;
      }

      id = R.id.liveYTView;
      YouTubePlayerView liveYTView = ViewBindings.findChildViewById(rootView, id);
      if (liveYTView == null) {
        break missingId;
      }

      // Looked up by id under the root, so a layout whose root itself carries this id would not
      // satisfy this check unless another descendant also had it.
      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.miniPriceLayout;
      View miniPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (miniPriceLayout == null) {
        break missingId;
      }
      // Last of the nested bindings; any lookup after this point is a plain view whose type comes
      // straight from the field declaration.
      PartLiveMiniPriceBinding binding_miniPriceLayout =
          PartLiveMiniPriceBinding.bind(miniPriceLayout);

      id = R.id.modeClean;
      AppCompatTextView modeClean = ViewBindings.findChildViewById(rootView, id);
      if (modeClean == null) {
        break missingId;
      }

      id = R.id.modePIP;
      AppCompatTextView modePIP = ViewBindings.findChildViewById(rootView, id);
      if (modePIP == null) {
        break missingId;
      }

      id = R.id.msgRvView;
      RecyclerView msgRvView = ViewBindings.findChildViewById(rootView, id);
      if (msgRvView == null) {
        break missingId;
      }

      id = R.id.pbBuffering;
      ProgressBar pbBuffering = ViewBindings.findChildViewById(rootView, id);
      if (pbBuffering == null) {
        break missingId;
      }

      id = R.id.playContainerLayout;
      ConstraintLayout playContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playContainerLayout == null) {
        break missingId;
      }

      id = R.id.rewardLayout;
      // Assigned to the project's RewardLayout type, so the view with this id must be an instance
      // of that class for the assignment to succeed.
      RewardLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewerIcon;
      AppCompatImageView viewerIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewerIcon == null) {
        break missingId;
      }

      id = R.id.viewerText;
      AppCompatTextView viewerText = ViewBindings.findChildViewById(rootView, id);
      if (viewerText == null) {
        break missingId;
      }

      id = R.id.viewrLayout;
      LinearLayout viewrLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewrLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast to ConstraintLayout, so
      // binding a tree whose root is another type fails here with a ClassCastException rather than
      // the missing-view exception.
      return new ActivityLiveStreamBinding((ConstraintLayout) rootView, btnBackNormalMode, btnClose,
          btnLike, btnLiveMart, btnLiveMartForYT, btnLiveViewMode, btnShare, btnShareForCleanMode,
          btnShareForYT, changeModeLayout, chatJoinNotify, chatMsgEdit, binding_controlView,
          floatingInputEdit, guideline1, guidelineBubble, guidelineHorizontal, guidelineMsg,
          inputLayout, ivsPlayView, likeCountTextView, binding_liveMaskContainer, liveVideoTitle,
          liveVideoTitleLayout, liveYTRootLayout, liveYTView, main, messageLayout,
          binding_miniPriceLayout, modeClean, modePIP, msgRvView, pbBuffering, playContainerLayout,
          rewardLayout, surfaceView, titleLayout, viewerIcon, viewerText, viewrLayout);
    }
    // getResourceName turns the numeric id into its full resource name, ending in id/ plus the
    // entry name such as id/btnClose, so the message identifies the view by name rather than by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here instead of returning null, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
