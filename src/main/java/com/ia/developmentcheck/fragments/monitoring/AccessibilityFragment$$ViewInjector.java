/*
 * Binds every view field of AccessibilityFragment to the widget with the matching id in an
 * inflated layout, and clears those fields again. inject looks up each id through the ButterKnife
 * Finder against the given source, casts the view to the field's widget type and stores it
 * directly in the fragment's field. The eight checkbox groups are collected into lists in a fixed
 * order. reset sets the same 55 fields back to null. The fragment relies on inject having run
 * before it touches any of these fields, and it arranges that by calling ButterKnife.inject in
 * onCreateView.
 */
package com.ia.developmentcheck.fragments.monitoring;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ia.developmentcheck.R;
import com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout;
import com.ia.developmentcheck.custom.views.CustomLocaleRelativeLayout;

/**
 * Holds only static methods that take the fragment as an explicit target. It writes the fragment's
 * fields directly, so it has to stay in the same package, because those fields are declared
 * without an access modifier.
 */
public class AccessibilityFragment$$ViewInjector
{
    /**
     * Makes 47 single lookups and then 56 list lookups, one per checkbox. The order of the single
     * lookups carries no meaning, since each one is independent. The order inside each list does
     * matter. source is whatever the Finder can search, here the fragment's root view. A failing
     * lookup or cast stops the method partway, so the fields assigned before it stay set and the
     * later ones stay unset.
     */
    public static void inject(ButterKnife.Finder finder, AccessibilityFragment target, Object source) {
        // The quoted string is the description ButterKnife puts in the exception it throws when
        // the layout has no view with this id. That exception fires when the view is first bound,
        // not later when the field is used.
        View view = finder.findRequiredView(source, R.id.feasibilityAccess, "field 'feasibilityAccess'");
        // The cast throws ClassCastException if the layout ever declares this id on a widget that
        // is not a Spinner. Each assignment below has the same type rule for its own widget type.
        target.feasibilityAccess = ((Spinner)view);
        View view1 = finder.findRequiredView(source, R.id.projectPlanAccess, "field 'projectPlanAccess'");
        target.projectPlanAccess = ((Spinner)view1);
        View view2 = finder.findRequiredView(source, R.id.contractAccess, "field 'contractAccess'");
        target.contractAccess = ((Spinner)view2);
        View view3 = finder.findRequiredView(source, R.id.budgetAccess, "field 'budgetAccess'");
        target.budgetAccess = ((Spinner)view3);
        View view4 = finder.findRequiredView(source, R.id.billAccess, "field 'billAccess'");
        target.billAccess = ((Spinner)view4);
        // The layout id annualAccess fills the field annualReportAccess. Field and id names differ
        // here and for evaluationAccess, so a search by one name will not find the other.
        View view5 = finder.findRequiredView(source, R.id.annualAccess, "field 'annualReportAccess'");
        target.annualReportAccess = ((Spinner)view5);
        // evaluationAccess is bound to evaluationReportAccess, following the same mismatch as the
        // annual spinner above.
        View view6 = finder.findRequiredView(source, R.id.evaluationAccess, "field 'evaluationReportAccess'");
        target.evaluationReportAccess = ((Spinner)view6);
        View view7 = finder.findRequiredView(source, R.id.contractVariationsAccess, "field 'contractVariationsAccess'");
        target.contractVariationsAccess = ((Spinner)view7);
        // The nine section headings are cast to CustomLocaleRelativeLayout. The fragment registers
        // itself as the click listener on each one to toggle the matching section.
        View view8 = finder.findRequiredView(source, R.id.feasibilityHeading, "field 'feasibilityHeading'");
        target.feasibilityHeading = ((CustomLocaleRelativeLayout)view8);
        View view9 = finder.findRequiredView(source, R.id.projectPlanHeading, "field 'projectPlanHeading'");
        target.projectPlanHeading = ((CustomLocaleRelativeLayout)view9);
        View view10 = finder.findRequiredView(source, R.id.contractHeading, "field 'contractHeading'");
        target.contractHeading = ((CustomLocaleRelativeLayout)view10);
        View view11 = finder.findRequiredView(source, R.id.budgetHeading, "field 'budgetHeading'");
        target.budgetHeading = ((CustomLocaleRelativeLayout)view11);
        View view12 = finder.findRequiredView(source, R.id.billHeading, "field 'billHeading'");
        target.billHeading = ((CustomLocaleRelativeLayout)view12);
        View view13 = finder.findRequiredView(source, R.id.annualHeading, "field 'annualHeading'");
        target.annualHeading = ((CustomLocaleRelativeLayout)view13);
        View view14 = finder.findRequiredView(source, R.id.evaluationHeading, "field 'evaluationHeading'");
        target.evaluationHeading = ((CustomLocaleRelativeLayout)view14);
        View view15 = finder.findRequiredView(source, R.id.contractVariationsHeading, "field 'contractVariationsHeading'");
        target.contractVariationsHeading = ((CustomLocaleRelativeLayout)view15);
        View view16 = finder.findRequiredView(source, R.id.documentsHeading, "field 'documentsHeading'");
        target.documentsHeading = ((CustomLocaleRelativeLayout)view16);
        // One collapse icon per heading, including the documents section. collapseView swaps the
        // drawable on each one.
        View view17 = finder.findRequiredView(source, R.id.feasibilityCollapseIcon, "field 'feasibilityCollapseIcon'");
        target.feasibilityCollapseIcon = ((ImageView)view17);
        View view18 = finder.findRequiredView(source, R.id.projectPlanCollapseIcon, "field 'projectPlanCollapseIcon'");
        target.projectPlanCollapseIcon = ((ImageView)view18);
        View view19 = finder.findRequiredView(source, R.id.contractCollapseIcon, "field 'contractCollapseIcon'");
        target.contractCollapseIcon = ((ImageView)view19);
        View view20 = finder.findRequiredView(source, R.id.budgetCollapseIcon, "field 'budgetCollapseIcon'");
        target.budgetCollapseIcon = ((ImageView)view20);
        View view21 = finder.findRequiredView(source, R.id.billCollapseIcon, "field 'billCollapseIcon'");
        target.billCollapseIcon = ((ImageView)view21);
        View view22 = finder.findRequiredView(source, R.id.annualCollapseIcon, "field 'annualCollapseIcon'");
        target.annualCollapseIcon = ((ImageView)view22);
        View view23 = finder.findRequiredView(source, R.id.evaluationCollapseIcon, "field 'evaluationCollapseIcon'");
        target.evaluationCollapseIcon = ((ImageView)view23);
        View view24 = finder.findRequiredView(source, R.id.contractVariationsCollapseIcon, "field 'contractVariationsCollapseIcon'");
        target.contractVariationsCollapseIcon = ((ImageView)view24);
        View view25 = finder.findRequiredView(source, R.id.documentsCollapseIcon, "field 'documentsCollapseIcon'");
        target.documentsCollapseIcon = ((ImageView)view25);
        // The nine collapsible section bodies. They are typed as CustomLocaleLinearLayout because
        // collapseView takes that type.
        View view26 = finder.findRequiredView(source, R.id.feasibilityContext, "field 'feasibilityContext'");
        target.feasibilityContext = ((CustomLocaleLinearLayout)view26);
        View view27 = finder.findRequiredView(source, R.id.projectPlanContext, "field 'projectPlanContext'");
        target.projectPlanContext = ((CustomLocaleLinearLayout)view27);
        View view28 = finder.findRequiredView(source, R.id.contractContext, "field 'contractContext'");
        target.contractContext = ((CustomLocaleLinearLayout)view28);
        View view29 = finder.findRequiredView(source, R.id.budgetContext, "field 'budgetContext'");
        target.budgetContext = ((CustomLocaleLinearLayout)view29);
        View view30 = finder.findRequiredView(source, R.id.billContext, "field 'billContext'");
        target.billContext = ((CustomLocaleLinearLayout)view30);
        View view31 = finder.findRequiredView(source, R.id.annualContext, "field 'annualContext'");
        target.annualContext = ((CustomLocaleLinearLayout)view31);
        View view32 = finder.findRequiredView(source, R.id.evaluationContext, "field 'evaluationContext'");
        target.evaluationContext = ((CustomLocaleLinearLayout)view32);
        View view33 = finder.findRequiredView(source, R.id.contractVariationsContext, "field 'contractVariationsContext'");
        target.contractVariationsContext = ((CustomLocaleLinearLayout)view33);
        View view34 = finder.findRequiredView(source, R.id.documentsContext, "field 'documentsContext'");
        target.documentsContext = ((CustomLocaleLinearLayout)view34);
        // Free-text fields for an "other" means of access, one per fixed section. The documents
        // section has none. The bill lookup comes before the budget one, which mirrors the field
        // declarations and has no effect on the result.
        View view35 = finder.findRequiredView(source, R.id.feasibilityOther, "field 'feasibilityOther'");
        target.feasibilityOther = ((EditText)view35);
        View view36 = finder.findRequiredView(source, R.id.projectPlanOther, "field 'projectPlanOther'");
        target.projectPlanOther = ((EditText)view36);
        View view37 = finder.findRequiredView(source, R.id.contractOther, "field 'contractOther'");
        target.contractOther = ((EditText)view37);
        View view38 = finder.findRequiredView(source, R.id.billOther, "field 'billOther'");
        target.billOther = ((EditText)view38);
        View view39 = finder.findRequiredView(source, R.id.annualOther, "field 'annualOther'");
        target.annualOther = ((EditText)view39);
        View view40 = finder.findRequiredView(source, R.id.budgetOther, "field 'budgetOther'");
        target.budgetOther = ((EditText)view40);
        View view41 = finder.findRequiredView(source, R.id.evaluationOther, "field 'evaluationOther'");
        target.evaluationOther = ((EditText)view41);
        View view42 = finder.findRequiredView(source, R.id.contractVariationsOther, "field 'contractVariationsOther'");
        target.contractVariationsOther = ((EditText)view42);
        // The navigation buttons are only needed as click targets, so TextView is enough as their
        // type.
        View view43 = finder.findRequiredView(source, R.id.prev, "field 'prev'");
        target.prev = ((TextView)view43);
        View view44 = finder.findRequiredView(source, R.id.next, "field 'next'");
        target.next = ((TextView)view44);
        // addOthers is the control that appends a row. documentsContainer is the parent that rows
        // are added to and removed from.
        View view45 = finder.findRequiredView(source, R.id.addOthers, "field 'addOthers'");
        target.addOthers = ((CustomLocaleLinearLayout)view45);
        View view46 = finder.findRequiredView(source, R.id.documentsContainer, "field 'documentsContainer'");
        target.documentsContainer = ((CustomLocaleLinearLayout)view46);
        // The array order becomes the list order: Info1 to Info6 land at indexes 0 to 5 and
        // InfoOther at index 6. AccessibilityFragment.populateCheckBox depends on these exact
        // positions. Every element shares the list's field name as its description, so a missing
        // id reports the group and not the single box.
        target.annualInfos = ButterKnife.Finder.listOf(new CheckBox[]{(CheckBox) finder.findRequiredView(source, R.id.annualInfo1, "annualInfos"), (CheckBox) finder.findRequiredView(source, R.id.annualInfo2, "annualInfos"), (CheckBox) finder.findRequiredView(source, R.id.annualInfo3, "annualInfos"), (CheckBox) finder.findRequiredView(source, R.id.annualInfo4, "annualInfos"), (CheckBox) finder.findRequiredView(source, R.id.annualInfo5, "annualInfos"), (CheckBox) finder.findRequiredView(source, R.id.annualInfo6, "annualInfos"), (CheckBox) finder.findRequiredView(source, R.id.annualInfoOther, "annualInfos")});
        target.billInfos = ButterKnife.Finder.listOf(new CheckBox[]{(CheckBox) finder.findRequiredView(source, R.id.billInfo1, "billInfos"), (CheckBox) finder.findRequiredView(source, R.id.billInfo2, "billInfos"), (CheckBox) finder.findRequiredView(source, R.id.billInfo3, "billInfos"), (CheckBox) finder.findRequiredView(source, R.id.billInfo4, "billInfos"), (CheckBox) finder.findRequiredView(source, R.id.billInfo5, "billInfos"), (CheckBox) finder.findRequiredView(source, R.id.billInfo6, "billInfos"), (CheckBox) finder.findRequiredView(source, R.id.billInfoOther, "billInfos")});
        target.contractInfos = ButterKnife.Finder.listOf(new CheckBox[]{(CheckBox) finder.findRequiredView(source, R.id.contractInfo1, "contractInfos"), (CheckBox) finder.findRequiredView(source, R.id.contractInfo2, "contractInfos"), (CheckBox) finder.findRequiredView(source, R.id.contractInfo3, "contractInfos"), (CheckBox) finder.findRequiredView(source, R.id.contractInfo4, "contractInfos"), (CheckBox) finder.findRequiredView(source, R.id.contractInfo5, "contractInfos"), (CheckBox) finder.findRequiredView(source, R.id.contractInfo6, "contractInfos"), (CheckBox) finder.findRequiredView(source, R.id.contractInfoOther, "contractInfos")});
        target.budgetInfos = ButterKnife.Finder.listOf(new CheckBox[]{(CheckBox) finder.findRequiredView(source, R.id.budgetInfo1, "budgetInfos"), (CheckBox) finder.findRequiredView(source, R.id.budgetInfo2, "budgetInfos"), (CheckBox) finder.findRequiredView(source, R.id.budgetInfo3, "budgetInfos"), (CheckBox) finder.findRequiredView(source, R.id.budgetInfo4, "budgetInfos"), (CheckBox) finder.findRequiredView(source, R.id.budgetInfo5, "budgetInfos"), (CheckBox) finder.findRequiredView(source, R.id.budgetInfo6, "budgetInfos"), (CheckBox) finder.findRequiredView(source, R.id.budgetInfoOther, "budgetInfos")});
        target.contractVariationsInfos = ButterKnife.Finder.listOf(new CheckBox[]{(CheckBox) finder.findRequiredView(source, R.id.contractVariationsInfo1, "contractVariationsInfos"), (CheckBox) finder.findRequiredView(source, R.id.contractVariationsInfo2, "contractVariationsInfos"), (CheckBox) finder.findRequiredView(source, R.id.contractVariationsInfo3, "contractVariationsInfos"), (CheckBox) finder.findRequiredView(source, R.id.contractVariationsInfo4, "contractVariationsInfos"), (CheckBox) finder.findRequiredView(source, R.id.contractVariationsInfo5, "contractVariationsInfos"), (CheckBox) finder.findRequiredView(source, R.id.contractVariationsInfo6, "contractVariationsInfos"), (CheckBox) finder.findRequiredView(source, R.id.contractVariationsInfoOther, "contractVariationsInfos")});
        target.evaluationInfos = ButterKnife.Finder.listOf(new CheckBox[]{(CheckBox) finder.findRequiredView(source, R.id.evaluationInfo1, "evaluationInfos"), (CheckBox) finder.findRequiredView(source, R.id.evaluationInfo2, "evaluationInfos"), (CheckBox) finder.findRequiredView(source, R.id.evaluationInfo3, "evaluationInfos"), (CheckBox) finder.findRequiredView(source, R.id.evaluationInfo4, "evaluationInfos"), (CheckBox) finder.findRequiredView(source, R.id.evaluationInfo5, "evaluationInfos"), (CheckBox) finder.findRequiredView(source, R.id.evaluationInfo6, "evaluationInfos"), (CheckBox) finder.findRequiredView(source, R.id.evaluationInfoOther, "evaluationInfos")});
        target.feasibilityInfos = ButterKnife.Finder.listOf(new CheckBox[]{(CheckBox) finder.findRequiredView(source, R.id.feasibilityInfo1, "feasibilityInfos"), (CheckBox) finder.findRequiredView(source, R.id.feasibilityInfo2, "feasibilityInfos"), (CheckBox) finder.findRequiredView(source, R.id.feasibilityInfo3, "feasibilityInfos"), (CheckBox) finder.findRequiredView(source, R.id.feasibilityInfo4, "feasibilityInfos"), (CheckBox) finder.findRequiredView(source, R.id.feasibilityInfo5, "feasibilityInfos"), (CheckBox) finder.findRequiredView(source, R.id.feasibilityInfo6, "feasibilityInfos"), (CheckBox) finder.findRequiredView(source, R.id.feasibilityInfoOther, "feasibilityInfos")});
        // The field is projectPlansInfos, in the plural, while its ids are projectPlanInfo1 and
        // the rest. The same 0 to 6 order applies.
        target.projectPlansInfos = ButterKnife.Finder.listOf(new CheckBox[]{(CheckBox) finder.findRequiredView(source, R.id.projectPlanInfo1, "projectPlansInfos"), (CheckBox) finder.findRequiredView(source, R.id.projectPlanInfo2, "projectPlansInfos"), (CheckBox) finder.findRequiredView(source, R.id.projectPlanInfo3, "projectPlansInfos"), (CheckBox) finder.findRequiredView(source, R.id.projectPlanInfo4, "projectPlansInfos"), (CheckBox) finder.findRequiredView(source, R.id.projectPlanInfo5, "projectPlansInfos"), (CheckBox) finder.findRequiredView(source, R.id.projectPlanInfo6, "projectPlansInfos"), (CheckBox) finder.findRequiredView(source, R.id.projectPlanInfoOther, "projectPlansInfos")});
    }

