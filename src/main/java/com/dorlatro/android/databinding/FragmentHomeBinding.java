/*
 * Binds the fragment_home layout, whose CoordinatorLayout root holds buttons, cards, images, three
 * RecyclerViews, a toolbar, a Lottie view and two included layouts. inflate builds the tree and
 * delegates to bind. bind walks through 28 child lookups in a fixed order and wraps the two
 * included layouts in their own bindings. It takes homeContainer from the root itself rather than
 * looking it up. The first lookup that comes back null aborts construction with a
 * NullPointerException naming that id, so every field of a returned instance refers to a live view
 * in the same tree.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlatro.android.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Every public field is final and set once in the constructor. A binding therefore always points
 * at the single view tree passed to bind, and any later change to the layout means making a new
 * binding.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAuthApp;

  @NonNull
  public final MaterialCardView btnGetLocation;

  @NonNull
  public final TextView btnNextAction;

  @NonNull
  public final TextView btnNextMenu;

  /**
   * Binding of the included layout whose id is cumulative_card, not the raw view. Its children are
   * reached through this nested object.
   */
  @NonNull
  public final CumulativeCardBinding cumulativeCard;

  @NonNull
  public final MaterialCardView cvCoupons;

  @NonNull
  public final MaterialCardView cvInviteFriend;

  @NonNull
  public final LinearLayout cvRefresh;

  @NonNull
  public final MaterialCardView cvUnauth;

  @NonNull
  public final MaterialCardView cvUserCups;

  @NonNull
  public final ImageView grabberHome;

  /**
   * Refers to the same object as the root returned by getRoot, since bind fills it by casting
   * rather than by a lookup.
   */
  @NonNull
  public final CoordinatorLayout homeContainer;

  @NonNull
  public final LottieAnimationView homeLottie;

  /**
   * Typed as a plain View, so the lookup accepts a view of any class under this id.
   */
  @NonNull
  public final View ivBackLion;

  @NonNull
  public final ImageView ivCoupons;

  @NonNull
  public final ImageView ivInviteCard;

  @NonNull
  public final ImageView ivRefreshRotate;

  @NonNull
  public final ImageView ivUserCups;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final NestedScrollView nestedScrollHome;

  @NonNull
  public final ConstraintLayout persistantHome;

  @NonNull
  public final RecyclerView recycleActionHome;

  @NonNull
  public final RecyclerView recycleMenuHome;

  @NonNull
  public final RecyclerView recycleStoriesHome;

  /**
   * Binding of the included layout with id social_media, built in the same way as cumulativeCard.
   */
  @NonNull
  public final SocialMediaBinding socialMedia;

  @NonNull
  public final FrameLayout supportButton;

  @NonNull
  public final MaterialToolbar toolbarHome;

  @NonNull
  public final TextView tvTermGreeting;

  @NonNull
  public final TextView tvUserName;

  /**
   * The parameter order must match the argument list at the end of bind exactly. Several
   * parameters share a type, such as the MaterialCardViews, ImageViews and RecyclerViews, so a
   * swap would still compile while putting views in the wrong fields.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAuthApp, @NonNull MaterialCardView btnGetLocation,
      @NonNull TextView btnNextAction, @NonNull TextView btnNextMenu,
      @NonNull CumulativeCardBinding cumulativeCard, @NonNull MaterialCardView cvCoupons,
      @NonNull MaterialCardView cvInviteFriend, @NonNull LinearLayout cvRefresh,
      @NonNull MaterialCardView cvUnauth, @NonNull MaterialCardView cvUserCups,
      @NonNull ImageView grabberHome, @NonNull CoordinatorLayout homeContainer,
      @NonNull LottieAnimationView homeLottie, @NonNull View ivBackLion,
      @NonNull ImageView ivCoupons, @NonNull ImageView ivInviteCard,
      @NonNull ImageView ivRefreshRotate, @NonNull ImageView ivUserCups,
      @NonNull LinearLayout llProfile, @NonNull NestedScrollView nestedScrollHome,
      @NonNull ConstraintLayout persistantHome, @NonNull RecyclerView recycleActionHome,
      @NonNull RecyclerView recycleMenuHome, @NonNull RecyclerView recycleStoriesHome,
      @NonNull SocialMediaBinding socialMedia, @NonNull FrameLayout supportButton,
      @NonNull MaterialToolbar toolbarHome, @NonNull TextView tvTermGreeting,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnAuthApp = btnAuthApp;
    this.btnGetLocation = btnGetLocation;
    this.btnNextAction = btnNextAction;
    this.btnNextMenu = btnNextMenu;
    this.cumulativeCard = cumulativeCard;
    this.cvCoupons = cvCoupons;
    this.cvInviteFriend = cvInviteFriend;
    this.cvRefresh = cvRefresh;
    this.cvUnauth = cvUnauth;
    this.cvUserCups = cvUserCups;
    this.grabberHome = grabberHome;
    this.homeContainer = homeContainer;
    this.homeLottie = homeLottie;
    this.ivBackLion = ivBackLion;
    this.ivCoupons = ivCoupons;
    this.ivInviteCard = ivInviteCard;
    this.ivRefreshRotate = ivRefreshRotate;
    this.ivUserCups = ivUserCups;
    this.llProfile = llProfile;
    this.nestedScrollHome = nestedScrollHome;
    this.persistantHome = persistantHome;
    this.recycleActionHome = recycleActionHome;
    this.recycleMenuHome = recycleMenuHome;
    this.recycleStoriesHome = recycleStoriesHome;
    this.socialMedia = socialMedia;
    this.supportButton = supportButton;
    this.toolbarHome = toolbarHome;
    this.tvTermGreeting = tvTermGreeting;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order and stop at the first null, so only one missing id is ever
    // reported. If both btnAuthApp and tvUserName were missing, the message would name btnAuthApp.
    missingId: {
      id = R.id.btnAuthApp;
      MaterialButton btnAuthApp = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthApp == null) {
        break missingId;
      }

      id = R.id.btnGetLocation;
      MaterialCardView btnGetLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnGetLocation == null) {
        break missingId;
      }

      id = R.id.btnNextAction;
      TextView btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      id = R.id.btnNextMenu;
      TextView btnNextMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnNextMenu == null) {
        break missingId;
      }

      id = R.id.cumulative_card;
      // The layout id uses an underscore, so a failure here reports cumulative_card, not the
      // camel-case field name.
      View cumulative_card = ViewBindings.findChildViewById(rootView, id);
      if (cumulative_card == null) {
        break missingId;
      }
      // Only reached once the include's root view exists. Any checks inside the nested binding run
      // at this point, after the earlier lookups have already passed.
      CumulativeCardBinding binding_cumulativeCard = CumulativeCardBinding.bind(cumulative_card);

      id = R.id.cvCoupons;
      MaterialCardView cvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (cvCoupons == null) {
        break missingId;
      }

      id = R.id.cvInviteFriend;
      MaterialCardView cvInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (cvInviteFriend == null) {
        break missingId;
      }

      id = R.id.cvRefresh;
      LinearLayout cvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cvRefresh == null) {
        break missingId;
      }

      id = R.id.cvUnauth;
      MaterialCardView cvUnauth = ViewBindings.findChildViewById(rootView, id);
      if (cvUnauth == null) {
        break missingId;
      }

      id = R.id.cvUserCups;
      MaterialCardView cvUserCups = ViewBindings.findChildViewById(rootView, id);
      if (cvUserCups == null) {
        break missingId;
      }

      id = R.id.grabberHome;
      ImageView grabberHome = ViewBindings.findChildViewById(rootView, id);
      if (grabberHome == null) {
        break missingId;
      }

      // This view is the root itself, so it is taken by a cast. id keeps its previous value,
      // because this step cannot fail on a missing view.
      CoordinatorLayout homeContainer = (CoordinatorLayout) rootView;

      id = R.id.homeLottie;
      // The generic lookup gives back whatever view carries this id, and the assignment throws
      // ClassCastException if that view is not a LottieAnimationView.
      LottieAnimationView homeLottie = ViewBindings.findChildViewById(rootView, id);
      if (homeLottie == null) {
        break missingId;
      }

      id = R.id.ivBackLion;
      View ivBackLion = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLion == null) {
        break missingId;
      }

      id = R.id.ivCoupons;
      ImageView ivCoupons = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupons == null) {
        break missingId;
      }

      id = R.id.ivInviteCard;
      ImageView ivInviteCard = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteCard == null) {
        break missingId;
      }

      id = R.id.ivRefreshRotate;
      ImageView ivRefreshRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshRotate == null) {
        break missingId;
      }

      id = R.id.ivUserCups;
      ImageView ivUserCups = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCups == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.nestedScrollHome;
      NestedScrollView nestedScrollHome = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollHome == null) {
        break missingId;
      }

      id = R.id.persistantHome;
      ConstraintLayout persistantHome = ViewBindings.findChildViewById(rootView, id);
      if (persistantHome == null) {
        break missingId;
      }

      id = R.id.recycleActionHome;
      RecyclerView recycleActionHome = ViewBindings.findChildViewById(rootView, id);
      if (recycleActionHome == null) {
        break missingId;
      }

      id = R.id.recycleMenuHome;
      RecyclerView recycleMenuHome = ViewBindings.findChildViewById(rootView, id);
      if (recycleMenuHome == null) {
        break missingId;
      }

      id = R.id.recycleStoriesHome;
      RecyclerView recycleStoriesHome = ViewBindings.findChildViewById(rootView, id);
      if (recycleStoriesHome == null) {
        break missingId;
      }

      id = R.id.social_media;
      View social_media = ViewBindings.findChildViewById(rootView, id);
      if (social_media == null) {
        break missingId;
      }
      // Second included layout: its root view is located first and then wrapped, just like
      // cumulative_card.
      SocialMediaBinding binding_socialMedia = SocialMediaBinding.bind(social_media);

      id = R.id.supportButton;
      FrameLayout supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.toolbarHome;
      MaterialToolbar toolbarHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHome == null) {
        break missingId;
      }

      id = R.id.tvTermGreeting;
      TextView tvTermGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvTermGreeting == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, the same type homeContainer
      // was cast to above.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, btnAuthApp, btnGetLocation,
          btnNextAction, btnNextMenu, binding_cumulativeCard, cvCoupons, cvInviteFriend, cvRefresh,
          cvUnauth, cvUserCups, grabberHome, homeContainer, homeLottie, ivBackLion, ivCoupons,
          ivInviteCard, ivRefreshRotate, ivUserCups, llProfile, nestedScrollHome, persistantHome,
          recycleActionHome, recycleMenuHome, recycleStoriesHome, binding_socialMedia,
          supportButton, toolbarHome, tvTermGreeting, tvUserName);
    }
    // Resolves the last stored id into its resource name, giving a message that ends with a name
    // like id/tvUserName when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
