/*
 * Binds each widget of the effectiveness layout to the matching field of an EffectivenessFragment,
 * and later clears those fields again. inject looks every id up in the given source through
 * ButterKnife's Finder, casts the view to the field's type and assigns it. Ids that belong
 * together are gathered into lists whose order the fragment relies on when it pairs boxes with
 * panels by position. reset sets every field that inject filled back to null, so the fragment
 * holds no widget from that layout afterwards.
 */
package com.ia.developmentcheck.fragments.monitoring;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ia.developmentcheck.R;
import com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout;

public class EffectivenessFragment$$ViewInjector {
  /**
   * source is whatever object the Finder searches for views. Every lookup is required, so a layout
   * that lacks any of these ids fails here, with the quoted description naming the field in the
   * error, instead of leaving a null field behind.
   */
  public static void inject(ButterKnife.Finder finder, EffectivenessFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.awarenessOtherDesp, "field 'awarenessTextOther'");
    // Each cast assumes the layout declares the matching widget type; an id bound to a different
    // kind of view raises ClassCastException at this point.
    target.awarenessTextOther = (EditText) view;
    view = finder.findRequiredView(source, R.id.methodUsedEffectivenessOther, "field 'methodUsedOther'");
    target.methodUsedOther = (EditText) view;
    view = finder.findRequiredView(source, R.id.effectUniqueRespondents, "field 'effectUniqueRespondents'");
    target.effectUniqueRespondents = (EditText) view;
    view = finder.findRequiredView(source, R.id.effectSatisfiedRespondents, "field 'effectSatisfiedRespondents'");
    target.effectSatisfiedRespondents = (EditText) view;
    view = finder.findRequiredView(source, R.id.effectUnsatisfiedRespondents, "field 'effectUnsatisfiedRespondents'");
    target.effectUnsatisfiedRespondents = (EditText) view;
    view = finder.findRequiredView(source, R.id.effectivenessDetailsOne, "field 'effectivenessDetailOne'");
    target.effectivenessDetailOne = (EditText) view;
    view = finder.findRequiredView(source, R.id.effectivenessDetailsTwo, "field 'effectivenessDetailTwo'");
    target.effectivenessDetailTwo = (EditText) view;
    view = finder.findRequiredView(source, R.id.problemDescription, "field 'problemDescription'");
    target.problemDescription = (EditText) view;
    view = finder.findRequiredView(source, R.id.problemAddressed, "field 'problemAddressed'");
    target.problemAddressed = (EditText) view;
    view = finder.findRequiredView(source, R.id.effectivenessProblem, "field 'effectivenessProblem'");
    target.effectivenessProblem = (Spinner) view;
    view = finder.findRequiredView(source, R.id.effectivenessPolicy, "field 'effectivenessPolicy'");
    target.effectivenessPolicy = (Spinner) view;
    view = finder.findRequiredView(source, R.id.effectivenessSatisfation, "field 'effectivenessSatisfaction'");
    target.effectivenessSatisfaction = (Spinner) view;
    view = finder.findRequiredView(source, R.id.problemEffectStatus1, "field 'resolvedProblemComplyContract'");
    target.resolvedProblemComplyContract = (Spinner) view;
    view = finder.findRequiredView(source, R.id.problemEffectStatus2, "field 'resolvedProblemMaterialsEquipment'");
    target.resolvedProblemMaterialsEquipment = (Spinner) view;
    view = finder.findRequiredView(source, R.id.problemEffectStatus3, "field 'resolvedProblemMaintenance'");
    target.resolvedProblemMaintenance = (Spinner) view;
    view = finder.findRequiredView(source, R.id.problemEffectStatus4, "field 'resolvedProblemSubstandardMaterial'");
    target.resolvedProblemSubstandardMaterial = (Spinner) view;
    view = finder.findRequiredView(source, R.id.problemEffectStatus5, "field 'resolvedProblemAbandoned'");
    target.resolvedProblemAbandoned = (Spinner) view;
    // addOthers is the view the fragment treats as the add button, while othersList is the
    // container the added rows are placed into.
    view = finder.findRequiredView(source, R.id.addOthers, "field 'addOthers'");
    target.addOthers = (CustomLocaleLinearLayout) view;
    view = finder.findRequiredView(source, R.id.othersList, "field 'problemsContainer'");
    target.problemsContainer = (CustomLocaleLinearLayout) view;
    view = finder.findRequiredView(source, R.id.projectCategory, "field 'projectCategory'");
    target.projectCategory = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.prev, "field 'prev'");
    target.prev = (TextView) view;
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = (TextView) view;
    // List order follows the argument order, so problemEffect1 is index 0 and problemEffect6 is
    // index 5; the fragment treats the last index as the "other" box and finds it by size() - 1.
    target.problemEffects = ButterKnife.Finder.listOf(
      (CheckBox) finder.findRequiredView(source, R.id.problemEffect1, "problemEffects"),
      (CheckBox) finder.findRequiredView(source, R.id.problemEffect2, "problemEffects"),
      (CheckBox) finder.findRequiredView(source, R.id.problemEffect3, "problemEffects"),
      (CheckBox) finder.findRequiredView(source, R.id.problemEffect4, "problemEffects"),
      (CheckBox) finder.findRequiredView(source, R.id.problemEffect5, "problemEffects"),
      (CheckBox) finder.findRequiredView(source, R.id.problemEffect6, "problemEffects")
    );
    // The six panels are listed in the same order as problemEffects, so hiddenLayouts index i is
    // the panel shown or hidden when box i changes.
    target.hiddenLayouts = ButterKnife.Finder.listOf(
      (CustomLocaleLinearLayout) finder.findRequiredView(source, R.id.hideEffLayout1, "hiddenLayouts"),
      (CustomLocaleLinearLayout) finder.findRequiredView(source, R.id.hideEffLayout2, "hiddenLayouts"),
      (CustomLocaleLinearLayout) finder.findRequiredView(source, R.id.hideEffLayout3, "hiddenLayouts"),
      (CustomLocaleLinearLayout) finder.findRequiredView(source, R.id.hideEffLayout4, "hiddenLayouts"),
      (CustomLocaleLinearLayout) finder.findRequiredView(source, R.id.hideEffLayout5, "hiddenLayouts"),
      (CustomLocaleLinearLayout) finder.findRequiredView(source, R.id.hideEffLayout6, "hiddenLayouts")
    );
    // Eleven awareness boxes: index i matches awareness option i + 1 in the fragment, and index 10
    // is the box that reveals the free-text field.
    target.awarenessEffects = ButterKnife.Finder.listOf(
      (CheckBox) finder.findRequiredView(source, R.id.awarenessEffect1, "awarenessEffects"),
      (CheckBox) finder.findRequiredView(source, R.id.awarenessEffect2, "awarenessEffects"),
      (CheckBox) finder.findRequiredView(source, R.id.awarenessEffect3, "awarenessEffects"),
      (CheckBox) finder.findRequiredView(source, R.id.awarenessEffect4, "awarenessEffects"),
      (CheckBox) finder.findRequiredView(source, R.id.awarenessEffect5, "awarenessEffects"),
      (CheckBox) finder.findRequiredView(source, R.id.awarenessEffect6, "awarenessEffects"),
      (CheckBox) finder.findRequiredView(source, R.id.awarenessEffect7, "awarenessEffects"),
      (CheckBox) finder.findRequiredView(source, R.id.awarenessEffect8, "awarenessEffects"),
      (CheckBox) finder.findRequiredView(source, R.id.awarenessEffect9, "awarenessEffects"),
      (CheckBox) finder.findRequiredView(source, R.id.awarenessEffect10, "awarenessEffects"),
      (CheckBox) finder.findRequiredView(source, R.id.awarenessEffect11, "awarenessEffects")
    );
    // Four method boxes, with index i matching measuring way i + 1; the last one reveals the
    // "other" text field.
    target.methodInfos = ButterKnife.Finder.listOf(
      (CheckBox) finder.findRequiredView(source, R.id.method_info_1, "methodInfos"),
      (CheckBox) finder.findRequiredView(source, R.id.method_info_2, "methodInfos"),
      (CheckBox) finder.findRequiredView(source, R.id.method_info_3, "methodInfos"),
      (CheckBox) finder.findRequiredView(source, R.id.method_info_4, "methodInfos")
    );
  }

  /**
   * Must clear exactly the fields that inject sets, lists included; a field added to inject
   * without a matching line here would keep its old view after reset.
   */
  public static void reset(EffectivenessFragment target) {
    target.awarenessTextOther = null;
    target.methodUsedOther = null;
    target.effectUniqueRespondents = null;
    target.effectSatisfiedRespondents = null;
    target.effectUnsatisfiedRespondents = null;
    target.effectivenessDetailOne = null;
    target.effectivenessDetailTwo = null;
    target.problemDescription = null;
    target.problemAddressed = null;
    target.effectivenessProblem = null;
    target.effectivenessPolicy = null;
    target.effectivenessSatisfaction = null;
    target.resolvedProblemComplyContract = null;
    target.resolvedProblemMaterialsEquipment = null;
    target.resolvedProblemMaintenance = null;
    target.resolvedProblemSubstandardMaterial = null;
    target.resolvedProblemAbandoned = null;
    target.addOthers = null;
    target.problemsContainer = null;
    target.projectCategory = null;
    target.prev = null;
    target.next = null;
    target.problemEffects = null;
    target.hiddenLayouts = null;
    target.awarenessEffects = null;
    target.methodInfos = null;
  }
}