    /**
     * Nulls exactly the 55 fields that inject fills, and nothing else. The views themselves and
     * any listeners the fragment attached to them are not touched, and only a later inject fills
     * the fields again.
     */
    public static void reset(AccessibilityFragment target) {
        target.feasibilityAccess = null;
        target.projectPlanAccess = null;
        target.contractAccess = null;
        target.budgetAccess = null;
        target.billAccess = null;
        target.annualReportAccess = null;
        target.evaluationReportAccess = null;
        target.contractVariationsAccess = null;
        target.feasibilityHeading = null;
        target.projectPlanHeading = null;
        target.contractHeading = null;
        target.budgetHeading = null;
        target.billHeading = null;
        target.annualHeading = null;
        target.evaluationHeading = null;
        target.contractVariationsHeading = null;
        target.documentsHeading = null;
        target.feasibilityCollapseIcon = null;
        target.projectPlanCollapseIcon = null;
        target.contractCollapseIcon = null;
        target.budgetCollapseIcon = null;
        target.billCollapseIcon = null;
        target.annualCollapseIcon = null;
        target.evaluationCollapseIcon = null;
        target.contractVariationsCollapseIcon = null;
        target.documentsCollapseIcon = null;
        target.feasibilityContext = null;
        target.projectPlanContext = null;
        target.contractContext = null;
        target.budgetContext = null;
        target.billContext = null;
        target.annualContext = null;
        target.evaluationContext = null;
        target.contractVariationsContext = null;
        target.documentsContext = null;
        target.feasibilityOther = null;
        target.projectPlanOther = null;
        target.contractOther = null;
        target.billOther = null;
        target.annualOther = null;
        target.budgetOther = null;
        target.evaluationOther = null;
        target.contractVariationsOther = null;
        target.prev = null;
        target.next = null;
        target.addOthers = null;
        target.documentsContainer = null;
        // The checkbox lists are cleared as whole fields, so after reset the fragment holds no
        // reference to any of the 56 boxes through these lists.
        target.annualInfos = null;
        target.billInfos = null;
        target.contractInfos = null;
        target.budgetInfos = null;
        target.contractVariationsInfos = null;
        target.evaluationInfos = null;
        target.feasibilityInfos = null;
        target.projectPlansInfos = null;
    }
}
