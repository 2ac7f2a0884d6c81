/*
 * Binds nine controls of a TeeterPro layout to the screen. The sound, fullscreen and vibrate
 * buttons are also stored in target fields as ImageButton, and their handlers receive the clicked
 * view, as the settings handler does. The privacy policy, play, rate, exit and promo handlers take
 * no argument. The promo button is looked up without a requirement and bound only when present,
 * and unbind clears it only in that case. A second unbind call throws.
 */
package pl.renlenia.teeterpro.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.renlenia.teeterpro.R;

public class TeeterPro_ViewBinding implements Unbinder {
  private TeeterPro target;

  /**
   * Refers to the same view stored in target.mSoundButton; it is kept here so unbind can clear the
   * listener after target is released.
   */
  private View soundBtnView;

  private View fullscreenBtnView;

  private View vibrateBtnView;

  private View privacyPolicyView;

  private View playBtnView;

  private View rateBtnView;

  private View exitBtnView;

  private View settingsBtnView;

  private View promoBtnView;

  public TeeterPro_ViewBinding(final TeeterPro target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so the description names both, and a
    // missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.soundBtn, "field 'mSoundButton' and method 'onSoundClick'");
    // castView throws if the found view is not an ImageButton, so the layout must declare this id
    // with that type or a subclass.
    target.mSoundButton = Utils.castView(view, R.id.soundBtn, "field 'mSoundButton'", ImageButton.class);
    soundBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSoundClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fullscreenBtn, "field 'mFullscreenButton' and method 'onFullScreenClick'");
    target.mFullscreenButton = Utils.castView(view, R.id.fullscreenBtn, "field 'mFullscreenButton'", ImageButton.class);
    fullscreenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFullScreenClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.vibrateBtn, "field 'mVibrateBtn' and method 'onVibrateClick'");
    target.mVibrateBtn = Utils.castView(view, R.id.vibrateBtn, "field 'mVibrateBtn'", ImageButton.class);
    vibrateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVibrateClick(clickedView);
      }
    });
    // These four controls get only click handlers; no target field is assigned for them.
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onPrivacyPolicyClick'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPrivacyPolicyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.playBtn, "method 'onPlayClick'");
    playBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPlayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rateBtn, "method 'onRateClick'");
    rateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.exitBtn, "method 'onExitClick'");
    exitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onExitClick();
      }
    });
    // Unlike the preceding four handlers, the settings handler receives the clicked view.
    view = Utils.findRequiredView(source, R.id.settingsBtn, "method 'onSettingsClick'");
    settingsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSettingsClick(clickedView);
      }
    });
    // The promo button is optional and only present in some layouts
    view = source.findViewById(R.id.promoBtn);
    // When the layout lacks promoBtn, promoBtnView stays null and no listener is attached.
    if (view != null) {
      promoBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onPromoClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    soundBtnView.setOnClickListener(null);
    soundBtnView = null;
    fullscreenBtnView.setOnClickListener(null);
    fullscreenBtnView = null;
    vibrateBtnView.setOnClickListener(null);
    vibrateBtnView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    playBtnView.setOnClickListener(null);
    playBtnView = null;
    rateBtnView.setOnClickListener(null);
    rateBtnView = null;
    exitBtnView.setOnClickListener(null);
    exitBtnView = null;
    settingsBtnView.setOnClickListener(null);
    settingsBtnView = null;
    // This check mirrors the optional lookup; without it, unbind would throw a
    // NullPointerException for layouts that have no promo button.
    if (promoBtnView != null) {
      promoBtnView.setOnClickListener(null);
      promoBtnView = null;
    }
  }
}
