/*
 * Binds SubmitFragment's submitButton to its view and clears it again.
 */
package com.ia.developmentcheck.fragments.monitoring;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ia.developmentcheck.R;

public class SubmitFragment$$ViewInjector {
  /**
   * Fails through findRequiredView when the submitButton id is missing, then casts the view to
   * LinearLayout.
   */
  public static void inject(ButterKnife.Finder finder, final SubmitFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.submitButton, "field 'submitButton'");
    target.submitButton = (LinearLayout) view;
  }

  public static void reset(SubmitFragment target) {
    target.submitButton = null;
  }
}
