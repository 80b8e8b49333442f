package com.ia.developmentcheck.fragments.monitoring;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ia.developmentcheck.R;

/**
 * Binds AdditionalInfoFragment's annotated fields to views in the inflated layout.
 */
public class AdditionalInfoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AdditionalInfoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.additionalDescription, "field 'additionalDescription'");
    target.additionalDescription = (EditText) view;
    view = finder.findRequiredView(source, R.id.prev, "field 'prev'");
    target.prev = (TextView) view;
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = (TextView) view;
  }

  /**
   * Nulls the bound views so the fragment drops its references to them after they are discarded.
   */
  public static void reset(AdditionalInfoFragment target) {
    target.additionalDescription = null;
    target.prev = null;
    target.next = null;
  }
}
