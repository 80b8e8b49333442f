/*
 * Binds BudgetFragment's six annotated view fields: inject looks each id up in source through the
 * ButterKnife finder and casts the view to the field's type, and reset sets the same six fields
 * back to null.
 */
package com.ia.developmentcheck.fragments.monitoring;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ia.developmentcheck.R;
import com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout;

public class BudgetFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BudgetFragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is missing, so every id
    // here must exist in the inflated layout; a view of another type fails at the cast.
    view = finder.findRequiredView(source, R.id.currency, "field 'currency'");
    target.currency = (Spinner) view;
    view = finder.findRequiredView(source, R.id.totalBudgetValue, "field 'totalBudgetValue'");
    target.totalBudgetValue = (EditText) view;
    view = finder.findRequiredView(source, R.id.addMore, "field 'addMore'");
    target.addMore = (CustomLocaleLinearLayout) view;
    view = finder.findRequiredView(source, R.id.disbursementsContainer, "field 'disbursementsContainer'");
    target.disbursementsContainer = (CustomLocaleLinearLayout) view;
    view = finder.findRequiredView(source, R.id.prev, "field 'prev'");
    target.prev = (TextView) view;
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = (TextView) view;
  }

  /**
   * Clears the references inject set, so the fragment no longer holds the old views.
   */
  public static void reset(BudgetFragment target) {
    target.currency = null;
    target.totalBudgetValue = null;
    target.addMore = null;
    target.disbursementsContainer = null;
    target.prev = null;
    target.next = null;
  }
}
