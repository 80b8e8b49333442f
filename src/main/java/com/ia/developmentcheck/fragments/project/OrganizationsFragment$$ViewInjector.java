/*
 * Binds the seven view fields of the organizations fragment to views by id, and clears them again.
 * inject looks up each id through the finder, casts the view to the field's type and assigns it to
 * target. reset sets the same seven fields to null, and the fragment needs inject to have run
 * before it uses any of them.
 */
package com.ia.developmentcheck.fragments.project;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ia.developmentcheck.R;

public class OrganizationsFragment$$ViewInjector {
  /**
   * A missing id makes the finder throw with the quoted field name, and a view of the wrong class
   * fails its cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.ia.developmentcheck.fragments.project.OrganizationsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prev, "field 'prev'");
    target.prev = (TextView) view;
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = (TextView) view;
    view = finder.findRequiredView(source, R.id.contractorName, "field 'contractorName'");
    target.contractorName = (EditText) view;
    view = finder.findRequiredView(source, R.id.donorName, "field 'donorName'");
    target.donorName = (EditText) view;
    view = finder.findRequiredView(source, R.id.governmentDepartment, "field 'governmentDepartment'");
    target.governmentDepartment = (EditText) view;
    view = finder.findRequiredView(source, R.id.implementingAgency, "field 'implementingAgency'");
    target.implementingAgency = (EditText) view;
    view = finder.findRequiredView(source, R.id.implementingAgencyType, "field 'implementingAgencyType'");
    target.implementingAgencyType = (Spinner) view;
  }

  /**
   * After this, the fields stay null until inject runs again.
   */
  public static void reset(com.ia.developmentcheck.fragments.project.OrganizationsFragment target) {
    target.prev = null;
    target.next = null;
    target.contractorName = null;
    target.donorName = null;
    target.governmentDepartment = null;
    target.implementingAgency = null;
    target.implementingAgencyType = null;
  }
}
