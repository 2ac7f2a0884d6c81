/*
 * Connects the back button of a LevelsScreen layout to the screen's onBack method through a
 * debounced click listener, and unbind later removes that listener and drops the references, once
 * only.
 */
package pl.renlenia.teeterpro.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.renlenia.teeterpro.R;

public class LevelsScreen_ViewBinding implements Unbinder {
  private LevelsScreen target;

  private View backBtnView;

  public LevelsScreen_ViewBinding(final LevelsScreen target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no backBtn; the description text only appears in that error
    // message.
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onBack'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
