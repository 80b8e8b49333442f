/*
 * Looks up the eight project-info views of an InfoFragment by id in source and assigns them to the
 * matching fields: four EditTexts, two Spinners, and the prev and next TextViews. reset sets all
 * eight back to null. inject must run before the fragment uses these fields, and a cast fails if
 * the layout gives an id to a different widget type.
 */
package com.ia.developmentcheck.fragments.project;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ia.developmentcheck.R;

public class InfoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ia.developmentcheck.fragments.project.InfoFragment target, Object source) {
    View view;
    // The quoted text only names the field in the error that findRequiredView raises when the id
    // is absent from source.
    view = finder.findRequiredView(source, R.id.projectName, "field 'projectName'");
    target.projectName = (EditText) view;
    view = finder.findRequiredView(source, R.id.projectReference, "field 'projectReference'");
    target.projectReference = (EditText) view;
    view = finder.findRequiredView(source, R.id.aboutProject, "field 'aboutProject'");
    target.aboutProject = (EditText) view;
    view = finder.findRequiredView(source, R.id.projectDeliverables, "field 'projectDeliverables'");
    target.projectDeliverables = (EditText) view;
    view = finder.findRequiredView(source, R.id.projectSector, "field 'projectSector'");
    target.projectSector = (Spinner) view;
    view = finder.findRequiredView(source, R.id.projectStatus, "field 'projectStatus'");
    target.projectStatus = (Spinner) view;
    view = finder.findRequiredView(source, R.id.prev, "field 'prev'");
    target.prev = (TextView) view;
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = (TextView) view;
  }

  public static void reset(com.ia.developmentcheck.fragments.project.InfoFragment target) {
    target.projectName = null;
    target.projectReference = null;
    target.aboutProject = null;
    target.projectDeliverables = null;
    target.projectSector = null;
    target.projectStatus = null;
    target.prev = null;
    target.next = null;
  }
}
