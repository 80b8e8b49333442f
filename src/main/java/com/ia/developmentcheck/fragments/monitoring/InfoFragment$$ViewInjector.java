/*
 * Binds InfoFragment's date button and its two navigation links to views in the inflated layout,
 * throwing when an id is missing; reset nulls the same three fields again.
 */
package com.ia.developmentcheck.fragments.monitoring;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ia.developmentcheck.R;

public class InfoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InfoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.monitoringDate, "field 'monitoringDate'");
    target.monitoringDate = (Button) view;
    view = finder.findRequiredView(source, R.id.prev, "field 'prev'");
    target.prev = (TextView) view;
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = (TextView) view;
  }

  public static void reset(InfoFragment target) {
    target.monitoringDate = null;
    target.prev = null;
    target.next = null;
  }
}
