/*
 * Looks up each of the six date-page views of a DateFragment by id in source and assigns it to the
 * matching field, cast to Button or TextView; reset sets the same six fields back to null. inject
 * has to run before the fragment touches any of these fields, and a cast fails if a layout id
 * belongs to a different widget type.
 */
package com.ia.developmentcheck.fragments.project;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ia.developmentcheck.R;

public class DateFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ia.developmentcheck.fragments.project.DateFragment target, Object source) {
    View view;
    // The quoted text only names the field in the error that findRequiredView raises when source
    // has no view with this id.
    view = finder.findRequiredView(source, R.id.plannedEndDate, "field 'plannedEndDate'");
    target.plannedEndDate = (Button) view;
    view = finder.findRequiredView(source, R.id.plannedStartDate, "field 'plannedStartDate'");
    target.plannedStartDate = (Button) view;
    view = finder.findRequiredView(source, R.id.actualEndDate, "field 'actualEndDate'");
    target.actualEndDate = (Button) view;
    view = finder.findRequiredView(source, R.id.actualStartDate, "field 'actualStartDate'");
    target.actualStartDate = (Button) view;
    view = finder.findRequiredView(source, R.id.prev, "field 'prev'");
    target.prev = (TextView) view;
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = (TextView) view;
  }

  public static void reset(com.ia.developmentcheck.fragments.project.DateFragment target) {
    target.plannedEndDate = null;
    target.plannedStartDate = null;
    target.actualEndDate = null;
    target.actualStartDate = null;
    target.prev = null;
    target.next = null;
  }
}
