/*
 * Wires thirteen buttons of a MainScreen layout to the screen: twelve level-range buttons all call
 * onLevelsButtonClick with the clicked view, and the back button calls onBack. The constructor
 * looks up each view, keeps it in a field and sets a debounced listener on it. unbind later walks
 * the same fields to clear the listeners and references. Because all twelve level buttons share
 * one handler, MainScreen has only the clickedView argument to tell which range was chosen. unbind
 * may run only once; a second call throws.
 */
package pl.renlenia.teeterpro.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.renlenia.teeterpro.R;

public class MainScreen_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value marks the bindings as already
   * released.
   */
  private MainScreen target;

  /**
   * Each View field keeps one bound button so unbind can reach it again; the fields stay non-null
   * from construction until unbind.
   */
  private View firstTenBtnView;

  private View secondTenBtnView;

  private View thirdTenBtnView;

  private View fourthTenBtnView;

  private View fifthTenBtnView;

  private View sixthTenBtnView;

  private View seventhTenBtnView;

  private View eightTenBtnView;

  private View nineTenBtnView;

  private View hundredBtnView;

  private View hundredTenBtnView;

  private View hundredTwentyBtnView;

  private View mainBackButtonView;

  /**
   * Precondition: source must contain every listed id, because findRequiredView throws on the
   * first missing one and construction stops there.
   */
  public MainScreen_ViewBinding(final MainScreen target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the error raised when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.firstTenBtn, "method 'onLevelsButtonClick'");
    firstTenBtnView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through unchanged, and it is the only clue the shared handler
        // gets about which button was pressed.
        target.onLevelsButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.secondTenBtn, "method 'onLevelsButtonClick'");
    secondTenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLevelsButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.thirdTenBtn, "method 'onLevelsButtonClick'");
    thirdTenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLevelsButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fourthTenBtn, "method 'onLevelsButtonClick'");
    fourthTenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLevelsButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fifthTenBtn, "method 'onLevelsButtonClick'");
    fifthTenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLevelsButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sixthTenBtn, "method 'onLevelsButtonClick'");
    sixthTenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLevelsButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.seventhTenBtn, "method 'onLevelsButtonClick'");
    seventhTenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLevelsButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.eightTenBtn, "method 'onLevelsButtonClick'");
    eightTenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLevelsButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nineTenBtn, "method 'onLevelsButtonClick'");
    nineTenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLevelsButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.hundredBtn, "method 'onLevelsButtonClick'");
    hundredBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLevelsButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.hundredTenBtn, "method 'onLevelsButtonClick'");
    hundredTenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLevelsButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.hundredTwentyBtn, "method 'onLevelsButtonClick'");
    hundredTwentyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLevelsButtonClick(clickedView);
      }
    });
    // The back button uses its own no-argument handler rather than the shared level handler.
    view = Utils.findRequiredView(source, R.id.mainBackButton, "method 'onBack'");
    mainBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    // This guard makes unbind one-shot: the first call nulls target, so any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener captured the constructor's target parameter, so clearing the
    // listeners is what stops these views from holding the screen after unbind.
    firstTenBtnView.setOnClickListener(null);
    firstTenBtnView = null;
    secondTenBtnView.setOnClickListener(null);
    secondTenBtnView = null;
    thirdTenBtnView.setOnClickListener(null);
    thirdTenBtnView = null;
    fourthTenBtnView.setOnClickListener(null);
    fourthTenBtnView = null;
    fifthTenBtnView.setOnClickListener(null);
    fifthTenBtnView = null;
    sixthTenBtnView.setOnClickListener(null);
    sixthTenBtnView = null;
    seventhTenBtnView.setOnClickListener(null);
    seventhTenBtnView = null;
    eightTenBtnView.setOnClickListener(null);
    eightTenBtnView = null;
    nineTenBtnView.setOnClickListener(null);
    nineTenBtnView = null;
    hundredBtnView.setOnClickListener(null);
    hundredBtnView = null;
    hundredTenBtnView.setOnClickListener(null);
    hundredTenBtnView = null;
    hundredTwentyBtnView.setOnClickListener(null);
    hundredTwentyBtnView = null;
    mainBackButtonView.setOnClickListener(null);
    mainBackButtonView = null;
  }
}
