/*
 * Binds the six beneficiary inputs and the prev and next buttons of the project beneficiaries
 * screen into BeneficiariesFragment's fields, and clears them again. inject looks up each id in
 * the given source through the ButterKnife Finder and casts it to the field's type. reset nulls
 * those same eight fields. inject must run before the fragment reads any of them.
 */
package com.ia.developmentcheck.fragments.project;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ia.developmentcheck.R;

public class BeneficiariesFragment$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, BeneficiariesFragment target, Object source) {
          View view;
          view = finder.findRequiredView(source, R.id.totalDirectBeneficiaries, "field 'totalDirectBeneficiaries'");
          target.totalDirectBeneficiaries = (EditText) view;
          // Here the layout id and the field name differ: the total…Male and total…Female ids fill
          // the male… and female… fields. The quoted name is the field's, so a report about a
          // missing view names the field.
          view = finder.findRequiredView(source, R.id.totalDirectMaleBeneficiaries, "field 'maleDirectBeneficiaries'");
          target.maleDirectBeneficiaries = (EditText) view;
          view = finder.findRequiredView(source, R.id.totalDirectFemaleBeneficiaries, "field 'femaleDirectBeneficiaries'");
          target.femaleDirectBeneficiaries = (EditText) view;
          view = finder.findRequiredView(source, R.id.totalIndirectBeneficiaries, "field 'totalIndirectBeneficiaries'");
          target.totalIndirectBeneficiaries = (EditText) view;
          view = finder.findRequiredView(source, R.id.totalIndirectMaleBeneficiaries, "field 'maleIndirectBeneficiaries'");
          target.maleIndirectBeneficiaries = (EditText) view;
          view = finder.findRequiredView(source, R.id.totalIndirectFemaleBeneficiaries, "field 'femaleIndirectBeneficiaries'");
          target.femaleIndirectBeneficiaries = (EditText) view;
          view = finder.findRequiredView(source, R.id.prev, "field 'prev'");
          target.prev = (TextView) view;
          view = finder.findRequiredView(source, R.id.next, "field 'next'");
          target.next = (TextView) view;
      }

    /**
     * Clears every field set by inject, so the fragment holds no view after its layout is
     * released.
     */
    public static void reset(BeneficiariesFragment target) {
          target.totalDirectBeneficiaries = null;
          target.maleDirectBeneficiaries = null;
          target.femaleDirectBeneficiaries = null;
          target.totalIndirectBeneficiaries = null;
          target.maleIndirectBeneficiaries = null;
          target.femaleIndirectBeneficiaries = null;
          target.prev = null;
          target.next = null;
      }
  }
